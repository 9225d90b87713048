/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * the user profile manager that ICar hands out.
 */
package com.jallatec.xui.adaptapi.car.userprofile;

import android.os.Bundle;

public interface IUserProfile {
    /**
     * Binds an id of the given UID type to the current car profile; true when it was taken.
     */
    boolean notifyUIDInfoToProfile(int type, String uid, Bundle extras);
}
