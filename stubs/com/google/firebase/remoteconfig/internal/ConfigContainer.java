// Stand-in for a Remote Config fetched config (not served): fetches bring nothing, so it holds nothing.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
