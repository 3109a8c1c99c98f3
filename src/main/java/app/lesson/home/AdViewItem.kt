/*
 * Carries an ad's FrameLayout as one kind of HomeEvent.
 */
package app.lesson.home

import android.widget.FrameLayout

class AdViewItem(val adView: FrameLayout) : HomeEvent()
