package com.lorleza.learnpiano.playmusic.instrument.base

/** Base of the screens that ask for runtime permissions; they handle the results themselves. */
abstract class BasePermissionActivity : BaseActivity()
