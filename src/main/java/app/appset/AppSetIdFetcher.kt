package app.appset

import com.google.android.gms.appset.AppSetIdInfo

// Keeps the app set id that the Play services AppSet client reported.
class AppSetIdFetcher {

    var appSetId: String? = null

    companion object {
        @JvmStatic
        fun onAppSetIdReceived(fetcher: AppSetIdFetcher, info: AppSetIdInfo) {
            fetcher.appSetId = info.id
        }
    }
}
