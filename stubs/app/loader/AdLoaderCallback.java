// Stand-in for a mediation adapter's ad loader listener (renamed package; not served): none of its members is called by the app.
package app.loader;

public interface AdLoaderCallback {
}
