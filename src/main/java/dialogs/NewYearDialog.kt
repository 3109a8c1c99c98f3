package dialogs

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

/** Holds the bandwidth meter that is told each new network type. */
class NewYearDialog(@JvmField var session: DefaultBandwidthMeter? = null)
