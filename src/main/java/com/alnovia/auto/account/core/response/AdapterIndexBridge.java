/*
 * Forwards a view type, position and array size unchanged to HashCombiner.combineHash and returns
 * its result.
 */
package com.alnovia.auto.account.core.response;

import com.alnovia.auto.account.activity.personal.adapter.HashCombiner;

public final class AdapterIndexBridge {

    public static int resolveIndex(String viewType, int position, int arraySize) {
        return HashCombiner.combineHash(viewType, position, arraySize);
    }
}
