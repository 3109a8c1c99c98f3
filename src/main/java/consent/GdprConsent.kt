/*
 * Accepts a BehavioralType only when its value is "0" or "1", storing it under key gdpr; otherwise
 * reports an error and keeps the defaults.
 */
package consent

class GdprConsent(consent: BehavioralType) : ConsentSetting() {
    init {
        val value_ = consent.value
        if (value_ != "0" && value_ != "1") {
            reportError("Invalid GDPR consent values. Use provided values or Custom class. Value: $consent")
        } else {
            key = "gdpr"
            value = value_
        }
    }
    override fun getValue(): String {
        return value as String
    }
}
