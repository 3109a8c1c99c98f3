/*
 * Holds a native ad row binding and the adapter that fills it.
 */
package app.prirenix.ui

import app.viewbinding.AdLanguageBinding
import androidx.recyclerview.widget.RecyclerView

class NativeAdViewHolder(val adapter: PrireNixAdapter, val binding: AdLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)
