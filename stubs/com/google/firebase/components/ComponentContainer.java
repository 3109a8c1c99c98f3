// Stand-in for Firebase's component container (not served).
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
