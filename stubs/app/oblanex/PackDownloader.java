// Stand-in for Play Asset Delivery (a store service, not served): the pack download part of the
// asset pack manager's graph, handed between its providers only.
package app.oblanex;

public class PackDownloader {
}
