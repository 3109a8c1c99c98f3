/*
 * Abstract named item with optional group parent, sort key and computed value.
 */
package app.common.model

abstract class NamedItem(val name: String, val enabled: Boolean) {
    var parent: ItemGroup? = null

    var sortKey: Long = -1

    abstract fun computeValue(): Long

    final override fun toString(): String {
        return name
    }
}
