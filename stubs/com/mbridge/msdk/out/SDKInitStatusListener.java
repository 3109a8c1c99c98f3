// Stand-in for Mintegral (not served): the SDK initialization listener.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();
    void onInitFail(String message);
}
