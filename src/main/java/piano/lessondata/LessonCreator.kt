/*
 * Rebuilds a Lesson by reading values in exactly the order Lesson.writeToParcel wrote them. Any
 * mismatch shifts every later read.
 */
package piano.lessondata

import android.os.Parcel
import android.os.Parcelable
import category.DifficultyLevel

class LessonCreator : Parcelable.Creator<Lesson> {
    /**
     * Name, image file name and the part list are asserted non-null, so a parcel without them
     * throws NullPointerException. A difficulty flag of 0 gives null, and any other value passes
     * the following string to valueOf. Lesson's class loader lets readParcelable resolve the
     * LessonAccessType subtype.
     */
    override fun createFromParcel(parcel: Parcel): Lesson =
        Lesson(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readParcelable(Lesson::class.java.classLoader),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DifficultyLevel.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Lesson.ConfigTabPianoLessonHome?,
        )

    override fun newArray(size: Int): Array<Lesson?> = arrayOfNulls(size)
}
