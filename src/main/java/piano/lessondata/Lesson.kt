/*
 * Describes one piano lesson, with its files, its access rule and optional home-tab settings, and
 * moves it between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and LessonCreator reads them back in that same order, so adding, removing or reordering a
 * property means changing both. The access type travels as a nested Parcelable, the difficulty as
 * a presence flag plus the enum name, and the home-tab config as a Serializable. equals and
 * hashCode cover every property, so a parcelled copy compares equal to its source.
 */
package piano.lessondata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import category.DifficultyLevel
import java.io.Serializable

@Keep
data class Lesson(
    val id: Int,
    val name: String,
    val accessType: LessonAccessType? = null,
    val imageFileName: String,
    val partDataFileName: List<String>,
    val filePath: String? = null,
    val fullDataFileName: String? = null,
    val difficultyLevel: DifficultyLevel? = null,
    val tag: String? = null,
    val thumbFileName: String? = null,
    val categoryId: String? = null,
    val configTabPianoLessonHome: ConfigTabPianoLessonHome? = null,
) : Parcelable {

    /**
     * A null filePath marks a lesson bundled in assets, and any non-null path counts as a
     * non-asset lesson.
     */
    fun isFromAssets(): Boolean {
        return filePath == null
    }

    fun isOnePart(): Boolean {
        return partDataFileName.size == 1
    }

    fun isOnePlayAvailable(): Boolean {
        return fullDataFileName != null
    }

    /**
     * Asset lessons report one part per entry in partDataFileName, and all others report 1. Three
     * names with a null filePath give 3, while the same names with a filePath set give 1.
     */
    fun numberOfPart(): Int {
        return if (isFromAssets()) partDataFileName.size else 1
    }

    /**
     * Configuration specific for tab piano lesson home
     * @param show a lesson should be show in lesson list or not
     * **/
    @Keep
    data class ConfigTabPianoLessonHome(
        val show: Boolean,
        @SerializedName("sortOrderInCategory")
        val sortOrderInCategory: Int,
    ) : Serializable

    /**
     * Compares all twelve properties in declaration order. partDataFileName is a List, so it
     * matches by content, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Lesson

        if (id != other.id) return false
        if (name != other.name) return false
        if (accessType != other.accessType) return false
        if (imageFileName != other.imageFileName) return false
        if (partDataFileName != other.partDataFileName) return false
        if (filePath != other.filePath) return false
        if (fullDataFileName != other.fullDataFileName) return false
        if (difficultyLevel != other.difficultyLevel) return false
        if (tag != other.tag) return false
        if (thumbFileName != other.thumbFileName) return false
        if (categoryId != other.categoryId) return false
        if (configTabPianoLessonHome != other.configTabPianoLessonHome) return false

        return true
    }

    /**
     * Folds the same twelve properties as equals with multiplier 31 and counts each null as 0, so
     * equal lessons hash alike. Keep it in step with equals whenever properties change.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (accessType?.hashCode() ?: 0)
        result = 31 * result + imageFileName.hashCode()
        result = 31 * result + partDataFileName.hashCode()
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (fullDataFileName?.hashCode() ?: 0)
        result = 31 * result + (difficultyLevel?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (thumbFileName?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (configTabPianoLessonHome?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is a contract with LessonCreator.createFromParcel, which reads values
     * back by position with no field tags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // Written as a nested Parcelable so the reader can restore the exact LessonAccessType
        // subtype. Null is accepted.
        parcel.writeParcelable(accessType, flags)
        parcel.writeString(imageFileName)
        parcel.writeStringList(partDataFileName)
        parcel.writeString(filePath)
        parcel.writeString(fullDataFileName)
        // Presence flag followed by the enum constant's name
        difficultyLevel?.run {
            // Flag 1 tells the reader that a name string follows, and flag 0 means no difficulty
            // and no string.
            parcel.writeInt(1)
            // Inside run the receiver is the DifficultyLevel, so name here is the enum constant's
            // name, not the lesson's name.
            parcel.writeString(name)
        } ?: parcel.writeInt(0)
        parcel.writeString(tag)
        parcel.writeString(thumbFileName)
        parcel.writeString(categoryId)
        // Null is written too, and the reader casts the result back to a nullable
        // ConfigTabPianoLessonHome.
        parcel.writeSerializable(configTabPianoLessonHome)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lesson> = LessonCreator()
    }
}
