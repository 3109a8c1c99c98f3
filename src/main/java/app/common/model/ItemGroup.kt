package app.common.model

/** The group a [NamedItem] belongs to (its parent). */
class ItemGroup
