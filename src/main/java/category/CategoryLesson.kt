package category

import com.google.gson.annotations.SerializedName

/*
 * CategoryLesson — a lesson category with its identifier and display name.
 */

data class CategoryLesson(
    @field:SerializedName("id")   val id:   String,
    @field:SerializedName("name") val name: String,
)
