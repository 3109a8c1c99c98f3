// Stand-in for Firebase Performance Monitoring's Kotlin extension (not served).
package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
