// Stand-in for the Chartboost SDK's GDPR consent values (renamed in this project; not served).
package consent

enum class BehavioralType(val value: String) {
    NON_BEHAVIORAL("0"),
    BEHAVIORAL("1")
}
