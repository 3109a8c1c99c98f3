package themes

/** A row of the theme list; a row with no icon is no background. */
class ThemeItem {
    var icon: ThemeIconHolder? = null
}
