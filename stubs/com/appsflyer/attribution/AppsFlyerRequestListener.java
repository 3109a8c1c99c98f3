// Stand-in for AppsFlyer (not served): a request's result listener.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();
    void onError(int errorCode, String errorMessage);
}
