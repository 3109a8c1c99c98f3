/*
 * Registers both spin result types with a polymorphic adapter under their labels.
 */
package app.selvafen.dialog

import app.core.PolymorphicTypeAdapterFactory

object SpinItemTypes {
    val subtypeRegistry = PolymorphicTypeAdapterFactory().apply {
        registerSubtype(PromotionItem::class.java, "Promotion")
        registerSubtype(NoRewardItem::class.java, "NoReward") }
}
