/*
 * Turns any value into readable text: null becomes "null", arrays are expanded element by element,
 * Bundles go to BundleUtil, and everything else uses its own toString.
 */
package com.jalriza.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.Arrays;

public class StringUtil {
    public static String toString(@Nullable Object object) {
        return object == null
            ? "null"
            : object.getClass().isArray()
                ? arrayToString(object)
                : object instanceof Bundle
                    ? BundleUtil.toString((Bundle) object)
                    : object.toString();
    }

    private static String arrayToString(Object array) {
        // Wrapping lets deepToString handle primitive arrays as well as object arrays.
        String wrapped = Arrays.deepToString(new Object[] {array});
        // For int[]{1, 2} the wrapped text is "[[1, 2]]"; dropping the first and last characters
        // leaves "[1, 2]".
        return wrapped.substring(1, wrapped.length() - 1);
    }
}
