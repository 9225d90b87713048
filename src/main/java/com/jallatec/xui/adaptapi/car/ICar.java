package com.jallatec.xui.adaptapi.car;

import com.jallatec.xui.adaptapi.car.userprofile.ICarKey;
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile;

/**
 * The whole interface is deprecated, and Car.create returns null, so that factory never yields an
 * instance.
 */
@Deprecated
public interface ICar {

    /**
     * Get Car Key Manager
     *
     * @return Car Key Manager
     */
    @Deprecated
    ICarKey getCarKeyManager();

    /**
     * Get User Profile Manager
     *
     * @return User Profile Manager
     */
    @Deprecated
    IUserProfile getUserProfileManager();

}
