package com.dorribex.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks for JPush (after the JPush sample's helper of the same name).
 */
public class ExampleUtil {

    // JPush accepts in tags and aliases: letters, digits, underscore, Chinese, and @!#$&*+=.|
    private static final Pattern VALID_TAG = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /** Whether s may be used as a JPush tag or alias. */
    public static boolean isValidTag(String s) {
        // Null and empty fail. A space or hyphen anywhere fails the whole string.
        return !TextUtils.isEmpty(s) && VALID_TAG.matcher(s).matches();
    }
}
