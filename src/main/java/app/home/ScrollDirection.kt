package app.home

/** Which way ScrollFadeListener slides its view out while it fades it. */
enum class ScrollDirection {
    BOTTOM_UP,
    TOP_DOWN,
    RIGHT_LEFT,
    LEFT_RIGHT
}
