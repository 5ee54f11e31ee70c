/*
 * Subclassing TypeToken keeps List<FestivalDataBean> available at runtime, so Gson can parse such
 * lists.
 */
package com.garnotra.create.app.ui.fragment

import com.google.gson.reflect.TypeToken
import com.garnotra.create.app.bean.FestivalDataBean

class FestivalDataListType : TypeToken<List<FestivalDataBean>>()
