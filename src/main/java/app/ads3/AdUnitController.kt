/*
 * Builds an AdImpressionTracker by forwarding its collaborators unchanged and adding a lambda that
 * reads Build.VERSION.SDK_INT on each call, giving the base class the device's API level;
 * uiHandler is kept as a private property instead.
 */
package app.ads3

import android.os.Build
import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

class AdUnitController(
  adUnitLoader: AdUnitLoader,
  adUnitRenderer: ImpressionCallback,
  private val uiHandler: Handler,
  sdkConfig: AtomicReference<SdkConfiguration>,
  backgroundExecutorService: ScheduledExecutorService,
  adApiCallbackSender: MainThreadExecutor,
  session: AnalyticsSettings,
  base64Wrapper: Base64Strings,
  eventTracker: EventTracker,
) : AdImpressionTracker(
  adUnitLoader,
  adUnitRenderer,
  sdkConfig,
  backgroundExecutorService,
  adApiCallbackSender,
  session,
  base64Wrapper,
  eventTracker,
  { Build.VERSION.SDK_INT },
)
