/*
 * Holds one of several unrelated roles, chosen by the integer kind that each constructor sets,
 * with five untyped slots whose meaning depends on that kind. Binding kinds store inflated views
 * and return the root from getRoot. The toast kind, set up by createToast, shows a toast's view in
 * a popup window while the keyguard restricts input and posts a delayed task to end it. The
 * subtitle kind keeps a subtitle tree with sorted event times and turns them into cues. Other
 * kinds assemble components from factories, describe a font request or create cache directories.
 * Methods cast the slots to whatever their kind stored, so calling a method meant for another kind
 * can throw ClassCastException.
 */
package app.ui.binding

import app.oblanex.PackDownloader
import app.oblanex.PackLocator
import app.oblanex.PackManager
import app.oblanex.PackStore
import app.oblanex.ProviderWrapper
import app.oblanex.SessionTracker
import app.oblanex.ViewAnimatorHolder
import app.backends.BackendLookup
import app.captions.StrippedSpan
import app.captions.SubtitleNode
import app.captions.SubtitleRegion
import app.eventstore.EventRepository
import app.factory.ComponentFactory
import app.inject.WrappedProvider as CachingFactory
import app.inject.InstanceFactory
import com.airbnb.lottie.utils.Logger as LottieLogger
import com.airbnb.lottie.model.MutablePair as ReusablePair
import app.providers.InstanceProvider
import app.reflect.ClassReference
import app.resources.styles.DecorViewWrapper
import app.scheduler.WorkPlanner
import app.scheduling.StoreEventTask
import app.serialization.SerializerTable
import app.subtitles.SubtitleCue
import app.subtitles.SubtitleCueBuilder
import app.subtitles.TimedText
import app.support.ValueSupplier
import app.synchronization.SyncGuard
import app.toast.ContextWrapperToast
import app.toast.HideToastTask
import app.layout.ViewLookup
import androidx.viewbinding.ViewBinding as RootViewBinding
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.tabs.TabLayout
import com.lorleza.learnpiano.playmusic.instrument.R
import java.io.File
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor

class AppHelper : RootViewBinding, ComponentFactory, InstanceFactory, TimedText {
    /**
     * Selects which constructor filled the slots and so which methods may be called: getRoot
     * switches on it, build picks a result type for 7, and toString formats only kind 10.
     */
    @JvmField
    val kind: Int
    /**
     * The five slots below carry different types per kind, fixed by the constructor that set kind;
     * readers must cast them the same way.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null
    @JvmField
    var quinary: Any? = null

    /**
     * Toast kind; createToast fills all five slots right after this, since showToast reads each of
     * them.
     */
    constructor() {
        kind = 12
    }

    /**
     * Generic form that stores the slots as given; build relies on it for kind 7 and the others it
     * handles.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        quinary: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
    }

    /**
     * Creates a fixed hidden subdirectory under file, plus its subfolders, keeping only the last
     * four subfolders. The parent is made with mkdirs first, because ensureDirectory uses mkdir
     * and creates only one level.
     */
    constructor(file: File) {
        kind = 15
        val file1 = File(file, ".chartboost")
        primary = file1
        if (!file1.exists()) {
            file1.mkdirs()
        }
        // These four folders are created but not stored in any slot.
        ensureDirectory(file1, "css")
        ensureDirectory(file1, "html")
        ensureDirectory(file1, "images")
        ensureDirectory(file1, "js")
        secondary = ensureDirectory(file1, "templates")
        tertiary = ensureDirectory(file1, "videos")
        quaternary = ensureDirectory(file1, "precache")
        quinary = ensureDirectory(file1, "precache_queue")
    }

