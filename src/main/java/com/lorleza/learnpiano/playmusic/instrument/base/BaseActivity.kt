package com.lorleza.learnpiano.playmusic.instrument.base

import androidx.appcompat.app.AppCompatActivity

/** The screens' common activity base. */
abstract class BaseActivity : AppCompatActivity()
