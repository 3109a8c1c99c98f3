/*
 * Lists the microphone recordings stored in the app's files directory, with an icon shown when
 * there are none. onCreateView builds the binding. onViewCreated then creates the adapter and its
 * two RecordListClickHandler callbacks and loads the list. refreshRecordings can be called again
 * later to reload from disk. onPause and onDestroy stop playback and release the player.
 */
package app.recordings

import io.reactivex.disposables.CompositeDisposable
import app.analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorleza.learnpiano.playmusic.instrument.R
import app.ui.binding.FrameRecyclerBinding
import app.mic.MicRecord
import app.mic.MicRecordAdapter
import java.io.File

class RecordingsFragment : Fragment() {

    var adapter: MicRecordAdapter? = null
    var disposables: CompositeDisposable? = null
    lateinit var binding: FrameRecyclerBinding
    /**
     * The single list that the adapter and the click handlers read and change by index.
     * refreshRecordings clears and refills it in place instead of replacing it.
     */
    val recordings = ArrayList<MicRecord>()

    override fun onDestroy() {
        // Releases the adapter's MediaPlayer and clears the reference, so the released player is
        // not reached through the holder again.
        adapter?.playerHolder?.let { holder ->
            val player = holder.player as MediaPlayer?
            player?.release()
            holder.player = null
        }
        disposables?.dispose()

        super.onDestroy()
    }

    override fun onPause() {
        if (adapter != null && adapter!!.durationFormat.value != null) adapter?.stopPlayback()
        // stop() throws IllegalStateException when the player is in a state that cannot be
        // stopped; the exception is printed and pausing continues.
        try {
            (adapter?.durationFormat?.value as MediaPlayer?)?.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mic_record, container, false)
        // missingId records which lookup failed, so the exception names that view. It starts at
        // the empty icon and moves to the RecyclerView once the icon is found.
        var missingId = R.id.layoutFileNotFound
        val emptyIcon = view.findViewById<View>(R.id.layoutFileNotFound) as ImageView?
        if (emptyIcon != null) {
            missingId = R.id.rcvManagerFile
            val recyclerView = view.findViewById<View>(R.id.rcvManagerFile) as RecyclerView?
            if (recyclerView != null) {
                // The root is cast to FrameLayout, so the layout's root view must be one.
                val layout = view as FrameLayout
                binding = FrameRecyclerBinding(layout, emptyIcon, recyclerView, 0)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshRecordings() {
        val dirPath = requireContext().filesDir.toString()
        val files: Array<File> = File(dirPath).listFiles()
        recordings.clear()
        for (file in files) {
            // The whole path is matched without regard to case, so "take1.AAC" qualifies, as would
            // any path containing those three letters anywhere.
            if (file.path.toString().lowercase().contains("aac")) {
                val record = MicRecord()
                record.file = file
                record.selected = false
                recordings.add(record)
            }
        }
        // The empty-state icon appears only when no matching file was found.
        binding.imgIcon.visibility = if (recordings.isEmpty()) View.VISIBLE else View.GONE
        adapter?.records = recordings
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent("SCREEN_MIC_RECORD")
        disposables = CompositeDisposable()
        adapter = MicRecordAdapter(requireContext())
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter
        adapter?.selectionCallback = RecordListClickHandler(this, 0)
        adapter?.completionCallback = RecordListClickHandler(this, 1)
        // Runs after the adapter exists, because refreshRecordings hands the list to it.
        refreshRecordings()
    }

}
