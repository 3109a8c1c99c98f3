/*
 * Rebuilds the PREMIUM access type by consuming the placeholder int PREMIUM writes, which keeps
 * the parcel aligned, then returns the singleton.
 */
package piano.lessondata

import android.os.Parcel
import android.os.Parcelable

class PremiumAccessTypeCreator : Parcelable.Creator<LessonAccessType.PREMIUM> {
    override fun createFromParcel(parcel: Parcel): LessonAccessType.PREMIUM {
        parcel.readInt()
        return LessonAccessType.PREMIUM
    }
    override fun newArray(size: Int): Array<LessonAccessType.PREMIUM?> = arrayOfNulls(size)
}
