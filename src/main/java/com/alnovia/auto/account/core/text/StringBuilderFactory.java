/*
 * Creates a new StringBuilder seeded with the given text; null throws NullPointerException.
 */
package com.alnovia.auto.account.core.text;

public final class StringBuilderFactory {

    public static StringBuilder create(String string) {
        return new StringBuilder(string);
    }

}
