/*
 * Boolean consent setting whose getValue casts the stored value to Boolean.
 */
package consent

class BooleanConsent : ConsentSetting() {
    override fun getValue(): Boolean {
        return value as Boolean
    }
}
