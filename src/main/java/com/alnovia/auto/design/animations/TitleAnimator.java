/*
 * Fades and slides a title through the view's own property animator. The two-argument methods
 * queue a slide on that animator and then call the one-argument form, which sets DURATION and
 * starts the slide and the fade together.
 */
package com.alnovia.auto.design.animations;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Fades a bar's title in and out; with a navigation button, the title also slides from behind it.
 */
public class TitleAnimator {
    private static final long DURATION = 250;
    private TitleAnimationListener mListener;

    public TitleAnimator(Context context) {
    }

    public void setTitleAnimationListener(TitleAnimationListener listener) {
        mListener = listener;
    }

    public void startEnter(TextView title) {
        title.setAlpha(0f);
        title.animate().alpha(1f).setDuration(DURATION).start();
    }

    public void startEnter(TextView title, View navButton) {
        // Starts half the button's width to the left and slides to 0; a 96 px button gives -48 px.
        title.setTranslationX(-navButton.getWidth() / 2f);
        title.animate().translationX(0f);
        startEnter(title);
    }

    public void startExit(TextView title) {
        title.animate().alpha(0f).setDuration(DURATION).start();
    }

    public void startExit(TextView title, View navButton) {
        title.animate().translationX(-navButton.getWidth() / 2f);
        startExit(title);
    }
}
