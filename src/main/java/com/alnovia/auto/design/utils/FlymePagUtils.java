/*
 * Reads a raw resource into memory, loads it as a PAGFile, optionally sets it on pagView, and
 * returns it; any exception yields null.
 */
package com.alnovia.auto.design.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.InputStream;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class FlymePagUtils {

    private static final String TAG = "FlymePagUtils";

    public static PAGFile createPAGSource(Context context, PAGView pagView, int pagResId) {
        PAGFile pagFile = null;
        int status = -1;
        try {
            Resources resources = context.getResources();
            InputStream inputStream = resources.openRawResource(pagResId);
            // The buffer is sized from available() and filled by a single read; status keeps the
            // byte count.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            status = inputStream.read(buffer);
            PAGFile pagFileLocal = PAGFile.Load(buffer);
            pagFile = pagFileLocal;
            if (pagView != null) {
                pagView.setComposition(pagFileLocal);
            }
            inputStream.close();
            // A read of 0 or -1 is only logged; the loaded file is still returned and set on the
            // view.
            if (status <= 0) {
                Log.i(TAG, "load PAG error, read stream Result -> " + status);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return pagFile;
    }
}
