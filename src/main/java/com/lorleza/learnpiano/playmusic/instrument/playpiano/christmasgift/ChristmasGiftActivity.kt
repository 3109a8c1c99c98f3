package com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.christmas.adapter.ChristmasGiftAdapter
import app.popup.ClickDispatcher
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import com.oblabex.pianoview.utils.PianoThemeLoader

/**
 * The Christmas gift screen the piano opens: the Christmas piano themes, one a row, the stored
 * one ticked; applying a theme and going back run through the adapter's and the back button's
 * listeners.
 */
class ChristmasGiftActivity : BaseActivity() {

    lateinit var adapter: ChristmasGiftAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_christmas_gift)
        adapter = ChristmasGiftAdapter(this, this)
        val list = findViewById<RecyclerView>(R.id.rv_theme)
        list.layoutManager = GridLayoutManager(this, 1)
        list.adapter = adapter
        adapter.submitList(PianoThemeLoader.loadChristmasThemes(this))
        adapter.selectedPosition = getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE)
            .getInt("PREF_THEME_CHRISTMAS_PIANO", -1)
        findViewById<View>(R.id.btn_back).setOnClickListener(ClickDispatcher(this, 19))
    }
}
