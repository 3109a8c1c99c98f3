/*
 * Holds an AdLanguageBinding for a RecyclerView row whose root view is cast to FrameLayout.
 */
package adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.AdLanguageBinding

class BindingViewHolder(
    val binding: AdLanguageBinding,
) : RecyclerView.ViewHolder(binding.root as FrameLayout)
