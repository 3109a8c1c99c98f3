// Stand-in for the ad SDK's show errors (renamed into app.adserrors; not served).
package app.adserrors

enum class ShowError {
    INTERNET_UNAVAILABLE_AT_SHOW,
    NO_AD_FOUND,
    ASSET_MISSING,
}
