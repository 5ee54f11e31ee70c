/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, resolved against a base URL.
 * Most calls return their data wrapped in BaseBean. The two text-generation calls are marked
 * @Streaming and return a raw ResponseBody, which Retrofit does not buffer, so the caller must
 * read and close it. POST calls send either form fields from a map or multipart parts (the image
 * check). Many calls carry soft, time, sign or jwt values that the caller supplies. List calls
 * default to page 1 and 20 items per page where defaults are given. Retrofit leaves out any @Query
 * parameter whose value is null.
 */
package com.garnotra.create.app.http

import com.garnotra.create.app.bean.CategoryItemModel
import com.garnotra.create.app.bean.CheckWordResult
import com.garnotra.create.app.bean.DetailBean
import com.garnotra.create.app.bean.DiscoverItemModel
import com.garnotra.create.app.bean.FaceFusionCategoryModel
import com.garnotra.create.app.bean.FaceFusionJobSubmitModel
import com.garnotra.create.app.bean.FaceFusionTemplateModel
import com.garnotra.create.app.bean.FaceVideoJobModel
import com.garnotra.create.app.bean.FilterBean
import com.garnotra.create.app.bean.HomeTitleBean
import com.garnotra.create.app.bean.HotModelBean
import com.garnotra.create.app.bean.KeywordsBean
import com.garnotra.create.app.bean.MaterialBean
import com.garnotra.create.app.bean.Pic2VideoTaskModel
import com.garnotra.create.app.bean.PicToTextBean
import com.garnotra.create.app.bean.PictureCheckModel
import com.garnotra.create.app.bean.Text2ImageModel
import com.garnotra.create.app.bean.UserTasksModel
import com.garnotra.create.app.bean.WordListBean
import com.garnotra.create.app.bean.WriteDetailBean
import com.garnotra.create.app.http.bean.BaseBean

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * Each function suspends until the response is parsed. Changing a path or a query key here changes
 * the request that is sent.
 */
interface OkHttpApi {

    //图片内容审核
    @Multipart
    @POST("api/baidu/censor/image")
    suspend fun getCheckPic(
        @Part file: MultipartBody.Part?,
        @Part("soft") soft: RequestBody?,
        @Part("sign") sign: RequestBody?,
    ): BaseBean<PictureCheckModel>

    /**
     * Sends the text to be checked as a query parameter named text, not as a form body. If soft or
     * sign is null, that parameter is dropped from the URL.
     */
    @GET("api/baidu/censor/text")
   suspend fun checkWord(
        @Query("text") msg: String?,
        @Query("soft") soft: String?,
        @Query("sign") sign: String?,
    ): BaseBean<CheckWordResult>

    //自定义写作
    @Streaming
    @FormUrlEncoded
    @POST("api/v2/wenku/write/create-stream-custom")
   suspend fun getCustomMessage(@FieldMap map: Map<String, String>): ResponseBody

    //获取课件详情
    @GET("api/v2/ppt/ppt/detial")
   suspend fun getDetailData(
        @Query("soft") soft: String,
        @Query("id") id: Int,
        @Query("jwt") jwt: String
    ): BaseBean<DetailBean>

    //获取热门写作模型列表
    @GET("api/v2/wenku/write/applications")
    suspend fun getHotModelList(@Query("soft") soft: String): BaseBean<List<HotModelBean>>

    //获取课件列表
    @GET("api/v2/ppt/ppt/list")
   suspend fun getMaterialList(
        @Query("soft") soft: String,
        @Query("type") type: Int,
        @Query("category") category: Int?,
        @Query("keywords") searchWords: String?,
        @Query("pageSize") pageSize: Int = 20,
        @Query("page") page: Int = 1
    ): BaseBean<MaterialBean>

    /**
     * 创建文案
     */
    @Streaming
    @GET("api/v2/wenku/write/create-stream")
   suspend fun getCreatedText(
        @Query("soft") soft: String,
        @Query("id") id: String,
        @QueryMap queryParameters: Map<String, String>,
        @Query("time") time: String,
        @Query("sign") sign: String
    ): ResponseBody

    /**
     * Takes only soft and returns a FilterBean for the word section.
     */
    @GET("api/v2/wenku/word/filters")
    suspend fun getWordTab(@Query("soft") soft:String): BaseBean<FilterBean>

    /**
     * 获取OCR文字
     */
    @FormUrlEncoded
    @POST("api/ocr/b/accurate")
   suspend fun getOcrText(
        @FieldMap map: Map<String, String?>
    ): BaseBean<PicToTextBean>