    constructor(
        class2ContextualFactory: SerializerTable,
        polyBase2Serializers: SerializerTable,
        polyBase2DefaultSerializerProvider: SerializerTable,
        polyBase2NamedSerializers: SerializerTable,
        polyBase2DefaultDeserializerProvider: SerializerTable
    ) {
        kind = 13
        primary = class2ContextualFactory
        secondary = polyBase2Serializers
        tertiary = polyBase2DefaultSerializerProvider
        quaternary = polyBase2NamedSerializers
        quinary = polyBase2DefaultDeserializerProvider
    }

    /**
     * Slot four gets the view's asset manager when the callback is a View; otherwise it is null
     * after the warning is logged.
     */
    constructor(callback: Drawable.Callback?) {
        kind = 9
        primary = ReusablePair<String>()
        secondary = HashMap<Any?, Any?>()
        tertiary = HashMap<Any?, Any?>()
        quinary = ".ttf"
        if (callback !is View) {
            LottieLogger.warning("LottieDrawable must be inside of a view for images to work.")
            quaternary = null
        } else {
            quaternary = callback.context.assets
        }
    }

    /**
     * Binding form returned by inflatePopupMore; the root goes into tertiary, which getRoot reads
     * for kind 4.
     */
    constructor(
        t: ConstraintLayout,
        tabLayout: LinearLayout,
        q: LinearLayout,
        rv: LinearLayout,
        viewPager2: View
    ) {
        kind = 4
        tertiary = t
        primary = tabLayout
        secondary = q
        quaternary = rv
        quinary = viewPager2
    }

    /**
     * For kind 5 the root sits in secondary, which the else branch of getRoot reads.
     */
    constructor(
        c: ConstraintLayout,
        tabLayout: AppCompatImageView,
        q: FrameLayout,
        rv: AppCompatEditText,
        viewPager2: LinearLayout,
    ) {
        kind = 5
        secondary = c
        tertiary = tabLayout
        quaternary = q
        quinary = rv
        primary = viewPager2
    }

