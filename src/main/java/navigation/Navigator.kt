package navigation

/**
 * The screens' navigator, imported here under its other package name: one class,
 * app.navigation.Navigator.
 */
typealias Navigator = app.navigation.Navigator
