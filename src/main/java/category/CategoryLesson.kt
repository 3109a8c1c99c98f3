package category

import com.google.gson.annotations.SerializedName as c_2

/*
 * CategoryLesson — a lesson category with its identifier and display name.
 */

data class CategoryLesson(
    @field:c_2("id")   val id:   String,
    @field:c_2("name") val name: String,
)