    constructor(
        root: SubtitleNode,
        globalStyles: HashMap<String, Any?>,
        regions: HashMap<String, SubtitleRegion>,
        images: HashMap<String, String>
    ) {
        // Styles are stored as an unmodifiable view, so getCues can read them but not change them
        // through this field.
        kind = 16
        primary = root
        quaternary = regions
        quinary = images
        tertiary = Collections.unmodifiableMap(globalStyles)
        // A TreeSet both sorts and drops duplicate times, e.g. collected times 500, 0, 500, 1200
        // become the array [0, 500, 1200], which the binary search in getNextEventTimeIndex needs.
        val set = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(set, false)
        val times = LongArray(set.size)
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            times[i] = iterator.next()
            i++
        }
        secondary = times
    }

    constructor(
        t: LinearLayout,
        tabLayout: AppCompatImageView,
        q: LinearLayout,
        rv: TabLayout,
        viewPager2: ViewPager2
    ) {
        kind = NONE
        primary = t
        tertiary = tabLayout
        secondary = q
        quaternary = rv
        quinary = viewPager2
    }

    /**
     * Font-request form; the fourth slot holds the certificate list that toString prints.
     */
    constructor(
        providerAuthority: String,
        certificates: List<*>,
        providerPackage: String,
        query: String?
    ) {
        kind = 10
        primary = providerAuthority
        secondary = providerPackage
        tertiary = query
        quaternary = certificates
        // An identifier joined with hyphens; a null query becomes the text null, so authority a,
        // package b and no query give a-b-null.
        quinary = "$providerAuthority-$providerPackage-$query"
    }

    constructor(factory: DefaultExtractorsFactory) {
        kind = 14
        primary = factory
        secondary = HashMap<Any?, Any?>()
        tertiary = HashSet<Any?>()
        quaternary = HashMap<Any?, Any?>()
    }

    /**
     * Reads context, toast, current popup, handler and timer task from slots one to five as
     * createToast set them. Outside a restricted keyguard, or with a non-Activity context, it
     * hands off to the fallback task instead.
     */
    fun showToast() {
        val toast = secondary as Toast?
        val fallback = HideToastTask(this, 1)
        // Any Exception below is caught and the fallback is run instead, so a failure before any
        // fallback.run() call still shows something.
        try {
            // A null context makes the non-null cast below throw, which the outer catch turns into
            // a fallback run.
            val context = primary as Context?
            val keyguardManager = context?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // The popup window is only used while the keyguard restricts input.
            if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                fallback.run()
                return
            }

            val popupWindow = tertiary as PopupWindow?
            if (popupWindow != null) {
                // Any popup from an earlier call is dismissed first so two never show at once.
                popupWindow.dismiss()
                tertiary = null
            }

            if (context !is Activity) {
                fallback.run()
                return
            }
            val toastView = toast!!.view
            try {
                // A finishing Activity is routed through the same catch as a rejected window
                // token.
                if (context.isFinishing()) {
                    throw WindowManager.BadTokenException("window finishing")
                }
                val widthPixels: Int = context.resources.displayMetrics.widthPixels
                val heightPixels: Int = context.resources.displayMetrics.heightPixels
                // Measuring with AT_MOST against the screen size keeps the popup no larger than
                // the display.
                toastView!!.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        widthPixels,
                        View.MeasureSpec.AT_MOST
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        heightPixels,
                        View.MeasureSpec.AT_MOST
                    )
                )

                // The final false makes the popup non-focusable, so it does not take input from
                // the window below.
                val popup = PopupWindow(
                    toastView,
                    toastView.measuredWidth,
                    toastView.measuredHeight,
                    false
                )
                tertiary = popup

                popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popup.animationStyle = android.R.style.Animation_Toast
                val rootView: View = context.getWindow().decorView
                // The y offset is a sixth of the screen height above the bottom edge, e.g. 320 px
                // on a 1920 px tall display.
                popup.showAtLocation(
                    rootView, Gravity.BOTTOM, 0,
                    heightPixels / 6
                )
            } catch (e: WindowManager.BadTokenException) {
                tertiary = null
                fallback.run()
                return
            }
            val handler = quaternary as Handler
            val timerRunnable = quinary as HideToastTask
            try {
                // Removing the pending task first means repeated calls restart the countdown
                // instead of queueing several.
                handler.removeCallbacks(timerRunnable)
                val duration: Int = toast.duration
                // A duration of 0, which the LENGTH_SHORT toast from createToast has, waits 5000
                // ms; any other value is used directly as milliseconds.
                handler.postDelayed(timerRunnable, if (duration == 0) 5000L else duration.toLong())
            } catch (e: WindowManager.BadTokenException) {
                tertiary = null
                fallback.run()
            }
        } catch (e: Exception) {
            fallback.run()
        }
    }

    /**
     * Kinds 0 to 3 keep their root in primary and kind 4 in tertiary; every other kind is cast
     * from secondary, which throws if that slot is not a ConstraintLayout.
     */
    override fun getRoot(): View {
        return when (kind) {
            0 -> primary as LinearLayout
            1 -> primary as RelativeLayout
            2 -> primary as ConstraintLayout
            3 -> primary as ConstraintLayout
            4 -> tertiary as ConstraintLayout
            else -> secondary as ConstraintLayout
        }
    }

    fun bindSerializers(kClass: ClassReference, typeArgumentsSerializers: List<*>) {
        primary as SerializerTable
    }

    /**
     * Slots read through build() are resolved now, while the ones wrapped in a new CachingFactory
     * are passed on without being built yet.
     */
    override fun build(): Any? {
        return when (kind) {
            7 -> PackManager(
                (primary as CachingFactory).build() as PackStore,
                CachingFactory(DecorViewWrapper(secondary as ProviderWrapper, 18)),
                CachingFactory(DecorViewWrapper(tertiary as ProviderWrapper, 18)),
                (quaternary as CachingFactory).build() as SessionTracker,
                (quinary as CachingFactory).build() as PackLocator
            )
            else -> ViewAnimatorHolder(
                (primary as CachingFactory).build() as PackStore,
                CachingFactory(DecorViewWrapper(secondary as ProviderWrapper, 18)),
                (tertiary as CachingFactory).build() as PackDownloader,
                CachingFactory(DecorViewWrapper(quaternary as CachingFactory, 18)),
                (quinary as CachingFactory).build() as SessionTracker
            )
        }
    }

    override fun getEventTime(i : Int) : Long {
        return (secondary as LongArray)[i]
    }

    override fun getEventTimeCount(): Int {
        return (secondary as LongArray).size
    }

    /**
     * With both flags false, binarySearchCeil finds the first time strictly after l; with times
     * [0, 500, 1200], l = 500 gives 2 and l = 1200 gives 3, the array size, which becomes -1.
     */
    override fun getNextEventTimeIndex(l : Long) : Int {
        val d = secondary as LongArray
        val index = Util.binarySearchCeil(d,l,false,false)
        return if (index < d.size) { index } else { -1 }
    }

    /**
     * Image cues come first, in the order collectImages produced, then text cues, sorted by region
     * id through the TreeMap. Both kinds take their layout from the region map, and a region id
     * with no entry there throws on the non-null assertion.
     */
    override fun getCues(l: Long): MutableList<Any?> {
        val c = primary as SubtitleNode
        val list: MutableList<Pair<String, String>> = ArrayList()
        c.collectImages(l, c.regionId, list)
        val treeMap: TreeMap<String, SubtitleCueBuilder> = TreeMap()
        c.collectTexts(l, false, c.regionId, treeMap)
        val treeMap2 = quaternary as HashMap<String, SubtitleRegion>
        c.applyStyles(l, tertiary as Map<String, Any?>, treeMap2, c.regionId, treeMap)
        val arrayList: MutableList<Any?> = ArrayList<Any?>()
        val it = list.iterator()
        while (it.hasNext()) {
            val pair = it.next()
            // An image key not found in the images map is skipped rather than failing the whole
            // call.
            val imageString = (quinary as HashMap<String, String>)[pair.second]
                ?: continue
            val decode = Base64.decode(imageString, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            val region: SubtitleRegion = treeMap2[pair.first]!!
            arrayList.add(
                SubtitleCue(
                    null,
                    null,
                    null,
                    bitmap,
                    region.line,
                    0,
                    region.lineAnchor,
                    region.position,
                    0,
                    Int.MIN_VALUE,
                    -3.4028235E38f,
                    region.width,
                    region.height,
                    false,
                    -16777216,
                    region.verticalType,
                    0.0f
                )
            )
        }
        // Each builder's text is cleaned before the region's layout values are copied on and the
        // cue is built.
        for ((key, value) in treeMap) {
            val region: SubtitleRegion = treeMap2[key]!!
            val builder = value.text as SpannableStringBuilder
            // The span array is taken once up front; start and end are read just before each
            // removal, so earlier deletions do not shift the ranges used later.
            for (span in builder.getSpans(0, builder.length, StrippedSpan::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces, then trim spaces and line breaks at the edges and around line breaks.
            var i = 0
            while (i < builder.length) {
                if (builder[i] == ' ') {
                    val start = i + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val count = end - start
                    if (count > 0) {
                        builder.delete(i, count + i)
                    }
                }
                i++
            }
            // Traced on " a  \n  b ": collapsing gives " a \n b ", the steps below then give "a \n
            // b ", "a \nb ", "a \nb" and finally "a\nb".
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == '\n' && builder[i + 1] == ' ') {
                    builder.delete(i + 1, i + 2)
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == ' ' && builder[i + 1] == '\n') {
                    builder.delete(i, i + 1)
                }
                i++
            }
            // Only one trailing line break is removed; a text ending in two keeps the first of
            // them.
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            value.line = region.line
            value.lineType = region.lineType
            value.lineAnchor = region.lineAnchor
            value.position = region.position
            value.size = region.width
            value.textSize = region.textSize
            value.textSizeType = region.textSizeType
            value.verticalType = region.verticalType
            arrayList.add(value.build())
        }
        return arrayList
    }

    /**
     * Each of the five providers is resolved at the moment get is called, so every call yields a
     * new task from the providers' current results.
     */
    override fun get(): Any {
        return StoreEventTask(
            (primary as InstanceProvider).get() as Executor,
            (secondary as InstanceProvider).get() as BackendLookup,
            (tertiary as ValueSupplier).get() as WorkPlanner,
            (quaternary as InstanceProvider).get() as EventRepository,
            (quinary as InstanceProvider).get() as SyncGuard
        )
    }

    override fun toString(): String {
        // Only the font-request kind has a custom description; every other kind uses the default
        // Object form.
        if (kind != 10) {
            return super.toString()
        }
        val sb = StringBuilder()
        sb.append(
            "FontRequest {mProviderAuthority: " + (primary as String?) + ", mProviderPackage: "
                    + secondary as String? + ", mQuery: " + tertiary as String? + ", "
                    + "mCertificates:"
        )
        // Each inner list is one certificate set, printed in brackets with every byte array
        // Base64-encoded in quotes.
        for (i in quaternary as List<List<ByteArray>>) {
            sb.append(" [")
            for (j in i.indices) {
                sb.append(" \"")
                sb.append(Base64.encodeToString(i[j], Base64.DEFAULT))
                sb.append("\"")
            }
            sb.append(" ]")
        }
        sb.append("}")
        sb.append("mCertificatesArray: 0")
        return sb.toString()
    }


    companion object {
        const val NONE: Int =0

        @JvmStatic
        fun inflatePopupMore(factory: LayoutInflater): AppHelper {
            val root = factory.inflate(R.layout.layout_popup_more, null, false)
            var missingId = R.id.btn_delete
            val btnDelete = ViewLookup.findChild(R.id.btn_delete, root) as LinearLayout?
            if (btnDelete != null) {
                missingId = R.id.btn_edit
                val btnEdit = ViewLookup.findChild(R.id.btn_edit, root) as LinearLayout?
                if (btnEdit != null) {
                    missingId = R.id.btn_share
                    val btnShare = ViewLookup.findChild(R.id.btn_share, root) as LinearLayout?
                    if (btnShare != null) {
                        missingId = R.id.divider_share
                        val dividerShare = ViewLookup.findChild(R.id.divider_share, root) as View?
                        if (dividerShare != null) {
                            return AppHelper(
                                root as ConstraintLayout, btnDelete, btnEdit,
                                btnShare, dividerShare
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(
                missingId)))
        }

        @JvmStatic
        fun createToast(c: Context): AppHelper {
            val toast = Toast.makeText(c, R.string.no_application_found, Toast.LENGTH_SHORT)
            c.getString(R.string.no_application_found)
            val helper = AppHelper()
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, typically the main thread.
            helper.quaternary = Handler()
            helper.quinary = HideToastTask(helper, 0)
            helper.primary = c
            helper.secondary = toast
            // The context swap below is attempted only on API 25, and any failure is ignored.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                val toastView = toast.view
                val contextWrapperToast = ContextWrapperToast(c, 1)
                try {
                    // Swap the toast view's context through reflection.
                    val mContextField: Field = View::class.java.getDeclaredField("mContext")
                    mContextField.setAccessible(true)
                    mContextField.set(toastView, contextWrapperToast)
                } catch (e: Throwable) {
                    // The toast keeps its original context.
                }
            }
            return helper
        }

        @JvmStatic
        fun ensureDirectory(file: File, property: String): File {
            var nextFile = File(file, property)
            if (!nextFile.exists()) {
                nextFile.mkdir()
            }
            return nextFile
        }
    }
}
