/*
 * Restores a LOCK access type from the single int its writer stored as the unlock threshold.
 */
package piano.lessondata

import android.os.Parcel
import android.os.Parcelable

class LockAccessTypeCreator : Parcelable.Creator<LessonAccessType.LOCK> {
    override fun createFromParcel(parcel: Parcel): LessonAccessType.LOCK {
        return LessonAccessType.LOCK(parcel.readInt())
    }

    override fun newArray(size: Int): Array<LessonAccessType.LOCK?> = arrayOfNulls(size)
}
