/*
 * Shows HTML ad content in a web view and can add a tappable info icon to a RelativeLayout.
 * Creating the view adds the web view container and then calls the callback's prepare and show, in
 * that order. addInfoIcon sizes and places the icon, starts a coroutine on the injected dispatcher
 * to fetch its image, and registers the icon as a friendly obstruction with the open measurement
 * session. destroy cancels any pending download before the base teardown runs.
 */
package app.ads3

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import app.popup.ClickDispatcher
import com.lorleza.learnpiano.playmusic.instrument.R
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// Mainosnäkymä, johon lisätty info-logo
class AdViewWithInfoIcon(
  context: Context,
  baseUrl: String,
  html: String,
  val infoIcon: InfoIconConfig,
  eventTracker: EventTracker2,
  private val callback: AdViewCallback,
  val impressionInterface: ImpressionCallback,
  private val dispatcher: Dispatcher,
  cbWebViewFactory: (RootEventDispatcher<WebMessage, JSAction?>) -> CbWebView2,
) : AdViewBase(
  context,
  html,
  callback,
  baseUrl,
  eventTracker,
  cbWebViewFactory,
  webViewClient = ImpressionWebClient(impressionInterface, context, 2),
) {

  private val imageDownloader = InfoIconImageDownloader()

  var infoIconDownloadJob: Job? = null

  /**
   * Multiplies by display density and rounds, so 20 dp at density 2.75 gives 55 px; without a
   * context or metrics the dp value is only rounded, as if density were 1.
   */
  fun dpToPx(value: Double): Int {
    return context?.resources?.displayMetrics?.let { metrics ->
      (value * metrics.density).roundToInt()
    } ?: value.roundToInt()
  }

  init {
    addView(webViewContainer)
    callback.prepare()
    callback.show()
  }


  fun addInfoIcon(container: RelativeLayout) {
    // Calculate dimensions based on screen density
    val width = dpToPx(infoIcon.size.width.toDouble())
    val height = dpToPx(infoIcon.size.height.toDouble())
    // Both sizes are converted with dpToPx, so a 16 by 16 config at density 3 gives a 48 by 48 px
    // icon.
    val params = RelativeLayout.LayoutParams(width, height)

    // Set the position of the icon inside the container
    when (infoIcon.position) {
      Corner.TOP_LEFT -> {
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
      }
      Corner.TOP_RIGHT -> {
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
      }
      Corner.BOTTOM_LEFT -> {
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
      }
      Corner.BOTTOM_RIGHT -> {
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
      }
    }

    // Set margins for the icon
    params.setMargins(
      dpToPx(infoIcon.margins.horizontal.toDouble()),
      dpToPx(infoIcon.margins.vertical.toDouble()),
      dpToPx(infoIcon.margins.horizontal.toDouble()),
      dpToPx(infoIcon.margins.vertical.toDouble())
    )

    // Create the image view for the icon
    val infoIconView = ImageView(context).apply {
      setImageResource(R.drawable.icon_ad_info)
      setOnClickListener(ClickDispatcher(this@AdViewWithInfoIcon, 25))
      // The icon stays hidden until the coroutine finishes, whether the download succeeds or
      // fails.
      visibility = GONE
    }

    // Load image using coroutines for async downloading
    infoIconDownloadJob = CoroutineScope(dispatcher).launch {
      try {
        val bitmapImage = imageDownloader.downloadImage(infoIcon.imageUrl.uri)
        infoIconView.setImageBitmap(bitmapImage)
        infoIconView.visibility = VISIBLE
      } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled job ends without showing the fallback icon.
        if (e is CancellationException) throw e
        infoIconView.setImageResource(R.drawable.icon_ad_info)
        infoIconView.visibility = VISIBLE
      }
    }.apply {
      // Runs on normal completion, failure or cancellation, and clears the field afterwards.
      invokeOnCompletion {
        infoIconDownloadJob = null
      }
    }

    container.addView(infoIconView, params)

    // Register the icon as a friendly obstruction with the open measurement session
    val adSession = callback.impression.openMeasurement.tracker?.session?.adSession
    if (adSession != null && !adSession.isFinished) {
      // The fixed reason text is checked against OmAdSession.reasonPattern; a mismatch throws
      // IllegalArgumentException.
      if (!OmAdSession.reasonPattern.matcher("Industry Icon").matches()) {
        throw IllegalArgumentException("FriendlyObstruction has detailed reason that contains characters not in [a-z][A-Z][0-9] or space")
      }
      val obstructions = adSession.obstructions
      var existing: ObstructionEntry? = null
      // Entries are compared by identity with the referenced view, so the same icon is registered
      // only once.
      for (entry in obstructions) {
        if (entry.viewRef.get() === infoIconView) {
          existing = entry
          break
        }
      }
      if (existing == null) {
        obstructions.add(ObstructionEntry(infoIconView))
      }
    }
  }


  override fun destroy() {
    // The job is cancelled before super.destroy so the coroutine does not update a view that is
    // being torn down.
    infoIconDownloadJob?.cancel()
    infoIconDownloadJob = null
    super.destroy()
  }
}
