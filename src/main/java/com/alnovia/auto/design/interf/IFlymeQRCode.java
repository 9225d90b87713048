/*
 * Declares a QR code view with an int state, a Bitmap image and switches to loading, normal,
 * failed, timeout and success states; the last three take a message.
 */
package com.alnovia.auto.design.interf;

import android.graphics.Bitmap;

public interface IFlymeQRCode {
    int getState();
    void setQRCodeImage(Bitmap bitmap);
    void toLoadingState();
    void toNormalState();
    void toFailedState(String message);
    void toTimeoutState(String message);
    void toSuccessState(String message);
}
