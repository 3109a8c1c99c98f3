package welcomeflow

/**
 * The welcome screen's variants. WelcomeActivity picks the fragment by ordinal, so the order is
 * fixed: default, 01 (a new level to play), 02 (a level just finished), welcome back with the
 * purchase offer.
 */
enum class WelcomeType {
    WELCOME_DEFAULT,
    WELCOME_01,
    WELCOME_02,
    WELCOME_BACK_IAP,
}
