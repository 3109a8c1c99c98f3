// Stand-in for Firebase's component provider interface (not served).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
