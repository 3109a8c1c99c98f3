package app.adtypes

/** An ad of the ad network's own API, handed to its callbacks. */
interface Ad
