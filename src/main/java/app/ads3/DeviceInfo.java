/*
 * Gathers app, device, locale, carrier and clock details into one immutable record. The caller
 * passes in ready-made parts, such as identity, reachability, network, time, storage,
 * configuration, app and screen data, and the constructor stores them unchanged. The remaining
 * fields are read from android.os.Build, the default Locale and TimeZone, and the optional carrier
 * data. Every value is fixed at construction time, so a later change of locale, time zone or
 * carrier only shows up in a new instance.
 */
package app.ads3;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import carrier.CarrierData;
import common.AdSessionConfiguration;

public final class DeviceInfo {
    public final String appBundle;
    public final String appName;
    public final String appVersion;
    public final AppInfo appInfo;
    public final String carrierName;
    public final JSONObject carrierInfo;
    public final String countryCode;
    public final IdentityBodyFields deviceInfoSource;
    public final ReachabilityBodyFields deviceSettings;
    public final String deviceName;
    public final String languageCode;
    public final String manufacturer;
    public final String model;
    public final NetworkInfo2 networkInfo;
    public final String osVersion;
    public final String packageName;
    public final String sdkVersion;
    public final ConfigurationBodyFields sdkConfig;
    public final StorageInfo storageInfo;
    public final String sessionId;
    public final ScreenInfo screenInfo;
    public final String timeZoneOffset;
    public final TimeSnapshot timeSnapshot;

    public DeviceInfo(String sessionId, String appBundle, IdentityBodyFields identityBodyFields, ReachabilityBodyFields reachabilityBodyFields, CarrierData carrierData, NetworkInfo2 networkInfo, TimeSnapshot timeSnapshot, StorageInfo storageInfo, ConfigurationBodyFields configurationBodyFields, AppInfo appInfo, ScreenInfo screenInfo) {
        this.deviceInfoSource = identityBodyFields;
        this.deviceSettings = reachabilityBodyFields;
        this.networkInfo = networkInfo;
        this.timeSnapshot = timeSnapshot;
        this.storageInfo = storageInfo;
        this.sessionId = sessionId;
        this.appBundle = appBundle;
        this.sdkConfig = configurationBodyFields;
        this.appInfo = appInfo;
        this.screenInfo = screenInfo;
        // Emulator builds report a fixed model name instead of Build.MODEL
        if (("sdk".equals(Build.PRODUCT) || "google_sdk".equals(Build.PRODUCT) || (Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Genymotion"))) ? true : false) {
            this.model = "Android Simulator";
        } else {
            this.model = Build.MODEL;
        }
        // Falls back to "unknown" when Build.MANUFACTURER is null; deviceName on the next line
        // joins the raw Build values without this fallback.
        this.manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "unknown";
        this.deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        // packageName, appVersion and appName are all read from appInfo, so appInfo must not be
        // null or construction throws.
        this.packageName = appInfo.packageName;
        this.osVersion = "Android " + Build.VERSION.RELEASE;
        // Both codes come from the default locale at construction; for en_US this gives "US" and
        // "en".
        this.countryCode = Locale.getDefault().getCountry();
        this.languageCode = Locale.getDefault().getLanguage();
        this.sdkVersion = "9.7.0";
        this.appVersion = appInfo.appVersion;
        this.appName = appInfo.appName;
        // With no carrier data, the name becomes an empty string and carrierInfo an empty JSON
        // object, so neither field is ever null.
        this.carrierName = carrierData != null ? (String) carrierData.carrierName : "";
        // Builds a JSON object with five keys: carrier-name, mobile-country-code,
        // mobile-network-code, iso-country-code and phone-type.
        this.carrierInfo = carrierData != null ? NetworkUtils.buildJsonObject(new AdSessionConfiguration[]{new AdSessionConfiguration(13, "carrier-name", (String) carrierData.carrierName), new AdSessionConfiguration(13, "mobile-country-code", (String) carrierData.mobileCountryCode), new AdSessionConfiguration(13, "mobile-network-code", (String) carrierData.mobileNetworkCode), new AdSessionConfiguration(13, "iso-country-code", (String) carrierData.isoCountryCode), new AdSessionConfiguration(13, "phone-type", carrierData.phoneType)}) : new JSONObject();
        // Locale.US keeps the digits of the offset text independent of the user's locale; the
        // offset is the one in effect for the default zone at this moment.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ZZZZ", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        this.timeZoneOffset = simpleDateFormat.format(new Date());
    }
}
