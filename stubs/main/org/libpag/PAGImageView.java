// Stand-in for libpag's PAGImageView (com.tencent.tav:libpag needs native code that does not load
// on the JVM). Keeps the path and repeat settings it is given; it draws no frames.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {
    private String mPath;
    private int mRepeatCount;
    private boolean mCacheAllFramesInMemory;
    private boolean mPlaying;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setPath(String path) {
        mPath = path;
        return path != null;
    }

    public void setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
    }

    public void setCacheAllFramesInMemory(boolean cache) {
        mCacheAllFramesInMemory = cache;
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }
}
