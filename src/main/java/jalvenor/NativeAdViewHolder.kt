/*
 * Row holder for native ad rows, keeping the ad layout binding and the owning adapter.
 */
package jalvenor

import app.viewbinding.AdLanguageBinding
import androidx.recyclerview.widget.RecyclerView

class NativeAdViewHolder(val adapter: SoundAdapter, val binding: AdLanguageBinding) : RecyclerView.ViewHolder(binding.root) {

}
