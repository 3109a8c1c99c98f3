/*
 * Captures up to five objects, an IOException slot and a boolean so that a call can be replayed
 * later as a Runnable. The six-argument constructor always builds kind 0, which runs the ad SDK's
 * initialisation with an Application, the mobile-ads object and three lists. The generic
 * constructor takes an explicit kind, and kinds 1 and up forward a load failure to one of several
 * handlers. Each kind reads the shared fields with its own casts, so the argument layout must
 * match the kind.
 */
package app.action;

import app.player.RequestHolder;

import app.dispatch.ResultPair;

import app.binding.AdLanguageBinding;

import android.app.Application;
import android.util.Pair;

import app.callback.LoadCallback;
import app.callback.LoaderHolder;

import com.applovin.impl.ce;
import com.applovin.impl.nc_2;
import com.applovin.impl.ud;
import com.tech.libAds.AdsSDK;
import com.tech.libAds.IMobileAds;

import java.io.IOException;
import java.util.List;

import app.source.FailureHandler;
import app.source.RequestData;
import app.source.RequestParams;
import app.source.ResponseData;

public final class DeferredAdTask implements Runnable {
    /**
     * Selects the branch in run() and decides how the untyped fields below are cast. Any value
     * other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object error;
    public final boolean flag;

    /**
     * Always produces kind 0. For this kind, third, fourth and error hold lists, not a request,
     * response and exception.
     */
    public DeferredAdTask(boolean z, Application application, IMobileAds iMobileAds, List list, List list2, List list3) {
        this.kind = 0;
        this.flag = z;
        this.first = application;
        this.second = iMobileAds;
        this.third = list;
        this.fourth = list2;
        this.error = list3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Application application = (Application) this.first;
                IMobileAds iMobileAds = (IMobileAds) this.second;
                List list = (List) this.third;
                AdsSDK.runInit(this.flag, application, iMobileAds, list, (List) this.fourth, (List) this.error);
                return;
            case 1:
                // Kind 1 digs the load callback out of the binding's holder, which must itself be
                // a LoaderHolder, and reports the failure there.
                LoadCallback loadCallback = (LoadCallback) ((RequestHolder) ((AdLanguageBinding) this.first).holder).callback;
                Pair pair = (Pair) this.second;
                // The Pair carries the request index as an Integer plus its RequestData. Both are
                // unpacked so that they go to onLoadFailed as separate arguments.
                int intValue = ((Integer) pair.first).intValue();
                RequestData requestData = (RequestData) pair.second;
                ((LoaderHolder) loadCallback).onLoadFailed(intValue, requestData, (RequestParams) this.third, (ResponseData) this.fourth, (IOException) this.error, this.flag);
                return;
            case 2:
                ce.a_2.d((ce.a_2) this.first, (ce) this.second, (nc_2) this.third, (ud) this.fourth, (IOException) this.error, this.flag);
                return;
            // Kind 3 and any other unlisted kind expect first to be a ResultPair and second to be
            // a FailureHandler.
            default:
                ResultPair resultPair = (ResultPair) this.first;
                int i = resultPair.index;
                ((FailureHandler) this.second).onLoadFailed(i, resultPair.requestData, (RequestParams) this.third, (ResponseData) this.fourth, (IOException) this.error, this.flag);
                return;
        }
    }

    /**
     * Used for kinds 1 to 3. Passing 0 here would make run() cast first to Application, which does
     * not match this argument layout.
     */
    public DeferredAdTask(Object obj, Object obj2, Object obj3, Object obj4, IOException iOException, boolean z, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.error = iOException;
        this.flag = z;
    }
}
