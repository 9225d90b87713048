// Stand-in for libpag's PAGView (com.tencent.tav:libpag needs native code that does not load on
// the JVM). Keeps the play state and tells its listeners; it draws no frames.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Only start and cancel reach listeners here; libpag also fires update, repeat and end while
 * playing.
 */
public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> mListeners = new ArrayList<>();
    private PAGFile mComposition;
    private boolean mPlaying;
    private double mProgress;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(PAGViewListener listener) {
        mListeners.add(listener);
    }

    public void setComposition(PAGFile composition) {
        mComposition = composition;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void play() {
        if (mComposition == null || mPlaying) {
            return;
        }
        mPlaying = true;
        for (PAGViewListener listener : new ArrayList<>(mListeners)) {
            listener.onAnimationStart(this);
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        if (!mPlaying) {
            return;
        }
        mPlaying = false;
        for (PAGViewListener listener : new ArrayList<>(mListeners)) {
            listener.onAnimationCancel(this);
        }
    }

    public void setProgress(double progress) {
        mProgress = progress;
    }

    /**
     * Returns only whether a composition is set and renders nothing, whereas libpag renders the
     * current frame here.
     */
    public boolean flush() {
        invalidate();
        return mComposition != null;
    }
}
