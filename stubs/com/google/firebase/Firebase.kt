// Stand-in for Firebase's `com.google.firebase.Firebase` entry object (not served); the
// performance extension hangs off it.
package com.google.firebase

object Firebase