    /**
     * Fetches categories from the ppt path, filtered by type. getMaterialList sends the same soft
     * and type query keys.
     */
    @GET("api/v2/ppt/ppt/category-list")
    suspend fun getKeywordsList(
        @Query("soft") soft:String,
        @Query("type") type:Int
    ): BaseBean<KeywordsBean>

    /**
     * Uses the lowercase key pagesize, unlike getMaterialList's pageSize, so each key must match
     * its own endpoint. Page and pageSize have no defaults here, and a null tab or keyword is left
     * out of the query.
     */
    @GET("api/v2/wenku/word/list")
    suspend fun getWordList(
        @Query("soft") soft: String,
        @Query("page") page: Int,
        @Query("pagesize") pageSize: Int,
        @Query("tab") tab: String?,
        @Query("keyword") keyword: String?
    ): BaseBean<WordListBean>

    /**
     * Returns the list directly inside BaseBean, with no paging wrapper.
     */
    @GET("api/data/ai-writer/category-list")
    suspend fun getHomeTitleList(@Query("soft") soft:String): BaseBean<List<HomeTitleBean>>

    /**
     * Looks up one writer kind by its integer id under the given soft.
     */
    @GET("api/data/ai-writer/kind")
    suspend fun getWriterDetails(@Query("soft") soft:String,@Query("id") id:Int): BaseBean<WriteDetailBean>

    //文生图
    @FormUrlEncoded
    @POST("api/v2/ai/volcengine/text2img")
    suspend fun text2Images(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): BaseBean<Text2ImageModel>

    //图生视频
    @FormUrlEncoded
    @POST("api/ai/kling/image2video")
    suspend fun pic2Video(
        @FieldMap map: MutableMap<String, Any?>
    ): BaseBean<Pic2VideoTaskModel>

    //检查 图生视频任务 是否完成
    @FormUrlEncoded
    @POST("api/ai/kling/image2video-check")
    suspend fun pic2VideoCheck(
        @FieldMap map: Map<String, String?>
    ): BaseBean<Pic2VideoTaskModel>

    //查询用户的视频任务
    @GET("api/ai/kling/tasks")
    suspend fun checkUserTask(
        @Query("soft") soft: String?,
        @Query("time") time: String?,
        @Query("sign") sign: String?,
        @Query("jwt") jwt: String?
    ): BaseBean<UserTasksModel>

    //删除视频任务
    @GET("api/ai/kling/delete-task")
    suspend fun deleteTask(
        @Query("soft") soft: String?,
        @Query("time") time: String?,
        @Query("sign") sign: String?,
        @Query("id") id: String?,
        @Query("jwt") jwt: String?
    ): BaseBean<String>

    //发现好玩列表
    @GET("api/data/klingai/list")
    suspend fun getDiscoverList(
        @Query("page") page: Int,
        @Query("pagesize") pagesize: Int = 20
    ): BaseBean<DiscoverItemModel>

    //发现分类列表
    @GET("api/data/klingai/list-v2")
    suspend fun getCategoryList(
        @Query("category_name") category: String,
        @Query("page") page: Int,
        @Query("pagesize") pageSize: Int = 20
    ): BaseBean<CategoryItemModel>

    //提交换脸视频任务
    @FormUrlEncoded
    @POST("api/q-cloud/video-facefusion/submit-video-face-fusion-job")
    suspend fun createVideoFaceFusionJob(
        @FieldMap map: Map<String, String>
    ): BaseBean<FaceFusionJobSubmitModel>

    //查询视频换脸任务的状态
    @GET("api/q-cloud/video-facefusion/query-video-face-fusion-job")
    suspend fun queryVideoFaceFusionJob(
        @Query("jobId") jobId: String?
    ): BaseBean<FaceVideoJobModel>

    //换脸模板分类列表
    @GET("api/q-cloud/video-facefusion/template-list-v2-categories")
    suspend fun getFaceFusionCategoryList(): BaseBean<FaceFusionCategoryModel>

    //换脸模板列表
    @GET("api/q-cloud/video-facefusion/template-list-v2")
    suspend fun getFaceFusionTemplateList(
        @Query("category") category: String,
        @Query("page") page: Int = 1,      // 默认值：第1页
        @Query("pagesize") pagesize: Int = 20 // 默认值：20条每页
    ): BaseBean<FaceFusionTemplateModel>
}
