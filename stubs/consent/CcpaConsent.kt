// Stand-in for the Chartboost SDK's CCPA consent (renamed in this project; not served): the
// setting under the key "us_privacy".
package consent

class CcpaConsent(consent: CcpaOptType) : ConsentSetting() {
    init {
        key = "us_privacy"
        value = consent.value
    }

    override fun getValue(): String = value as String
}
