/*
 * Drives a RecyclerView that mixes sound rows and native ad rows, choosing the row kind by item
 * id. A full bind draws each sound row's name, thumbnail and state icon from mData,
 * selectedPosition and the user's access level. Partial binds take string payloads and touch only
 * the tick, apply button and loading views. selectPosition moves the selection and sends such a
 * payload. Ad rows show an ad through BannerNativeAds, and AdCallbackListener reports the outcome
 * through resultCallback. mData and mContext are lateinit and must be set before the list is laid
 * out.
 */
package jalvenor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jalvenor.SoundItemClickListener as ItemClickListener
import app.viewbinding.AdLanguageBinding
import access.LessonAccessChecker
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAdView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import helpers.ActivityHelper

class SoundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backs every row, ad rows included; getItemCount and the binds read it directly, while
     * getData tolerates it being unset.
     */
    lateinit var mData: ArrayList<ChangeSoundModel>
    val adViewType = 1
    /**
     * Adapter position of the selected sound; -1 means none is selected.
     */
    var selectedPosition = -1
    /**
     * Holds the payload that selectPosition last sent with its change notifications.
     */
    var updateAction: String? = ""
    var clickListener: SoundsClickHandler? = null
    val BRAND = "Oreca"
    /**
     * Receives whether an ad row's ad loaded, together with the current items.
     */
    var resultCallback: ((Boolean, ArrayList<ChangeSoundModel>) -> Unit)? = null
    /**
     * Receives the bind position when an UPDATE_DOWNLOADED payload reaches the selected row.
     */
    var onDownloaded: ((Int) -> Unit)? = null
    /**
     * While mData is unset this returns a new empty list, so ad callbacks that fire early still
     * get a list.
     */
    fun getData(): ArrayList<ChangeSoundModel> {
        return if (::mData.isInitialized) mData else arrayListOf()
    }

    /**
     * Serves as the Glide context for thumbnails and must be assigned before the first full bind.
     */
    lateinit var mContext: JalveNorActivity
    /**
     * Sends UPDATE_DOWNLOADED so already bound rows take the partial-bind path. Row 0, the old
     * selection and the new one are refreshed: moving from 2 to 5 notifies 0, 2 and 5, so row 2
     * shows its apply button and row 5 its tick. A position of -1 changes only updateAction.
     */
    fun selectPosition(position: Int) {
        updateAction="UPDATE_DOWNLOADED"
        if(position!=-1){
            val previousSelected = selectedPosition
            selectedPosition = position
            notifyItemChanged(0,updateAction)
            notifyItemChanged(previousSelected, updateAction)
            notifyItemChanged(selectedPosition, updateAction)
        }

    }

    override fun getItemCount() = mData.size
    /**
     * Items with id 1000 become ad rows; every other item gets view type 0, which
     * onCreateViewHolder turns into a sound row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mData[position].id == 1000) adViewType else 0
    }

    /**
     * RecyclerView passes in the payloads sent with notifyItemChanged. With none, the super call
     * routes to the full bind below. Otherwise each string payload rewrites only the visibility of
     * the state views, comparing the holder's current position with selectedPosition.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is SoundViewHolder -> {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    for (payload in payloads) {
                        // The selected row shows the tick, and other downloaded rows show the
                        // apply button. Rows that are not downloaded are left as they were.
                        if (payload == "UPDATE_SELECTED") {
                            val applyButton = holder.applyButton
                            val loadingIndicator = holder.loadingIndicator
                            val stateImage = holder.stateImage
                            if (holder.absoluteAdapterPosition == selectedPosition) {
                                stateImage.visibility = View.VISIBLE
                                applyButton.visibility = View.GONE
                                stateImage.setImageResource(R.drawable.ic_tick_style_1)
                                loadingIndicator.visibility = View.GONE
                            } else if (mData[holder.absoluteAdapterPosition].isDownloaded) {
                                stateImage.visibility = View.GONE
                                applyButton.visibility = View.VISIBLE
                                loadingIndicator.visibility = View.GONE
                            }
                        }
                        else if (payload == "UPDATE_DOWNLOADED") {
                            // On the selected row this shows the tick and fires onDownloaded with
                            // the bind position; every other row, downloaded or not, shows the
                            // apply button.
                            val applyButton = holder.applyButton
                            val loadingIndicator = holder.loadingIndicator
                            val stateImage = holder.stateImage
                            if (holder.absoluteAdapterPosition == selectedPosition) {
                                loadingIndicator.visibility = View.GONE
                                stateImage.visibility = View.VISIBLE
                                applyButton.visibility = View.GONE
                                stateImage.setImageResource(R.drawable.ic_tick_style_1)
                                onDownloaded?.invoke(position)
                            } else {
                                stateImage.visibility = View.GONE
                                applyButton.visibility = View.VISIBLE
                                loadingIndicator.visibility = View.GONE
                            }
                        }
                        else if (payload == "UPDATE_DOWN_LOADING") {
                            // The spinner is shown only on the selected row.
                            val loadingIndicator = holder.loadingIndicator
                            if (holder.absoluteAdapterPosition == selectedPosition) {
                                loadingIndicator.visibility = View.VISIBLE
                            } else {
                                loadingIndicator.visibility = View.GONE
                            }
                        }
                        else if (payload == "UPDATE_SELECTED_PREVIEW_SOUND") {
                            if (holder.absoluteAdapterPosition == selectedPosition) {

                            }
                        }
                        else if (payload == "UPDATE_PREVIEW_SOUND_RELEASE") {

                        }

                    }
                }
            }

            is NativeAdViewHolder -> {
                // Ad rows show an ad again on every partial bind, each time with a new listener
                // tied to this adapter.
                val listener = AdCallbackListener(holder.adapter)
                val element = holder.binding.nativeAdView as NativeAdView
                BannerNativeAds.show(element, "space_screen_style_piano", listener)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Ad rows inflate the ad binding. Any other view type becomes a sound row, inflated from
        // item_change_sound without being attached to the parent.
        return if (viewType == adViewType) {
            val binding = AdLanguageBinding.inflate(inflater, parent)
            NativeAdViewHolder(this@SoundAdapter, binding)
        } else {
            val view = inflater.inflate(R.layout.item_change_sound, parent, false)
            SoundViewHolder(view)
        }
    }

    /**
     * Clears the thumbnail's Glide request so a recycled row does not show the image of its
     * previous item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is SoundViewHolder) {
            Glide.with(holder.itemView.context)
                .clear(holder.thumbImage)

        }
    }

    /**
     * Sets the name, loads the thumbnail through Glide, then picks the state views. A downloaded
     * item shows the tick when selected and the apply button otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SoundViewHolder -> {
                holder.nameText.text = mData[holder.absoluteAdapterPosition].nameSoundInGrid
                if (mData.size > position) {
                    Glide.with(mContext)
                        .load(mData[holder.absoluteAdapterPosition].imgVBackground)
                        .into(holder.thumbImage)
                    val isDownloaded = mData[holder.absoluteAdapterPosition].isDownloaded
                    val applyButton = holder.applyButton
                    val stateImage = holder.stateImage
                    if (isDownloaded) {
                        if (selectedPosition == position) {
                            stateImage.visibility = View.VISIBLE
                            applyButton.visibility = View.GONE
                            stateImage.setImageResource(R.drawable.ic_tick_style_1)
                        } else {
                            stateImage.visibility = View.GONE
                            applyButton.visibility = View.VISIBLE
                        }
                    } else {
                        // An item that is not downloaded shows a download icon. It gets the
                        // reward-ad variant only when the user lacks full access and the item's
                        // accessType is REWARDED_AD.
                        if(ActivityHelper.hasFullAccess(LessonAccessChecker.getInstance())) {
                            stateImage.visibility = View.VISIBLE
                            applyButton.visibility = View.GONE
                            stateImage.setImageResource(R.drawable.ic_download_01)
                        }else {
                            val accessType = mData[holder.absoluteAdapterPosition].accessType
                            if(accessType == AccessType.REWARDED_AD) {
                                stateImage.visibility = View.VISIBLE
                                applyButton.visibility = View.GONE
                                stateImage.setImageResource(R.drawable.ic_download_reward_01)
                            }else {
                                stateImage.visibility = View.VISIBLE
                                applyButton.visibility = View.GONE
                                stateImage.setImageResource(R.drawable.ic_download_01)
                            }
                        }

                    }
                    // Each full bind sets a new click listener that captures this adapter, the
                    // bound position and the holder. Partial binds keep the earlier listener.
                    holder.itemView.setOnClickListener(ItemClickListener(this,position,holder))
                }
            }

            is NativeAdViewHolder -> {
                val listener = AdCallbackListener(holder.adapter)
                // The row's view is cast to NativeAdView and filled under the same placement key
                // used in partial binds; the outcome reaches resultCallback through
                // AdCallbackListener.
                val element = holder.binding.nativeAdView as NativeAdView
                BannerNativeAds.show(element, "space_screen_style_piano", listener)
            }
        }
    }
}
