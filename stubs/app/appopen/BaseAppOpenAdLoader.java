// Stand-in for a mediation adapter's app-open ad loader base (renamed package; not served): it keeps
// the request's configuration, load callback and listener; subclasses prepare the ad and supply the bid token.
package app.appopen;

import app.loader.AdLoaderCallback;
import app.product.ProductType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

public abstract class BaseAppOpenAdLoader {
    protected final MediationAppOpenAdConfiguration configuration;
    protected final MediationAdLoadCallback<?, ?> callback;
    protected final AdLoaderCallback listener;

    public BaseAppOpenAdLoader(MediationAppOpenAdConfiguration configuration, MediationAdLoadCallback<?, ?> callback, AdLoaderCallback listener) {
        this.configuration = configuration;
        this.callback = callback;
        this.listener = listener;
    }

    public abstract void prepareAd(ProductType adConfig, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration);

    public abstract String getBidToken(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration);
}
