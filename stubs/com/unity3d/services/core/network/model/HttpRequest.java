// Stand-in for the Unity Ads HTTP request model (not served): only its base address.
package com.unity3d.services.core.network.model;

public class HttpRequest {
    private final String baseURL;
    public HttpRequest(String baseURL) { this.baseURL = baseURL; }
    public String getBaseURL() { return baseURL; }
}
