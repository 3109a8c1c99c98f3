package com.torvaren.ads.lib.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen of the ads library.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
