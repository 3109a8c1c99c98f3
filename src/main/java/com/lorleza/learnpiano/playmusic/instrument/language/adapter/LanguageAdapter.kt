/*
 * Builds a fixed list of sixteen languages, each with a display name, locale code and flag, and
 * shows it as a single-choice RecyclerView list. The stored language code is read once at
 * construction to mark the starting row; after that, selection lives only in the in-memory models.
 * A row tap first passes its locale code to onLanguageSelected, then moves the highlight to that
 * row and rebinds every row.
 */
package com.lorleza.learnpiano.playmusic.instrument.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorleza.learnpiano.playmusic.instrument.model.LanguageModel
import com.lorleza.learnpiano.playmusic.instrument.R
import app.prefs.AppPrefs as PrefManager

/**
 * onLanguageSelected receives the tapped row's locale code, not its label.
 */
class LanguageAdapter(
    private val mContext: Context,
    val onLanguageSelected: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows in display order; it is filled once in init and never resized, so positions
     * stay stable.
     */
    private var data: ArrayList<LanguageModel> = ArrayList()

    init {
        // Falls back to "en" when no code is stored, so on first launch the English row starts
        // selected; a stored code that matches none of the codes below leaves every row
        // unselected.
        val languageCurrent = PrefManager.getInstance(mContext).prefs.getString("PREF_CURRENT_LANGUAGE", "en")
        // Each entry's flag is true only when its locale code equals the stored one, and the codes
        // are distinct, so at most one row starts selected. The order of these calls is the order
        // shown on screen.
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_en),
                "en",
                R.drawable.ic_language_english,
                "en" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_ko),
                "ko",
                R.drawable.ic_ko_,
                "ko" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_pt),
                "pt",
                R.drawable.ic_language_portugal,
                "pt" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_es),
                "es",
                R.drawable.flag_esp,
                "es" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_jp),
                "ja",
                R.drawable.ic_flag_japan,
                "ja" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_ge),
                "hsb",
                R.drawable.germany,
                "hsb" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_pl),
                "pl",
                R.drawable.flag_polish,
                "pl" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_it),
                "it",
                R.drawable.ic_flag_italian,
                "it" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_fr),
                "fr",
                R.drawable.flag_france,
                "fr" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_hi),
                "hi",
                R.drawable.flag_india,
                "hi" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_th),
                "th",
                R.drawable.flag_thailand,
                "th" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_uae),
                "ar",
                R.drawable.flag_uae,
                "ar" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_turkiye),
                "tr",
                R.drawable.flag_turkish,
                languageCurrent == "tr"
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_china),
                "zh",
                R.drawable.flag_china,
                "zh" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_dutch),
                "nl",
                R.drawable.flag_netherlands,
                "nl" == languageCurrent
            )
        )
        data.add(
            LanguageModel(
                mContext.getString(R.string.locale_vn),
                "vi",
                R.drawable.flag_vietnam,
                "vi" == languageCurrent
            )
        )
    }

    /**
     * Keeps the single-selection rule by writing every row's flag: true only at position, false
     * elsewhere, so the old selection is cleared. For example, tapping position 3 while 0 was
     * selected changes rows 0 and 3. A position of -1 matches no row and clears them all.
     */
    private fun updateLanguage(position: Int) {
        for (i in 0 until data.size) {
            data[i].isSelected = i == position
        }
        // Every row is rebound because both the old and new selected rows change style, and the
        // old one's position is not tracked.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_language, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates LanguageViewHolder, so this check passes for every row.
        if (holder is LanguageViewHolder) {
            holder.onBind(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class LanguageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(language: LanguageModel) {
            val layout = view.findViewById(R.id.layoutContainer) as LinearLayout
            val img = view.findViewById(R.id.imgLanguage) as ImageView
            val txt = view.findViewById(R.id.txtLanguage) as TextView
            txt.text = language.language
            img.setImageResource(language.img)

            // Both branches set text color and background, so a recycled row never keeps the style
            // of the row it showed before.
            if (language.isSelected) {
                txt.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                layout.setBackgroundResource(R.drawable.bg_language_selected)
            } else {
                txt.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                layout.setBackgroundResource(R.drawable.bg_button_language)
            }
            // The listener is replaced on every bind, so it refers to the model currently shown;
            // the callback runs before the highlight moves.
            view.setOnClickListener {
                onLanguageSelected.invoke(language.locale)
                // layoutPosition is read at tap time, so it reflects where the row sits now rather
                // than when it was bound.
                updateLanguage(layoutPosition)
            }
        }
    }
}
