package app.learn

/** A row of the learn list: its icon, its name and its place in the list. */
data class LearnItem(val iconRes: Int, val label: String, val index: Int)
