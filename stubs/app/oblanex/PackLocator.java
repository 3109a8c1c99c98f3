// Stand-in for Play Asset Delivery (a store service, not served): finds installed packs for the
// asset pack manager; handed between its providers only.
package app.oblanex;

public class PackLocator {
}
