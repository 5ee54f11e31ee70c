/*
 * Writes a two-level list of categories into an Android Parcel and rebuilds it from one. Each
 * category carries paging numbers and a list of samples. Writing goes top-down: the outer model
 * writes the category count and then each Category. Each Category writes its own fields, then its
 * sample count, then each SampleModel. Each CREATOR reads back in the same order and calls the
 * nested creator directly, so writer and reader field sequences must stay in lockstep.
 */
package com.garnotra.create.app.bean

import android.os.Parcel
import android.os.Parcelable

data class CategoryItemModel(
    val categoryList: List<Category>
):Parcelable {
    data class Category(
        val name: String,
        val headcount: Int,
        val style: String,
        val pagesize: Int,
        val page: Int,
        val total: Int,
        val last_page: Int,
        val list: List<SampleModel>
    ):Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(headcount)
            parcel.writeString(style)
            parcel.writeInt(pagesize)
            parcel.writeInt(page)
            parcel.writeInt(total)
            parcel.writeInt(last_page)
            // The sample count goes ahead of the samples so createFromParcel knows how many
            // SampleModel reads to make; an empty list writes just 0.
            parcel.writeInt(list.size)
            list.forEach { model ->
                model.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // Strings are read back as non-null, so a null in this slot throws
                // NullPointerException instead of producing a Category.
                val name = parcel.readString()!!
                val headcount = parcel.readInt()
                val style = parcel.readString()!!
                val pagesize = parcel.readInt()
                val page = parcel.readInt()
                val total = parcel.readInt()
                val lastPage = parcel.readInt()
                val listSize = parcel.readInt()
                // The list is presized to the count just read; for a count of 3 this makes three
                // SampleModel reads from the current parcel position.
                val list = ArrayList<SampleModel>(listSize).apply {
                    repeat(listSize) {
                        add(SampleModel.CREATOR.createFromParcel(parcel))
                    }
                }
                // Arguments follow constructor order, which matches the write order above, with
                // lastPage filling last_page.
                return Category(name, headcount, style, pagesize, page, total, lastPage, list)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SampleModel(
        var id: Int = 0,
        val category_name: String,
        val style: String,
        val headcount: Int,
        val cover: String,
        val video: String,
        val video_2s: String,
        val type: String,
        val content_type: String,
        val title: String,
        val prompt: String,
        val negative_prompt: String,
        val duration: String,
        val cfg: String,
        val kling_version: String,
        val priority: String,
        val width: Int,
        val height: Int
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here is the wire format: createFromParcel reads the same 18 values by
         * position, so adding or reordering a field must be done in both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(category_name)
            parcel.writeString(style)
            parcel.writeInt(headcount)
            parcel.writeString(cover)
            parcel.writeString(video)
            parcel.writeString(video_2s)
            parcel.writeString(type)
            parcel.writeString(content_type)
            parcel.writeString(title)
            parcel.writeString(prompt)
            parcel.writeString(negative_prompt)
            parcel.writeString(duration)
            parcel.writeString(cfg)
            parcel.writeString(kling_version)
            parcel.writeString(priority)
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        companion object CREATOR : Parcelable.Creator<SampleModel> {
            override fun createFromParcel(parcel: Parcel): SampleModel {
                // Each read feeds the next constructor parameter in order, including id, so the
                // default id of 0 is never used on this path.
                return SampleModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SampleModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This uses the same count-then-items layout as Category.list; an empty category list
        // writes only 0.
        parcel.writeInt(categoryList.size)
        categoryList.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CategoryItemModel> {
        override fun createFromParcel(parcel: Parcel): CategoryItemModel {
            val categorySize = parcel.readInt()
            val categoryList = ArrayList<Category>(categorySize).apply {
                repeat(categorySize) {
                    // Each call consumes one full Category, including its nested samples, and
                    // leaves the parcel positioned at the next Category.
                    add(Category.CREATOR.createFromParcel(parcel))
                }
            }
            return CategoryItemModel(categoryList)
        }

        override fun newArray(size: Int): Array<CategoryItemModel?> = arrayOfNulls(size)
    }
}
