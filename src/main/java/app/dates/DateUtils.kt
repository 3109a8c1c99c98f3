package app.dates

import java.util.Calendar
import java.util.TimeZone

/** Dates of the date picker, in UTC. */
object DateUtils {
    /** Today at midnight, UTC. */
    @JvmStatic
    fun todayCalendar(): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }
}
