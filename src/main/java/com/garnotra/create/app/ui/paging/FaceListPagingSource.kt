/*
 * Loads face fusion templates for one category page by page for the Paging library, fetching each
 * page through a Retrofit API whose responses pass through a decrypting interceptor. Keys are page
 * numbers starting at 1, and each load turns the server's template list and last-page count into
 * previous and next keys. Any exception becomes a load error.
 */
package com.garnotra.create.app.ui.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.garnotra.create.app.bean.FaceFusionTemplateModel
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor

class FaceListPagingSource(val category: String) : PagingSource<Int,FaceFusionTemplateModel.Template>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int,FaceFusionTemplateModel.Template> {
        //起始页码
        val page = params.key ?: 1
        return try {
            val loadSize: Int = params.loadSize
            val response =
                RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor())
                    .getFaceFusionTemplateList(category,page, loadSize)
            //获取当前页面的数据
            val questionList = response.data?.templateList ?: emptyList()
            // Page 1 gets a null previous key, so Paging never loads backward past the first page.
            val preKey = if (page > 1) page - 1 else null
            //获取总页数
            val totalPage = response.data!!.lastPage
            // Example: with lastPage 5, page 4 gets next key 5, while page 5 gets null and ends
            // the list.
            val nextKey = if (page < totalPage) page + 1 else null
            LoadResult.Page(questionList, preKey, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int,FaceFusionTemplateModel.Template>): Int? {
        // A null key sends a refresh through load with params.key null, which restarts at page 1.
        return null
    }
}
