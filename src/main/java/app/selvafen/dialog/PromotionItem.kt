/*
 * A spin result that offers an in-app product with a name, description and text colours; its
 * weight and background colours are also passed to PolymorphicBase.
 */
package app.selvafen.dialog

import app.core.IapProduct

data class PromotionItem(val promotionName: String, val description: String, val aSpinWeight: Float, val aBgStartColor: Int, val aBgEndColor: Int, val promotionNameColor: Int, val descriptionColor: Int, val productIap: IapProduct) : PolymorphicBase(aSpinWeight, aBgStartColor, aBgEndColor) {
    /**
     * Prints every constructor field under a Promotion prefix.
     */
    override fun toString(): String =
        "Promotion(promotionName=$promotionName, description=$description, aSpinWeight=$aSpinWeight, aBgStartColor=$aBgStartColor, aBgEndColor=$aBgEndColor, promotionNameColor=$promotionNameColor, descriptionColor=$descriptionColor, productIAP=$productIap)"
}
