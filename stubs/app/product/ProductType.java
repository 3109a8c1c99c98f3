// Stand-in for a mediation adapter's ad configuration (renamed package; not served), handed to a loader's prepareAd.
package app.product;

public class ProductType {
}
