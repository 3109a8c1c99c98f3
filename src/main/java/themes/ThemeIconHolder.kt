package themes

/** A background of the theme list: its drawable and whether it is the one in use. */
class ThemeIconHolder {
    var resId: Int = 0
    var selected: Boolean = false
}
