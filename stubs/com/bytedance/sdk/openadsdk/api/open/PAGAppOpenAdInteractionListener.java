// Stand-in for Pangle (not served): an app-open ad's listener.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener extends com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener {
}
