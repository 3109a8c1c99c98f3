/*
 * Models how a lesson may be opened: three fixed kinds as singletons, plus LOCK, which carries how
 * many completions unlock it. Each variant writes exactly one int, and its own creator reads
 * exactly one int back. This keeps the parcel aligned for the fields Lesson writes after the
 * access type.
 */
package piano.lessondata

import android.os.Parcel
import android.os.Parcelable

sealed class LessonAccessType : Parcelable {

    /**
     * As a data object, FREE gets a readable toString and equality, and its creator returns this
     * same instance.
     */
    data object FREE : LessonAccessType() {
        override fun describeContents() = 0
        // Placeholder value; the creator reads and discards it
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        /**
         * Declared on the object itself so that CREATOR compiles to a static field on the FREE
         * class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FREE> = FreeAccessTypeCreator()
    }

    data object REWARDED_AD : LessonAccessType() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<REWARDED_AD> = RewardedAdAccessTypeCreator()
    }

    data object PREMIUM : LessonAccessType() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<PREMIUM> = PremiumAccessTypeCreator()
    }

    data class LOCK(val completedNumberToUnlock: Int) : LessonAccessType() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The unlock threshold is LOCK's only state, so it is the single int stored, and
            // LockAccessTypeCreator reads it back.
            dest.writeInt(completedNumberToUnlock)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LOCK> = LockAccessTypeCreator()
        }
    }
}
