package app.core

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.view.visible
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.utils.Tracking

/**
 * Shows a five-star rating dialog that cannot be closed by tapping outside it. Stars one to four
 * go to RateStarClickListener with indexes 0 to 3, while star five and the feedback text go to
 * RateClickListener with ids 0 and 1 and share the given listener. updateRating stores the chosen
 * count in rating, swaps the emoji and guide text, fills the stars and reveals the feedback
 * button. RateClickListener later reads rating to choose its path.
 */
class RateDialog(
    val activity: Activity,
    listener: Action?
) : Dialog(activity) {

    /**
     * Stays 0 until updateRating is called; RateClickListener treats 0 as no rating chosen.
     */
    var rating: Int = 0 // Lưu số sao được chọn

    /**
     * Keys 0 to 4 only; for any other rating the lookup returns null and the emoji and text are
     * left unchanged.
     */
    private val emojiByRating = mapOf(
        Pair(0, Pair(R.drawable.ic_emoji_rate_star_0, R.string.text_rate_0)),
        Pair(1, Pair(R.drawable.ic_emoji_rate_star_1, R.string.text_rate_1)),
        Pair(2, Pair(R.drawable.ic_emoji_rate_star_2, R.string.text_rate_2)),
        Pair(3, Pair(R.drawable.ic_emoji_rate_star_3, R.string.text_rate_3)),
        Pair(4, Pair(R.drawable.ic_emoji_rate_star_4, R.string.text_rate_4))
    ) as HashMap<Int, Pair<Int, Int>>

    private val guideText: TextView

    private val emojiImage: ImageView

    private val star1: ImageView
    private val star2: ImageView
    private val star3: ImageView
    private val star4: ImageView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rate)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.apply {
            setGravity(Gravity.CENTER)

            // Both orientations use the full width, unlike the pre-rate dialog's half width in
            // landscape.
            val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                WindowManager.LayoutParams.MATCH_PARENT
            } else {
                WindowManager.LayoutParams.MATCH_PARENT // tuỳ chỉnh nếu muốn
            }
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        guideText = findViewById(R.id.tv_guide)
        emojiImage = findViewById(R.id.img_emoji)

        star1 = findViewById(R.id.ic_star_1)
        star2 = findViewById(R.id.ic_star_2)
        star3 = findViewById(R.id.ic_star_3)
        star4 = findViewById(R.id.ic_star_4)
        // Star five is not kept in a field because updateRating never redraws it; tapping it goes
        // straight to the store path.
        val star5 = findViewById<ImageView>(R.id.ic_star_5)

        star1.setOnClickListener(RateStarClickListener(this, 0))
        star2.setOnClickListener(RateStarClickListener(this, 1))
        star3.setOnClickListener(RateStarClickListener(this, 2))
        star4.setOnClickListener(RateStarClickListener(this, 3))

        star5.setOnClickListener(RateClickListener(this, listener, 0))
        findViewById<View>(R.id.tv_feedback).setOnClickListener(RateClickListener(this, listener, 1))
        setCancelable(false) // không cho dismiss nếu bấm ngoài dialog
    }

    /**
     * Called with the number of lit stars; for example 3 lights stars one to three, shows the
     * star-3 emoji and text, and leaves star four inactive.
     */
    fun updateRating(stars: Int) {
        rating = stars

        val emojiData = emojiByRating[rating]
        emojiData?.let {
            val message = context.getString(it.second)
            guideText.text = message

            val emoji = it.first
            emojiImage.setImageResource(emoji)
        }
        // Cập nhật hình ảnh ngôi sao
        val icFive: Int = R.drawable.ic_star_inactive
        star1.setImageResource(if (stars >= 1) R.drawable.ic_star_press else icFive)
        star2.setImageResource(if (stars >= 2) R.drawable.ic_star_press else icFive)
        star3.setImageResource(if (stars >= 3) R.drawable.ic_star_press else icFive)
        star4.setImageResource(if (stars >= 4) R.drawable.ic_star_press else icFive)

        // The feedback button becomes visible only once a rating exists, which matches the rating
        // > 0 check in its click handler.
        findViewById<View>(R.id.tv_feedback).visible()
    }

    /**
     * Because the dialog is not cancelable, the base handler does not cancel it, so dismiss is
     * called here to let Back close it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    /**
     * Runs when the dialog is first shown, so the appear event is logged once per dialog instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Tracking.logEvent("app_rate_appear")
    }
}
