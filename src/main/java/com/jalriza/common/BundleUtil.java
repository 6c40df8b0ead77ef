/*
 * Formats a Bundle's entries as one string.
 */
package com.jalriza.common;

import android.os.Bundle;

import java.util.StringJoiner;

public class BundleUtil {
    /**
     * "{key=value, ...}", each value printed by StringUtil.toString.
     */
    public static String toString(Bundle bundle) {
        // An empty bundle gives "{}", and entries appear in the bundle's key-set iteration order.
        final StringJoiner joiner = new StringJoiner(", ", "{", "}");
        for (final String key : bundle.keySet()) {
            joiner.add(key + "=" + StringUtil.toString(bundle.get(key)));
        }
        return joiner.toString();
    }
}
