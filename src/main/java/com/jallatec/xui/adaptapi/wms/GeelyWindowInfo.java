/*
 * Holds one window's attributes, copied out of a Bundle once in the constructor and then read
 * through getters; there are no setters. Missing int keys become -1, missing strings become null,
 * and the frame falls back to an empty 0,0,0,0 rectangle, so a partial bundle still yields a
 * usable object. Callers get a copy of the frame, never the stored Rect.
 */
package com.jallatec.xui.adaptapi.wms;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;

public class GeelyWindowInfo {

    private int displayId;
    private int uid;
    private String packageName;
    private String identity;
    private String windowTag;
    private int type;
    private int visibility;
    private final Rect frame = new Rect();

    public GeelyWindowInfo(Bundle bundle) {
        // All four int fields use -1 to stand for a key that is absent from the bundle.
        displayId = bundle.getInt("displayId", -1);
        uid = bundle.getInt("uid", -1);
        type = bundle.getInt("type", -1);
        // Visibility is read from the key viewVisibility, not visibility.
        visibility = bundle.getInt("viewVisibility", -1);
        packageName = bundle.getString("packageName");
        identity = bundle.getString("windowIdentity");
        windowTag = bundle.getString("windowTag");
        if (bundle.containsKey("windowFrame")) {
            Parcelable parcelable = bundle.getParcelable("windowFrame");
            // instanceof is also false for null, so a key that is present but maps to null or to a
            // non-Rect value gives the empty frame.
            if (parcelable instanceof Rect) {
                frame.set((Rect) parcelable);
            } else {
                frame.set(0, 0, 0, 0);
            }
        } else {
            frame.set(0, 0, 0, 0);
        }
    }

    public int getDisplayId() {
        return displayId;
    }

    public Rect getFrame() {
        // Returns a copy, so a caller that changes the returned Rect cannot alter this object's
        // frame.
        return new Rect(frame);
    }

    public String getIdentity() {
        return identity;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getVisibility() {
        return visibility;
    }

    public String getWindowTag() {
        return windowTag;
    }

    @Override
    public String toString() {
        return "GeelyWindowInfo{" +
                "displayId=" + displayId +
                ", uid=" + uid +
                ", packageName='" + packageName + '\'' +
                ", identity='" + identity + '\'' +
                ", windowTag='" + windowTag + '\'' +
                ", type=" + type +
                ", visibility=" + visibility +
                ", frame=" + frame +
                '}';
    }
}
