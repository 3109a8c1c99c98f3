// Stand-in for Play Asset Delivery (a store service, not served): what pack states built from a
// bundle report to. The states built here report nothing.
package app.oblanex;

public interface AssetPackLogger {
}
