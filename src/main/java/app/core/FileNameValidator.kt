/*
 * Decides whether a string is acceptable as a file name by rejecting it at the first failed check:
 * blank, too long, edge spaces or dots, forbidden characters, or a reserved device name before the
 * first dot.
 */
package app.core

object FileNameValidator {
    /**
     * Matches any backslash, slash, colon, asterisk, question mark, double quote, angle bracket or
     * pipe, or any control character from U+0000 to U+001F.
     */
    val INVALID_NAME_PATTERN = Regex("[\\\\/:*?\"<>|]|[\\u0000-\\u001F]")

    val RESERVED_NAMES = setOf("CON", "PRN", "AUX", "NUL", "COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9", "LPT1", "LPT2", "LPT3", "LPT4", "LPT5", "LPT6", "LPT7", "LPT8", "LPT9")

    fun isValidName(candidate: String): Boolean {
        if (candidate.isBlank()) {
            return false
        }

        // Counts UTF-16 chars, so a name of exactly 255 passes and one of 256 fails.
        if (candidate.length > 255) {
            return false
        }

        if (candidate.startsWith(' ') || candidate.endsWith(' ')) {
            return false
        }

        if (candidate.startsWith('.') || candidate.endsWith('.')) {
            return false
        }
        if (INVALID_NAME_PATTERN.containsMatchIn(candidate)) {
            return false
        }

        // Kiểm tra tên dành riêng (bỏ qua đuôi mở rộng nếu có)
        val nameWithoutExtension = candidate.substringBefore('.')
        // Because a leading dot was already rejected, this part is never empty; "con.txt" becomes
        // "CON" and "com1.tar.gz" becomes "COM1", and both are rejected.
        val upperCaseName = nameWithoutExtension.uppercase()

        if (upperCaseName in RESERVED_NAMES) {
            return false
        }

        return true
    }
}
