package com.jk.fufeicommon.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A custom row of the mine tab: tapping it posts MINE_BUTTON_CLICK with [name]. */
@Parcelize
class FufeicommonMineButtonBean(val name: String, val title: String, val icon: Int) : Parcelable
