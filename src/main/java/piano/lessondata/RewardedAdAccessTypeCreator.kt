/*
 * Rebuilds the REWARDED_AD access type by consuming the placeholder int REWARDED_AD writes, which
 * keeps the parcel aligned, then returns the singleton.
 */
package piano.lessondata

import android.os.Parcel
import android.os.Parcelable

class RewardedAdAccessTypeCreator : Parcelable.Creator<LessonAccessType.REWARDED_AD> {
    override fun createFromParcel(parcel: Parcel): LessonAccessType.REWARDED_AD {
        parcel.readInt()
        return LessonAccessType.REWARDED_AD
    }
    override fun newArray(size: Int): Array<LessonAccessType.REWARDED_AD?> = arrayOfNulls(size)
}
