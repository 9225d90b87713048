/*
 * Plays frames by drawing them onto the texture's canvas from a Runnable posted to a main-looper
 * Handler. Call setPlayResId, and optionally setScaleType, before startWithFrameSrc. That call
 * loads the frames and starts the loop if the surface already exists; otherwise
 * onSurfaceTextureAvailable starts it. The runnable and the surface callbacks share the playing
 * flag, the frame list and the index. pause stops the scheduling, and destroy also drops the
 * frames.
 */
package com.alnovia.auto.account.widget.frameview

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.TextureView
import android.widget.ImageView

import androidx.core.content.ContextCompat

/**
 * TextureView that plays a frame animation: the resource set by setPlayResId is an animation-list
 * (each frame for its duration, looping) or a single drawable (one frame). setScaleType takes the
 * ordinal of an ImageView.ScaleType; FIT_XY stretches, CENTER_CROP fills and crops, any other one
 * fits inside, centred.
 */
class FrameTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {

    private val handler = Handler(Looper.getMainLooper())
    private var playResId = 0
    private var scaleType = ImageView.ScaleType.FIT_CENTER
    private var frames: List<Pair<Drawable, Int>> = emptyList()
    private var frameIndex = 0
    private var playing = false

    /**
     * Each run draws the current frame and advances the index with wrap-around. With more than one
     * frame it re-posts itself after that frame's duration; a single frame is drawn once and not
     * re-posted.
     */
    private val nextFrame = object : Runnable {
        override fun run() {
            if (!playing || frames.isEmpty()) return
            val (drawable, duration) = frames[frameIndex]
            drawFrame(drawable)
            frameIndex = (frameIndex + 1) % frames.size
            if (frames.size > 1) handler.postDelayed(this, duration.toLong())
        }
    }

    init {
        // A non-opaque texture lets what lies behind the view show through the cleared,
        // transparent parts of each frame.
        isOpaque = false
        surfaceTextureListener = this
    }

    fun setPlayResId(resId: Int) {
        playResId = resId
    }

    fun setScaleType(type: Int) {
        // type indexes ScaleType.values(), so it must lie within the enum's range, or
        // ArrayIndexOutOfBoundsException is thrown.
        scaleType = ImageView.ScaleType.values()[type]
    }

    fun startWithFrameSrc() {
        if (playResId == 0) return
        // If no drawable is returned, the method exits early and any earlier frames and playing
        // state stay as they were.
        val drawable = ContextCompat.getDrawable(context, playResId) ?: return
        frames = if (drawable is AnimationDrawable) {
            (0 until drawable.numberOfFrames).map { drawable.getFrame(it) to drawable.getDuration(it) }
        } else {
            // The 0 duration is never used for timing, because a single frame is not re-posted.
            listOf(drawable to 0)
        }
        frameIndex = 0
        playing = true
        // Removing pending runs before posting keeps a single nextFrame loop in the queue when
        // start is called again.
        handler.removeCallbacks(nextFrame)
        // lockCanvas needs an available surface, so without one the first frame waits for
        // onSurfaceTextureAvailable.
        if (isAvailable) handler.post(nextFrame)
    }

    fun pause() {
        playing = false
        handler.removeCallbacks(nextFrame)
    }

    fun destroy() {
        pause()
        frames = emptyList()
    }

    private fun drawFrame(drawable: Drawable) {
        // When no canvas can be locked, this frame is skipped and the loop carries on.
        val canvas = lockCanvas() ?: return
        try {
            // CLEAR wipes the previous frame, so transparent pixels do not keep its content.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight
            // A drawable with no intrinsic size cannot be scaled by ratio, so it is stretched to
            // fill the view.
            if (scaleType == ImageView.ScaleType.FIT_XY || w <= 0 || h <= 0) {
                drawable.setBounds(0, 0, width, height)
            } else {
                // Example with a 200x100 frame in a 400x400 view: crop uses max(2, 4) = 4, giving
                // 800x400 at (-200, 0); fit uses min(2, 4) = 2, giving 400x200 at (0, 100).
                val scale = if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                    maxOf(width.toFloat() / w, height.toFloat() / h)
                } else {
                    minOf(width.toFloat() / w, height.toFloat() / h)
                }
                val dw = (w * scale).toInt()
                val dh = (h * scale).toInt()
                drawable.setBounds((width - dw) / 2, (height - dh) / 2, (width + dw) / 2, (height + dh) / 2)
            }
            drawable.draw(canvas)
        } finally {
            unlockCanvasAndPost(canvas)
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (playing) handler.post(nextFrame)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // A multi-frame loop redraws at the new size on its next tick, but a single frame is never
        // re-posted, so it is redrawn here.
        if (playing && frames.size == 1) handler.post(nextFrame)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the system release the SurfaceTexture. playing stays set, so when a
        // new surface arrives, onSurfaceTextureAvailable resumes the loop.
        handler.removeCallbacks(nextFrame)
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
