/*
 * A spin result with no prize; its label and weight are fixed at No reward and 10, so only the
 * three colours vary between instances.
 */
package app.selvafen.dialog

data class NoRewardItem(val aBgStartColor: Int, val aBgEndColor: Int, val labelColor: Int) : PolymorphicBase(10f, aBgStartColor, aBgEndColor) {
    // The hash also covers the fixed label and spin weight
    override fun hashCode(): Int {
        var result = "No reward".hashCode()
        result = result * 31 + 10.0f.hashCode()
        result = result * 31 + aBgStartColor
        result = result * 31 + aBgEndColor
        return result * 31 + labelColor
    }

    /**
     * The text form also prints the fixed label and weight.
     */
    override fun toString(): String =
        "NoReward(label=No reward, aSpinWeight=10.0, aBgStartColor=$aBgStartColor, aBgEndColor=$aBgEndColor, labelColor=$labelColor)"
}
