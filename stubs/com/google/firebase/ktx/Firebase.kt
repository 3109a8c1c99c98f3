// Stand-in for Firebase's ktx entry object `com.google.firebase.ktx.Firebase` (not served); the
// analytics and remote config extensions hang off it.
package com.google.firebase.ktx

object Firebase
