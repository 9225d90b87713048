/*
 * Declares face-ID control per profile id: switch it on or off, and bind or unbind with a boolean
 * result.
 */
package com.jallatec.xui.adaptapi.car.userprofile;

import com.jallatec.xui.adaptapi.VendorDefinition;

@VendorDefinition(author = "@JALLATEC", date = "2023-12-04", project = "P417")
public interface ICarFace {
    void enableFaceID(int profileId, boolean enable);
    boolean unBindFaceID(int profileId);
    boolean bindFaceID(int profileId);
}
