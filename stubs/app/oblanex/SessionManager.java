// Stand-in for Play Asset Delivery (a store service, not served): the manager of pack extraction
// sessions in the asset pack graph, handed between its providers only.
package app.oblanex;

public class SessionManager {
}
