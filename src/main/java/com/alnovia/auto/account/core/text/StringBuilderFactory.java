package com.alnovia.auto.account.core.text;

import androidx.datastore.preferences.protobuf.g_2;

/**
 * Every string builder in these classes comes from here. Callers treat the result as already
 * holding the given text and append to it.
 */
public final class StringBuilderFactory {

    public static StringBuilder create(String string) {
        return g_2.c(string);
    }

}
