package app.lesson

import android.view.View
import app.dispatch2.MultiActionFunction
import com.lorleza.learnpiano.playmusic.instrument.R
import kotlinx.coroutines.delay

/**
 * Áp dụng điều kiện search theo tên bài hát,
 * cập nhật danh sách bài hát và header message.
 *
 * @param delayMs Thời gian delay trước khi thực hiện lọc
 * @param text Từ khóa tìm kiếm
 * @param onResult Callback trả về số lượng bài hát đã lọc
 */
suspend fun LessonListFragment.applySearchCoroutine(
    delayMs: Long,
    text: String?,
    onResult: MultiActionFunction?
) {
    // A cancel during this delay stops the search before searchText changes.
    delay(delayMs)

    searchText = text

    filterLessons(text)
    scrollToTop()

    val filteredSize = filteredLessons.size

    when {
        // The header shows only for non-blank text with at least one match. No match and blank
        // text both hide it.
        !text.isNullOrBlank() && filteredSize > 0 -> {
            val resText = this
                .getString(
                    R.string.the_result_for_the_song,
                    text
                )

            binding
                .tvSearchResult
                .apply {
                    setText(resText)
                    visibility = View.VISIBLE
                }
        }

        !text.isNullOrBlank() && filteredSize == 0 -> {
            binding
                .tvSearchResult
                .visibility = View.GONE
        }

        else -> {
            binding
                .tvSearchResult
                .visibility = View.GONE
        }
    }

    // The callback gets the filtered count even when the header is hidden.
    onResult?.invoke(filteredSize)
}
