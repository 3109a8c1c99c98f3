package app.selvafen.dialog

/**
 * A segment of the lucky wheel: how often a spin lands on it (its weight among all segments'
 * weights) and the two colours of its background gradient. Subtypes are registered by label in
 * SpinItemTypes.
 */
abstract class PolymorphicBase(
    val spinWeight: Float,
    val bgStartColor: Int,
    val bgEndColor: Int
)
