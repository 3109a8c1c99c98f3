package com.lorleza.learnpiano.playmusic.instrument.payment

/**
 * All behaviour comes from PaymentActivity; this only adds DEFAULT_VARIANT 0.
 */
class PaymentLandActivity : PaymentActivity() {

    companion object {
        const val DEFAULT_VARIANT = 0
    }
}
