/*
 * Pairs a name with an Int that @DrawableRes marks as a drawable id.
 */
package com.garnotra.create.app.bean

import androidx.annotation.DrawableRes

data class StyleBean(val name: String, @DrawableRes val icon: Int)
