/*
 * Drives four different RecyclerView screens from one adapter: a language picker, two seasonal
 * subscription pickers and a theme picker. Which constructor runs decides the mode, and that mode
 * is stored once in viewType. Each constructor sets up the shared items list and a listener typed
 * only as Any, so every later method switches on viewType and casts items and holders to the types
 * that mode expects. getItemViewType picks a row kind within the mode, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder casts that holder back and fills it, so all three
 * switches must be changed together.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StyleItemBinding
import app.ads.ClickHandler
import app.ads.DispatchFunction
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity
import com.lorleza.learnpiano.playmusic.instrument.model.LanguageModel
import com.lorleza.learnpiano.playmusic.instrument.model.listThemeItem
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentChristmasActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentNewYearActivity
import com.lorleza.learnpiano.playmusic.instrument.theme.ThemeActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libPurchase.PurchaseSDK
import app.viewbinding.AdLanguageBinding
import compat.ColorCompat
import app.prefs.AppPrefs
import app.premium.PremiumOptionHolder
import app.premium.PremiumOptionViewHolder
import app.premium.SubscriptionSelection
import app.premium.SubscriptionSelectionItem
import themes.ThemeIconHolder
import themes.ThemeItem
import themes.ThemeViewHolder
import app.callback.ImageLoader
import app.viewbinding.ViewBinder

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed as BaseActivity, but some branches cast it to LanguageActivity or ThemeActivity, so it
     * must be the activity type of the constructor that was used.
     */
    val context: BaseActivity
    /**
     * Holds a DispatchFunction in language and theme modes and the activity itself in both payment
     * modes; nothing here calls it directly.
     */
    val listener: Any
    /**
     * The element type depends on the mode: LanguageModel for 0, SubscriptionSelection for 1,
     * SubscriptionSelectionItem for 2 and ThemeItem for 3; the unchecked casts in binding rely on
     * this.
     */
    val items: ArrayList<Any>

    // Which screen this adapter serves: 0 language, 1 Christmas payment, 2 New Year payment, 3 theme
    val viewType: Int

    // Constructor for language
    constructor(context: LanguageActivity, onLanguageSelected: DispatchFunction) {
        // Language mode: 16 language rows, plus one ad placeholder for users who are not premium.
        viewType = 0
        this.context = context
        this.listener = onLanguageSelected
        this.items = ArrayList<Any>()
        // The saved language code defaults to "en" when nothing is stored. Each row is marked
        // selected by exact string equality with it, so if the stored value were "de", no row
        // would start selected.
        val languageCurrent = AppPrefs.get(context).prefs.getString("PREF_CURRENT_LANGUAGE", "en")


        // English is always the first row, at index 0.
        items.add(
            LanguageModel(
                context.getString(R.string.locale_en),
                "en",
                R.drawable.ic_language_english,
                "en" == languageCurrent
            )
        )

        // The placeholder has an empty name, an empty code and image -1, and sits at index 1 right
        // after English. getItemViewType turns it into the native-ad row, so non-premium users see
        // 17 rows.
        if (!AdsSDK.isPremium()) {
            items.add(LanguageModel("", "", -1, false))
        }

        items.add(
            LanguageModel(
                context.getString(R.string.locale_ko),
                "ko",
                R.drawable.ic_ko_,
                "ko" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_pt),
                "pt",
                R.drawable.ic_language_portugal,
                "pt" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_es),
                "es",
                R.drawable.flag_esp,
                "es" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_jp),
                "ja",
                R.drawable.ic_flag_japan,
                "ja" == languageCurrent
            )
        )
        // This row stores the code "hsb", so it shows as selected only when the preference holds
        // exactly that string.
        items.add(
            LanguageModel(
                context.getString(R.string.locale_ge),
                "hsb",
                R.drawable.germany,
                "hsb" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_pl),
                "pl",
                R.drawable.flag_polish,
                "pl" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_it),
                "it",
                R.drawable.ic_flag_italian,
                "it" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_fr),
                "fr",
                R.drawable.flag_france,
                "fr" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_hi),
                "hi",
                R.drawable.flag_india,
                "hi" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_th),
                "th",
                R.drawable.flag_thailand,
                "th" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_uae),
                "ar",
                R.drawable.flag_uae,
                "ar" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_turkiye),
                "tr",
                R.drawable.flag_turkish,
                "tr" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_china),
                "zh",
                R.drawable.flag_china,
                "zh" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_dutch),
                "nl",
                R.drawable.flag_netherlands,
                "nl" == languageCurrent
            )
        )
        items.add(
            LanguageModel(
                context.getString(R.string.locale_vn),
                "vi",
                R.drawable.flag_vietnam,
                "vi" == languageCurrent
            )
        )
    }

    /**
     * Christmas payment mode: the activity is both context and listener, and items starts empty,
     * so the count is 0 until SubscriptionSelection rows are added.
     */
    constructor(context: PaymentChristmasActivity, listener: PaymentChristmasActivity) {
        viewType = 1
        this.context = context
        this.listener = listener
        this.items = ArrayList<Any>()
    }

    /**
     * New Year payment mode, built the same way; its rows must be SubscriptionSelectionItem,
     * because onBindViewHolder casts to that type.
     */
    constructor(context: PaymentNewYearActivity, listener: PaymentNewYearActivity) {
        viewType = 2
        this.context = context
        this.listener = listener
        this.items = ArrayList<Any>()
    }

    /**
     * Theme mode: one row per background resource in listThemeItem.
     */
    constructor(context: ThemeActivity, onSelected: DispatchFunction) {
        viewType = 3
        this.context = context
        this.listener = onSelected
        this.items = ArrayList<Any>()
        // The saved background resource id falls back to R.mipmap.bg_app_default when none is
        // stored.
        val currentResId = AppPrefs.get(context).prefs.getInt("PREF_CURRENT_BACKGROUND", R.mipmap.bg_app_default)

        // Every entry is converted with toInt() and compared with currentResId, and every
        // ThemeItem gets an icon holder, which the !! in onBindViewHolder depends on. If the list
        // holds ids A, B and C and the preference holds B, only B's holder starts selected.
        for (resId in listThemeItem) {
            val isSelected = resId.toInt() == currentResId
            val iconHolder = ThemeIconHolder()
            iconHolder.resId = resId.toInt()
            iconHolder.selected = isSelected
            val themeItem = ThemeItem()
            themeItem.icon = iconHolder
            items.add(themeItem)
        }
        notifyDataSetChanged()
    }

    // Theme-specific method
    fun updateSelection(selectedResId: Int) {
        // Each item is cast to ThemeItem, so this only works in theme mode. In one pass, every
        // icon becomes selected only if its resId equals selectedResId, which also clears the
        // previous choice. Items whose icon is null are skipped by let.
        for (item in items) {
            (item as ThemeItem).icon?.let {
                it.selected = (it!=null && it.resId == selectedResId)
            }
        }
        // Calls a full rebind, because any number of rows may have changed their selected flag.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Every mode returns items.size, including the ad placeholder row in language mode.
        when (viewType) {
            0 -> return items.size
            1 -> return items.size
            2 -> return items.size
            3 -> return items.size

        }
        return items.size

    }

    override fun getItemViewType(position: Int): Int {
        when (viewType) {
            0 -> {
                // Returns row type 1 only for the empty-named placeholder while the user is not
                // premium. isPremium is read on every call, so if premium turns on after
                // construction, the placeholder is typed 0 and binds as a blank language row.
                if (!AdsSDK.isPremium()&&(items[position] as LanguageModel).language.isEmpty()) {
                    return 1
                }
                return 0
            }

            // Both payment modes use the default type 0 for every row, and onCreateViewHolder
            // ignores the row type for them.
            1 -> return super.getItemViewType(position)
            2 -> return super.getItemViewType(position)
            3 -> {
                val item = items[position] as ThemeItem
                // Rows built by the theme constructor always have an icon, so they all get type 0.
                return if (item.icon != null) 0 else 1 // 0 when the item has an icon
            }

            else -> return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: (RecyclerView.ViewHolder), position: Int) {
        when (viewType) {
            0 -> {
                // HeaderViewHolder rows come from row type 0, and BindingViewHolder rows come from
                // row type 1.
                if (holder is HeaderViewHolder) {
                    val item = items[position] as LanguageModel
                    val itemView = holder.view
                    val layoutContainer: LinearLayout = itemView.findViewById(R.id.layoutContainer)
                    val img: ImageView = itemView.findViewById(R.id.imgLanguage)
                    val text: TextView = itemView.findViewById(R.id.txtLanguage)
                    text.text = item.language
                    // The -1 image sentinel marks the placeholder, and an image load is skipped
                    // for it.
                    if (item.img != -1) {
                        ImageLoader.loadImage(img, item.img)
                    }
                    // Both branches set the text colour and the background, so a recycled view
                    // that last showed the selected row does not keep the selected look.
                    if (item.isSelected) {
                        text.setTextColor(
                            ColorCompat.getColor(
                                holder.owner.context as LanguageActivity,
                                com.tech.libAds.R.color.white
                            )
                        )
                        layoutContainer
                            .setBackgroundResource(R.drawable.bg_language_selected)
                    } else {
                        text.setTextColor(
                            ColorCompat.getColor(
                                holder.owner.context as LanguageActivity,
                                com.tech.libAds.R.color.black
                            )
                        )
                        layoutContainer
                            .setBackgroundResource(R.drawable.bg_button_language)
                    }
                    // A new click listener is attached on each bind, carrying the current item and
                    // holder; the numeric argument differs by mode (0 here, 5 and 6 in the payment
                    // modes).
                    itemView.setOnClickListener(ItemClickListener(holder.owner, item, 0, holder))
                }else if (holder is BindingViewHolder) {
                    // The ad row fills its adView with a native ad, using the given placement key.
                    val adNative = holder.binding.adView
                    BannerNativeAds.show(adNative, "piano_native_language_3")
                }
            }

            1 -> {
                // This cast must match the holder created for mode 1 in onCreateViewHolder, or it
                // throws ClassCastException.
                holder as PremiumOptionViewHolder
                val selection = items[position] as SubscriptionSelection
                val binding = holder.binding
                // Keeps the text before the first "(": "Monthly (Pro)" becomes "Monthly " with a
                // trailing space, and a title with no "(" is shown whole.
                binding.tvFirst.text =
                    selection.item.title.split("(")[0]
                // The displayed price comes from PurchaseSDK for this product.
                var price = PurchaseSDK.getPrice(selection.item)

                binding.tvSecond.text=price
                // Picks the badge by product id: "piano_month" gets best bargain, "piano_week"
                // gets most used, and any other id gets recommended.
                if ((selection.item.productId == "piano_month")) {
                    ImageLoader.loadImage(
                        binding.imgFirst,
                        R.drawable.tv_des_christmas_best_bargain
                    )
                } else if ((selection.item.productId == "piano_week")) {
                    ImageLoader.loadImage(
                        binding.imgFirst,
                        R.drawable.tv_des_christmas_most_used
                    )
                } else {
                    ImageLoader.loadImage(
                        binding.imgFirst,
                        R.drawable.tv_des_christmas_recommened
                    )
                }
                // Uses INVISIBLE rather than GONE, so the view keeps its space; it is hidden for
                // productType "subs" and shown for any other type.
                binding.imgSecond.visibility =
                    if (((selection.item.productType == "subs"))) View.INVISIBLE else View.VISIBLE
                // In Christmas mode both text colours stay color_333333 whatever the selection;
                // only the background shows which row is selected.
                binding.tvSecond.setTextColor(
                    ColorCompat.getColor(
                        holder.listener.context as PaymentChristmasActivity, R.color.color_333333
                    )
                )
                binding.tvFirst.setTextColor(
                    ColorCompat.getColor(
                        holder.listener.context as PaymentChristmasActivity, R.color.color_333333
                    )
                )
                // Chooses the pressed or normal background from selected, and sets it on every
                // bind so recycled rows show the correct state.
                binding.layoutBottom.setBackgroundResource(if (selection.selected) R.drawable.bg_payment_christmas_press else R.drawable.bg_payment_christmas_normal)
                binding.layoutBottom
                    .setOnClickListener(
                        ItemClickListener(
                            holder.listener,
                            selection,
                            5,
                            holder
                        )
                    )
            }

            2 -> {
                // Same steps as mode 1, but with New Year drawables, SubscriptionSelectionItem
                // rows and PremiumOptionHolder, which must match what onCreateViewHolder builds
                // for mode 2.
                holder as PremiumOptionHolder
                val selection = items[position] as SubscriptionSelectionItem
                val binding = holder.binding
                // As in mode 1, only the text before the first "(" of the title is shown.
                binding.tvFirst.text =
                    selection.item.title.split("(")[0]
                var price = PurchaseSDK.getPrice(selection.item)

                binding.tvSecond.text=price
                // Uses the same product-id rule for the badge as mode 1, with New Year artwork.
                if ((selection.item.productId == "piano_month")) {
                    ImageLoader.loadImage(
                        binding.imgFirst,
                        R.drawable.tv_des_newyear_best_bargain
                    )
                } else if ((selection.item.productId == "piano_week")) {
                    ImageLoader.loadImage(
                        binding.imgFirst,
                        R.drawable.tv_des_newyear_most_used
                    )
                } else {
                    ImageLoader.loadImage(
                        binding.imgFirst,
                        R.drawable.tv_des_newyear_recommened
                    )
                }
                binding.imgSecond.visibility =
                    if (((selection.item.productType == "subs"))) View.INVISIBLE else View.VISIBLE
                // Khi selected: màu chữ phải tương phản với nền
                val colorTextPress = (if (selection.selected) R.color.color_333333 else com.tech.libAds.R.color.white)
                // Selected rows get color_333333 and unselected rows get white, applied to both
                // text views.
                binding.tvSecond.setTextColor(
                    ColorCompat.getColor(
                        holder.listener.context as PaymentNewYearActivity,
                        colorTextPress
                    )
                )
                binding.tvFirst.setTextColor(
                    ColorCompat.getColor(
                        holder.listener.context as PaymentNewYearActivity,
                        colorTextPress
                    )
                )
                // The background follows selected, as in mode 1, with New Year drawables.
                binding.layoutBottom.setBackgroundResource(if (selection.selected) R.drawable.bg_payment_newyear_press else R.drawable.bg_payment_newyear_normal)
                // The listener receives the selection object and the holder, with argument 6 in
                // this mode.
                binding.layoutBottom
                    .setOnClickListener(
                        ItemClickListener(
                            holder.listener,
                            selection,
                            6,
                            holder
                        )
                    )
            }

            else -> {

                // This branch handles mode 3 and any other mode value; only ThemeViewHolder rows
                // are filled.
                if (holder is ThemeViewHolder) {
                    val iconHolder = (items[position] as ThemeItem).icon
                    val itemView = holder.view
                    // The row is forced visible on every bind.
                    itemView.setVisibility(View.VISIBLE)
                    val ivIcon: ImageView = itemView.findViewById(R.id.imgTheme)
                    val ivCheck: ImageView = itemView.findViewById(R.id.imgCheck)
                    // The !! holds only for items whose icon is set, as the theme constructor
                    // guarantees; the check image follows the selected flag.
                    ivCheck.setImageResource(
                        if (iconHolder!!.selected) R.drawable.ic_theme_select else R.drawable.ic_theme_unselect
                    )
                    ImageLoader.loadImage(ivIcon, iconHolder.resId)
                    // The handler gets the same icon holder object that updateSelection later
                    // changes.
                    itemView.setOnClickListener(ClickHandler(14, iconHolder, holder.owner))
                }
            }
        }
    }

    /**
     * The viewType parameter is the row type from getItemViewType, while this.viewType is the
     * adapter mode; the when switches on the mode, and only mode 0 looks at the row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                // Row type 1 is the ad placeholder in language mode.
                if (viewType == 1) {
                    val adView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_ad_language, parent, false)
                        ?: throw NullPointerException("rootView")
                    // The inflated root must be a FrameLayout, or this cast throws; it is passed
                    // twice to AdLanguageBinding.
                    val layout = adView as FrameLayout
                    val binding = AdLanguageBinding(9, layout, layout)
                    return BindingViewHolder(binding)
                } else {
                    val layoutLanguageLayoutId = R.layout.item_language
                    // Inflates with the context cast to LanguageActivity, not with parent.context.
                    val itemView =
                        LayoutInflater.from(context as LanguageActivity).inflate(layoutLanguageLayoutId, parent, false)
                    return HeaderViewHolder(this, itemView)
                }

            }

            1 -> {
                // Builds the Christmas row binding by hand from the inflated layout.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subscription_christmas, parent, false)
                // Id of the child view looked up last, reported if it is missing
                var missingId = R.id.img_des
                // Each lookup runs only if the one before it succeeded, and missingId is updated
                // first. If img_des and img_sale_off are found but layoutContainer is not, the
                // exception names layoutContainer.
                val imgDes = ViewBinder.findChildViewById(R.id.img_des, itemView) as ImageView?
                if (imgDes != null) {
                    missingId = R.id.img_sale_off
                    val imgSaleOff = ViewBinder.findChildViewById(R.id.img_sale_off, itemView) as ImageView?
                    if (imgSaleOff != null) {
                        missingId = R.id.layoutContainer
                        val layoutContainer = ViewBinder.findChildViewById(R.id.layoutContainer, itemView) as LinearLayout?
                        if (layoutContainer != null) {
                            missingId = R.id.tv_name
                            val tvName = ViewBinder.findChildViewById(R.id.tv_name, itemView) as TextView?
                            if (tvName != null) {
                                missingId = R.id.tv_price
                                val tvPrice = ViewBinder.findChildViewById(R.id.tv_price, itemView) as TextView?
                                if (tvPrice != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws; the trailing 0 is passed through as given.
                                    val binding = StyleItemBinding(
                                        itemView as ConstraintLayout, imgDes, imgSaleOff,
                                        layoutContainer, tvName, tvPrice, 0
                                    )
                                    return PremiumOptionViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returned null.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }

            2 -> {
                // Same lookup chain as mode 1, but for the New Year layout; it ends in
                // PremiumOptionHolder, and StyleItemBinding gets 1 as its last argument.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subscription_newyear, parent, false)
                // Id of the child view looked up last, reported if it is missing
                var missingId = R.id.img_des
                val imgDes = ViewBinder.findChildViewById(R.id.img_des, itemView) as ImageView?
                if (imgDes != null) {
                    missingId = R.id.img_sale_off
                    val imgSaleOff = ViewBinder.findChildViewById(R.id.img_sale_off, itemView) as ImageView?
                    if (imgSaleOff != null) {
                        missingId = R.id.layoutContainer
                        val layoutContainer = ViewBinder.findChildViewById(R.id.layoutContainer, itemView) as LinearLayout?
                        if (layoutContainer != null) {
                            missingId = R.id.tv_name
                            val tvName = ViewBinder.findChildViewById(R.id.tv_name, itemView) as TextView?
                            if (tvName != null) {
                                missingId = R.id.tv_price
                                val tvPrice = ViewBinder.findChildViewById(R.id.tv_price, itemView) as TextView?
                                if (tvPrice != null) {
                                    val binding = StyleItemBinding(
                                        itemView as ConstraintLayout, imgDes, imgSaleOff,
                                        layoutContainer, tvName, tvPrice, 1
                                    )
                                    return PremiumOptionHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                // Reports the first required view that could not be found in the New Year layout.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }

            else -> {
                // Theme mode ignores the row type, so a row typed 1 (an item without an icon)
                // would still get a ThemeViewHolder.
                val layoutThemeResId = R.layout.item_theme

                // Inflates with the context cast to ThemeActivity, so this branch requires the
                // theme constructor.
                val itemView = LayoutInflater.from(context as ThemeActivity).inflate(layoutThemeResId, parent, false)
                return ThemeViewHolder(this, itemView)
            }
        }
    }
}
