/*
 * Produces an advertising id state and value, plus a device identifier fallback.
 * getAdvertisingIdInfo reads the secure settings directly on Amazon devices and defers to the
 * injected ClickListener elsewhere, turning any exception into an unknown state with an empty id.
 * getUniqueId2 prefers ANDROID_ID below Android O and otherwise returns a UUID kept in the cbPrefs
 * SharedPreferences.
 */
package app.ads3

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import java.util.UUID

class AdvertisingIdProvider(
    private val googleAdvertisingId: ClickListener,
    private val amazonAdvertisingId: AmazonAdvertisingId
) {
    private val manufacturer = Build.MANUFACTURER

    fun getAdvertisingIdInfo(): AdvertisingIdHolder {
        return try {
            // The manufacturer check ignores case, so "AMAZON" also takes this branch.
            if (manufacturer.equals("Amazon", ignoreCase = true)) {
                val contentResolver = amazonAdvertisingId.contentResolver
                var advertisingId: String? = null
                val state = try {
                    val limitAdTracking = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0
                    val id = Settings.Secure.getString(contentResolver, "advertising_id")
                    // The id is exposed only if all three checks pass: the secure setting does not
                    // limit tracking, the id differs from the fixed all-zero literal, and the
                    // injected Amazon provider reports tracking as not limited; otherwise the id
                    // stays null.
                    if (!limitAdTracking && id != "00000000-0000-0000-0000-000000000000" && !amazonAdvertisingId.isTrackingLimited()) {
                        advertisingId = id
                        AdvertisingIdState.TRACKING_ENABLED
                    } else {
                        AdvertisingIdState.TRACKING_LIMITED
                    }
                } catch (e: Settings.SettingNotFoundException) {
                    // A missing limit_ad_tracking setting yields an unknown state with a null id,
                    // unlike the outer catch, which returns an empty string.
                    AdvertisingIdState.TRACKING_UNKNOWN
                }
                AdvertisingIdHolder(state, advertisingId)
            } else {
                googleAdvertisingId.fetchAdvertisingId()
            }
        } catch (e: Exception) {
            e.toString()
            AdvertisingIdHolder(AdvertisingIdState.TRACKING_UNKNOWN, "")
        }
    }

    companion object {
        @JvmStatic
        fun getUniqueId2(context: Context, isTrackingDisabled: Boolean): String {
            var androidId: String? = null
            if (context != null) {
                // From Android O on, ANDROID_ID is never read, so the result comes from the stored
                // UUID.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    var isAidLimited = false
                    try {
                        val info = context.packageManager
                            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                        val meta = info.metaData
                        // Manifest metadata cb.limit.aid equal to the integer 1 skips ANDROID_ID
                        // entirely.
                        if (meta != null && meta["cb.limit.aid"] == 1) {
                            isAidLimited = true
                        }
                    } catch (e: Exception) {
                        // Unreadable metadata does not limit the id
                    }
                    if (!isAidLimited) {
                        val cr = context.contentResolver
                        if (cr != null)
                        {
                            androidId = try {
                                Settings.Secure.getString(cr, "android_id")
                            } catch (e: Exception) {
                                null
                            }
                            // This one fixed ANDROID_ID value is discarded and handled like a
                            // missing id.
                            if ("9774d56d682e549c" == androidId) {
                                androidId = null
                            }
                        }
                    }
                }
            }
            // Use ANDROID_ID if available and advertising tracking is enabled.
            // Otherwise use a GUID from SharedPreferences.
            if (isTrackingDisabled || androidId == null) {
                // The UUID is stored on first use, so later calls return the same value until the
                // preferences are cleared.
                val localPrefs = context.getSharedPreferences("cbPrefs", Context.MODE_PRIVATE)
                // Without a preferences object, a fresh UUID is returned and not stored, so each
                // such call gives a different value.
                androidId = if (localPrefs == null) {
                    UUID.randomUUID().toString()
                } else {
                    val cbUUID = localPrefs.getString("cbUUID", null)
                    if (cbUUID == null) {
                        val newCbUUID = UUID.randomUUID().toString()
                        localPrefs.edit()?.let { it.putString("cbUUID", newCbUUID).apply() }
                        newCbUUID
                    } else {
                        cbUUID
                    }
                }
            }

            // Both branches above assign a non-null value when androidId was null, so the
            // assertion holds.
            return androidId!!
        }
    }
}
