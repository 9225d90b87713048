/*
 * Declares a button contract with text, an icon and an activating or idle state, plus int codes
 * for background type, size and state. Two nested sub-interfaces build on the base button, one
 * adding a loading flag and one adding progress with min and max bounds.
 */
package com.alnovia.auto.design.interf;

import android.graphics.drawable.Drawable;

public interface IFlymeButton {
    /**
     * These are plain int codes from 0 to 2 with no enum checking, so any int compiles wherever
     * one of them is expected.
     */
    int TYPE_BG_NORMAL = 0;
    int TYPE_BG_OVAL = 1;
    int TYPE_BG_ROUND = 2;

    int SIZE_NORMAL = 0;
    int SIZE_SMALL = 1;
    int SIZE_LARGE = 2;

    int STATE_IDLE = 0;
    int STATE_ACTIVATING = 1;

    void setText(String text);

    void setIcon(Drawable drawable);

    void setActivating(boolean isActivating);

    boolean isActivating();

    boolean isIdle();

    void idle();

    /**
     * Extends IFlymeButton, so an implementer must provide every base button method as well as the
     * loading pair.
     */
    interface LoadingSupportable extends IFlymeButton {

        boolean isLoading();

        void setLoading(boolean isLoading);
    }

    /**
     * Adds a progressing flag and a progress value bounded by setMin and setMax, with two
     * setProgress overloads, one taking a force flag.
     */
    interface ProgressSupportable extends IFlymeButton {
        int getProgress();

        boolean isProgressing();

        void setProgressing(boolean isProgressing);

        void setProgress(int progress, boolean force);

        void setProgress(int progress);

        void setMin(int min);

        void setMax(int max);
    }
}
