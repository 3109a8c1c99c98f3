/*
 * COPPA setting storing the child-directed Boolean under the key coppa.
 */
package consent

class CoppaConsent(isChildDirected: Boolean) : ConsentSetting() {
    init {
        key = "coppa"
        value = isChildDirected
    }

    override fun getValue(): Boolean = value as Boolean
}
