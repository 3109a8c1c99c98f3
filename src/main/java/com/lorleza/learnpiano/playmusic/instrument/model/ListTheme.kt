/*
 * Defines the selectable themes as drawable resource IDs, in an ordered list and in a map that
 * pairs each drawable with a raw resource. The list gives the theme order, and the map gives the
 * raw resource for a chosen drawable. Each of the 23 drawables in the list is also a key in the
 * map.
 */
package com.lorleza.learnpiano.playmusic.instrument.model

import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * List order is the display order, so index 0 is the auto theme. A new theme needs an entry here
 * and a matching key in listThemeNew.
 */
val listThemeItem = listOf(
    R.drawable.img_theme_auto,
    R.drawable.img_theme_default,
    R.drawable.img_theme_pink,
    R.drawable.img_theme_red,
    R.drawable.img_theme_yellow,
    R.drawable.img_theme_green,
    R.drawable.img_theme_black,
    R.drawable.bg_theme_1,
    R.drawable.bg_theme_default,
    R.drawable.bg_theme_2,
    R.drawable.bg_theme_3,
    R.drawable.bg_theme_4,
    R.drawable.bg_theme_5,
    R.drawable.bg_theme_6,
    R.drawable.bg_theme_7,
    R.drawable.bg_theme_8,
    R.drawable.bg_theme_9,
    R.drawable.img_theme_3,
    R.drawable.img_theme_4,
    R.drawable.img_theme_5,
    R.drawable.img_theme_6,
    R.drawable.img_theme_7,
    R.drawable.img_theme_8,
)

/**
 * A HashMap keeps no order, so iterate listThemeItem for ordering. Raw names do not follow
 * drawable names by number: for example, bg_theme_2 maps to theme_3.
 */
val listThemeNew =hashMapOf(
    R.drawable.img_theme_auto to R.raw.theme_auto,
    R.drawable.img_theme_default to R.raw.theme_default,
    R.drawable.img_theme_pink to R.raw.theme_pink,
    R.drawable.img_theme_red to R.raw.theme_red,
    R.drawable.img_theme_yellow to R.raw.theme_yellow,
    R.drawable.img_theme_green to R.raw.theme_green,
    R.drawable.img_theme_black to R.raw.theme_black,
    R.drawable.bg_theme_1 to R.raw.theme_1,
    R.drawable.bg_theme_default to R.raw.theme_2,
    R.drawable.bg_theme_2 to R.raw.theme_3,
    R.drawable.bg_theme_3 to R.raw.theme_4,
    R.drawable.bg_theme_4 to R.raw.theme_5,
    R.drawable.bg_theme_5 to R.raw.theme_6,
    R.drawable.bg_theme_6 to R.raw.theme_7,
    R.drawable.bg_theme_7 to R.raw.theme_8,
    R.drawable.bg_theme_8 to R.raw.theme_9,
    R.drawable.bg_theme_9 to R.raw.theme_10,
    R.drawable.img_theme_3 to R.raw.theme_11,
    R.drawable.img_theme_4 to R.raw.theme_12,
    R.drawable.img_theme_5 to R.raw.theme_13,
    R.drawable.img_theme_6 to R.raw.theme_14,
    R.drawable.img_theme_7 to R.raw.theme_15,
    R.drawable.img_theme_8 to R.raw.theme_16,
)
