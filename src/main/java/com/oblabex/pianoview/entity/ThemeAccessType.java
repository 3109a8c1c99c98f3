/*
 * Access modes for a theme, read from JSON as "free", "premium" or "rewarded_ad".
 */
package com.oblabex.pianoview.entity;

import com.google.gson.annotations.SerializedName;

public enum ThemeAccessType {
    @SerializedName("free") FREE,
    @SerializedName("premium") PREMIUM,
    @SerializedName("rewarded_ad") REWARDED_AD
}
