// Stands in for the maker's image picker library com.jk.imageSlected (not published): one picked image.
package com.jk.imageSlected

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ImagineBean(var filePath: String? = null) : Parcelable
