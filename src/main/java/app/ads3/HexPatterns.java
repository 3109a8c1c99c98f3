/*
 * Log tag plus a regex that matches one or more lowercase hex digits.
 */
package app.ads3;

import kotlin.text.Regex;

public abstract class HexPatterns {
    public static final String TAG = HexValidator.class.getSimpleName();

    public static final Regex HEX_REGEX = new Regex("[a-f0-9]+");
}
