/*
 * Wraps a drawable taken from the XML android:drawable attribute and sizes it like centerCrop: on
 * every bounds change it is scaled uniformly so it covers the bounds, centred, with any overflow
 * placed outside them. inflate must run before onBoundsChange or draw, because only inflate sets
 * the wrapped drawable. draw just delegates, and the result is reported as opaque.
 */
package com.alnovia.auto.design.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnovia.auto.design.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 自适应背景的Drawable，参考centerCrop绘制模式
 */
public class AdaptiveWindowBackground extends Drawable {
    private Drawable mDrawable;

    @Override
    public void draw(@NonNull Canvas canvas) {
        mDrawable.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public void inflate(@NonNull Resources r, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        super.inflate(r, parser, attrs, theme);
        TypedArray typedArray;
        // With a theme, attribute values that refer to theme attributes are resolved; the plain
        // Resources path reads only the raw attribute values.
        if (theme != null) {
            typedArray = theme.obtainStyledAttributes(attrs, R.styleable.AdaptiveWindowBackground, 0, 0);
        } else {
            typedArray = r.obtainAttributes(attrs, R.styleable.AdaptiveWindowBackground);
        }
        mDrawable = typedArray.getDrawable(R.styleable.AdaptiveWindowBackground_android_drawable);
        typedArray.recycle();
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        float dx = 0, dy = 0;
        float scale;
        // The intrinsic size sets the aspect ratio that the scaling keeps.
        int w = mDrawable.getIntrinsicWidth();
        int h = mDrawable.getIntrinsicHeight();
        final int boundsW = bounds.width();
        final int boundsH = bounds.height();
        // Determine how to size the image. We follow centerCrop so the bounds are always fully covered
        if (w * boundsH > boundsW * h) {
            // The image is relatively wider than the bounds, so height decides the scale and width
            // overflows. For a 100x50 image in 200x200 bounds: 20000 > 10000, scale = 4, dx = (200
            // - 400) * 0.5 = -100, so the image spans left-100 to left+300.
            scale = boundsH / (float) h;
            dx = (boundsW - w * scale) * 0.5f;    // crop x
        } else {
            // The image is relatively taller (or has the same ratio), so width decides the scale
            // and dy is zero or negative.
            scale = boundsW / (float) w;
            dy = (boundsH - h * scale) * 0.5f;    // crop y
        }
        // Offsets and sizes are truncated to int, so the edges can be off by up to a pixel.
        mDrawable.setBounds(bounds.left + (int) dx, bounds.top + (int) dy,
                bounds.left + (int) (w * scale + dx),
                bounds.top + (int) (h * scale + dy));
    }
}
