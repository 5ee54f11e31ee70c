/*
 * Exposes the face-fusion templates of one category as a paged Flow, loaded in pages of 25 by
 * FaceListPagingSource.
 */
package com.garnotra.create.app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garnotra.create.app.bean.FaceFusionTemplateModel
import com.garnotra.create.app.ui.paging.FaceListPagingSource
import kotlinx.coroutines.flow.Flow

object FaceListRepository {
    private const val PAGE_SIZE = 25

    fun getFaceListData(category: String):Flow<PagingData<FaceFusionTemplateModel.Template>>{
        // The factory makes a new paging source each time the Pager needs one, for example after
        // invalidation.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { FaceListPagingSource(category)}
        ).flow
    }

}
