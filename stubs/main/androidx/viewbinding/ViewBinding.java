/*
 * Stand-in for androidx.databinding:viewbinding (the registry here does not serve it): the type
 * that a generated view binding implements, giving the root view of its layout.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
