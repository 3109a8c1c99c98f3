/*
 * Caches the views of one sound row, looked up once by id when the holder is built. SoundAdapter's
 * full and partial binds can then toggle the thumbnail, state icon, apply button, name and loading
 * indicator without calling findViewById again.
 */
package jalvenor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lorleza.learnpiano.playmusic.instrument.R

class SoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbImage: ImageView = itemView.findViewById(R.id.img_thumb)
    val stateImage: ImageView =
        itemView.findViewById(R.id.img_state_sound)
    val applyButton: View =
        itemView.findViewById(R.id.btnApply)
    val nameText: TextView =
        itemView.findViewById(R.id.txt_name_sound)
    val loadingIndicator: CircularProgressIndicator =
        itemView.findViewById(R.id.loading)
}
