/*
 * Tints a background color by elevation when it matches the theme surface color, using theme
 * colors read once at construction. The constructor resolves the overlay switch, the overlay,
 * accent and surface colors and the display density into final fields. compositeOverlay then turns
 * an elevation in pixels into an overlay fraction, layers the overlay color and an optional accent
 * over the opaque background, and restores the caller's alpha. Backgrounds other than the surface,
 * or a disabled overlay, come back unchanged.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.jallaza.mvi.R;

public final class ElevationOverlayProvider {

	/**
	 * Math.round turns the literal into the int 5, a fixed accent alpha on the 0 to 255 scale.
	 */
	public static final int overlayAlpha = (int) Math.round(5.1000000000000005);

	public final boolean enabled;
	public final int overlayColor;
	public final int accentColor;
	public final int surfaceColor;
	public final float density;

	/**
	 * A missing theme attribute leaves its field at 0, or false for the switch, so the provider
	 * can still be built without these attributes.
	 */
	public ElevationOverlayProvider(Context context) {
		TypedValue enabledValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
		boolean enabled = enabledValue != null && enabledValue.type == TypedValue.TYPE_INT_BOOLEAN
			&& enabledValue.data != 0;

		TypedValue colorValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayColor);
		int overlayColor = colorValue != null ? colorValue.data : 0;

		TypedValue accentValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayAccentColor);
		int accentColor = accentValue != null ? accentValue.data : 0;

		TypedValue surfaceValue = MaterialAttributes.resolve(context, R.attr.colorSurface);
		int surfaceColor = surfaceValue != null ? surfaceValue.data : 0;

		float density = context.getResources().getDisplayMetrics().density;

		this.enabled = enabled;
		this.overlayColor = overlayColor;
		this.accentColor = accentColor;
		this.surfaceColor = surfaceColor;
		this.density = density;
	}

	public final int compositeOverlay(float elevation, int backgroundColor) {
		// Only the theme surface gets tinted; isThemeSurfaceColor ignores alpha, so a translucent
		// surface still matches.
		if (enabled && isThemeSurfaceColor(backgroundColor)) {
			float overlayAlphaFraction;
			if (density <= 0 || elevation <= 0) {
				overlayAlphaFraction = 0;
			} else {
				float dp = elevation / density;
				// Example: elevation 8 px at density 2 gives 4 dp; log1p(4) is about 1.609, times
				// 4.5 is 7.24, plus 2 is 9.24, so the fraction is about 0.092. The min caps it at
				// 1.
				overlayAlphaFraction = Math.min(((4.5f * (float) Math.log1p(dp)) + 2.0f) / 100.0f, 1f);
			}

			int alpha = Color.alpha(backgroundColor);
			// Layering runs on the opaque background, and the caller's alpha is put back on the
			// result at the end.
			int surfaceColor = ColorUtils.setAlphaComponent(backgroundColor, 0xFF);
			int overlayColor = MaterialColors.layer(surfaceColor, this.overlayColor, overlayAlphaFraction);

			// Accent goes on only when some overlay was applied and an accent color resolved to
			// nonzero.
			if (overlayAlphaFraction > 0 && this.accentColor != 0) {
				overlayColor = ColorUtils.compositeColors(
					ColorUtils.setAlphaComponent(this.accentColor, overlayAlpha),
					overlayColor);
			}

			return ColorUtils.setAlphaComponent(overlayColor, alpha);
		}
		return backgroundColor;
	}

	private boolean isThemeSurfaceColor(int backgroundColor) {
		return ColorUtils.setAlphaComponent(backgroundColor, 0xFF) == surfaceColor;
	}
}
