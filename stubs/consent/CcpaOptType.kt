// Stand-in for the Chartboost SDK's CCPA consent values (renamed in this project; not served).
package consent

enum class CcpaOptType(val value: String) {
    OPT_OUT_SALE("1YY-"),
    OPT_IN_SALE("1YN-")
}
