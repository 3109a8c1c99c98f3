/*
 * Defines the theme catalogue as two tables of resource ids. listThemeItem gives the thumbnail
 * drawables in the order the picker shows them. listThemeNew maps each thumbnail to the full-size
 * mipmap background that is applied and stored when it is chosen. The adapter builds its rows from
 * the list and looks up the map on every tap.
 */
package com.lorleza.learnpiano.playmusic.instrument.theme.adapter

import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * Order here is the display order, because the map below is a HashMap and keeps no order. There
 * are 23 entries: seasonal ones first, then the default and the numbered backgrounds. Every id
 * added here must also be a key in listThemeNew, since the tap handler unwraps that lookup with !!
 * and would throw otherwise.
 */
val listThemeItem = listOf(
    R.drawable.iv_start_new_year,
    R.drawable.iv_new_year,
    R.drawable.iv_chrismert,
    R.drawable.iv_halloween_1,
    R.drawable.iv_halloween_2,
    R.drawable.iv_halloween_3,
    R.drawable.iv_halloween_4,
    R.drawable.bg_item_theme_default,
    R.drawable.bg_item_theme_1,
    R.drawable.bg_item_theme_2,
    R.drawable.bg_item_theme_3,
    R.drawable.bg_item_theme_4,
    R.drawable.bg_item_theme_5,
    R.drawable.bg_item_theme_6,
    R.drawable.bg_item_theme_7,
    R.drawable.bg_item_theme_8,
    R.drawable.bg_item_theme_9,
    R.drawable.bg_item_theme_10,
    R.drawable.bg_item_theme_11,
    R.drawable.bg_item_theme_12,
    R.drawable.bg_item_theme_13,
    R.drawable.bg_item_theme_14,
    R.drawable.bg_item_theme_15
)

/**
 * Keys are thumbnail drawable ids and values are mipmap ids, so the stored background is a value
 * from this map, not a list entry. For example, tapping bg_item_theme_3 stores bg_app_3.
 */
val listThemeNew = hashMapOf(
    R.drawable.iv_start_new_year  to R.mipmap.iv_frame_start_new_year,
    R.drawable.iv_new_year to R.mipmap.iv_frame_new_year,
    R.drawable.iv_chrismert to R.mipmap.iv_frame_chirstmert,
    R.drawable.iv_halloween_1 to R.mipmap.iv_halloween_12,
    R.drawable.iv_halloween_2 to R.mipmap.iv_halloween_22,
    R.drawable.iv_halloween_3 to R.mipmap.iv_halloween_33,
    R.drawable.iv_halloween_4 to R.mipmap.iv_halloween_44,
    R.drawable.bg_item_theme_default to R.mipmap.bg_app_default,
    R.drawable.bg_item_theme_1 to R.mipmap.bg_app_1,
    R.drawable.bg_item_theme_2 to R.mipmap.bg_app_2,
    R.drawable.bg_item_theme_3 to R.mipmap.bg_app_3,
    R.drawable.bg_item_theme_4 to R.mipmap.bg_app_4,
    R.drawable.bg_item_theme_5 to R.mipmap.bg_app_5,
    R.drawable.bg_item_theme_6 to R.mipmap.bg_app_6,
    R.drawable.bg_item_theme_7 to R.mipmap.bg_app_7,
    R.drawable.bg_item_theme_8 to R.mipmap.bg_app_8,
    R.drawable.bg_item_theme_9 to R.mipmap.bg_app_9,
    R.drawable.bg_item_theme_10 to R.mipmap.bg_app_10,
    R.drawable.bg_item_theme_11 to R.mipmap.bg_app_11,
    R.drawable.bg_item_theme_12 to R.mipmap.bg_app_12,
    R.drawable.bg_item_theme_13 to R.mipmap.bg_app_13,
    R.drawable.bg_item_theme_14 to R.mipmap.bg_app_14,
    R.drawable.bg_item_theme_15 to R.mipmap.bg_app_15
)
