/*
 * Rebuilds the FREE access type from a parcel by reading and discarding the placeholder int FREE
 * writes, then returning the singleton.
 */
package piano.lessondata

import android.os.Parcel
import android.os.Parcelable

class FreeAccessTypeCreator : Parcelable.Creator<LessonAccessType.FREE> {
    override fun createFromParcel(parcel: Parcel): LessonAccessType.FREE {
        parcel.readInt()
        return LessonAccessType.FREE
    }

    override fun newArray(size: Int): Array<LessonAccessType.FREE?> = arrayOfNulls(size)
}
