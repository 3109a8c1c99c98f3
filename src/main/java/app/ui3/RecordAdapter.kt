/*
 * Shows AutoPlayModel records as rows with name, creation date and duration, and wires each row's
 * controls to callbacks set by the owner. The row and the play button both reach itemClickListener
 * through AdapterClickListener, while the more button goes through ItemClickListener with the
 * holder.
 */
package app.ui3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.Repository
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel

import app.drum.ui.ActivityActionListener
import app.drum.ui.ItemClickListener
import app.fragments.PlaylistCallback
import app.util.TimeFormatter

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RecordAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  var items = ArrayList<AutoPlayModel>()
  /**
   * Rename listeners call update on it after changing a record's name.
   */
  val repository = Repository(context)

  var itemClickListener: ActivityActionListener? = null
  var moreClickListener: PlaylistCallback? = null
  /** Told the record picked from the popup list of records. */
  var onItemSelected: ((AutoPlayModel) -> Unit)? = null

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as RecordViewHolder
    val item = items[position]
    holder.nameView.text = item.name

    val timeCreate = item.timeCreate

    // Uses a 12-hour clock with an AM/PM marker, and a null creation time formats as epoch zero in
    // the device time zone.
    val format: DateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeCreate ?: 0L
    holder.dateView.text = format.format(calendar.time)

    // A null time leaves the duration text empty. 95000 ms shows 01:35 and 3660000 ms shows 61:00.
    val itemTime = item.time
    holder.durationView.text =
        itemTime?.let { TimeFormatter.formatDuration(it.toLong()) }

    // Positions are captured at bind time, so each listener acts on the row as it was when last
    // bound.
    holder.moreButton.setOnClickListener(
        ItemClickListener(holder, this, position, 2)
    )
    holder.itemView.setOnClickListener(
        AdapterClickListener(this, position, 0)
    )
    holder.playButton.setOnClickListener(
        AdapterClickListener(this, position, 1)
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view =
        LayoutInflater.from(parent.context).inflate(R.layout.record_item, parent, false)
    return RecordViewHolder(view)
  }
}
