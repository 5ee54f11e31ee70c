/*
 * Shows the stored AI video history as a list limited to image2video and face2fusion entries, and
 * follows at most one unfinished task at a time by polling a remote service. initData observes the
 * view model's media list, hands it to the RecyclerView configured in initRv, and calls
 * getCompleteTask for the first pending entry when no poll job is running. When a poll reports an
 * end state, the entity is written back through the view model's update and mPollingJob is
 * cleared. Row clicks open finished videos in VideoResultActivity, downloading and saving a local
 * copy first when needed. Delete removes the row locally and, for image2video, also asks the
 * server to drop the task.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.dylanc.longan.toast
import com.google.android.material.imageview.ShapeableImageView
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.databinding.FragmentAiMediaHistoryBinding
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.http.DownloaderUtil
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.repository.FaceFusionCheckRepository
import com.garnotra.create.app.repository.VideoCheckRepository
import com.garnotra.create.app.ui.activity.VideoResultActivity
import com.garnotra.create.app.ui.view.LoadingSimpleDialog
import com.garnotra.create.app.ui.viewmodel.AIMediaViewModel
import com.garnotra.create.app.util.DataStatus
import com.garnotra.create.app.util.MD5Util
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.extend.dip2px
import com.qxq.utils.QxqLogUtil
import com.rallalio.baselib.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Hilt generates Hilt_AIMediaHistoryFragment, which extends the BaseFragment named here and
 * receives the view-binding inflate function; initView and initData override that base class.
 */
@AndroidEntryPoint(BaseFragment::class)
class AIMediaHistoryFragment :
    Hilt_AIMediaHistoryFragment<FragmentAiMediaHistoryBinding>(FragmentAiMediaHistoryBinding::inflate) {
    private val TAG = "AIMediaHistoryFragment"
    private val mViewModel: AIMediaViewModel by viewModels()
    /**
     * Holds the running poll from getCompleteTask, or null when none runs; initData reads it
     * before starting a poll, and the poll resets it itself once its task ends.
     */
    private var mPollingJob: Job? = null
    /**
     * Lazy because requireContext needs an attached fragment; the builder is first built on a row
     * click that needs a download.
     */
    private val loadingDialog: LoadingSimpleDialog.Builder by lazy{
        LoadingSimpleDialog.Builder(
            requireContext()
        )
    }
    /**
     * Both repositories share RetrofitClient.api; getCompleteTask calls close on one of them when
     * its poll ends or gets an unusable reply.
     */
    private val mVideoCheckRepo: VideoCheckRepository =
        VideoCheckRepository(RetrofitClient.api)
    private val mFaceFusionRepo: FaceFusionCheckRepository =
        FaceFusionCheckRepository(RetrofitClient.api)

    override fun initView() {
        initRv()
    }

    override fun initData() {
        mViewModel.mediasList.observe(viewLifecycleOwner) {
            if (it.status == DataStatus.Status.SUCCESS) {
                // Rows appear in the reverse of the view model's order, e.g. [a, b, c] becomes [c,
                // b, a]; null data stays null.
                var data = it.data?.filter { bean ->
                    bean.mType == "image2video" || bean.mType == "face2fusion"
                }?.reversed()

                // The models are set before the pending check, so rows show whether or not a poll
                // starts.
                binding.rvHistory.setModels(data)
                if (!data.isNullOrEmpty()) {
                    // The first pending entry in display order is polled, so for [c pending,
                    // a pending] c is followed first and a once c has ended.
                    var invalidTask =
                        data.find { bean -> bean.taskStatus == "processing" || bean.taskStatus == "submitted" }
                    if (invalidTask != null) {
                        // Polling starts only while mPollingJob is null; it is set back to null
                        // when the polled task ends, so one polling job runs at a time.
                        if (mPollingJob == null) getCompleteTask(invalidTask)
                    }
                }
            }
        }
    }

    private fun initRv() {
        binding.rvHistory.linear().setup {
            addType<AIMediaEntity> { R.layout.item_midea_history }
            onBind {
                findView<TextView>(R.id.createTime).text = getModel<AIMediaEntity>().mTime

                if (getModel<AIMediaEntity>().mType == "face2fusion") {
                    findView<TextView>(R.id.typeName).text = "视频写真"
                } else {
                    findView<TextView>(R.id.typeName).text = "图片转视频"
                }

                // A recycled row may come from a finished task, which hid the status icon and mask.
                findView<ImageView>(R.id.ivStatus).visibility = View.VISIBLE
                findView<ShapeableImageView>(R.id.masks).visibility = View.VISIBLE
                // Pending and failed rows get a blurred copy of the decoded local thumbnail and
                // return early, keeping the status icon and mask visible; any other status, such
                // as succeed, falls through to the plain thumbnail below.
                when (getModel<AIMediaEntity>().taskStatus) {
                    "processing", "submitted" -> {
                        findView<TextView>(R.id.prompt).text = "视频生成需要时间，可离开等待"
                        findView<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_video_create_process)
                        Blurry.with(requireContext())
                            .radius(25)
                            .sampling(2)
                            .from(BitmapFactory.decodeFile(getModel<AIMediaEntity>().thumbnailPath))
                            .into(findView<ImageView>(R.id.thumbnail))
                        return@onBind
                    }

                    "failed" -> {
                        findView<TextView>(R.id.prompt).text = "生成失败，请更换照片"
                        findView<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.ic_video_create_fail)
                        Blurry.with(requireContext())
                            .radius(25)
                            .sampling(2)
                            .from(BitmapFactory.decodeFile(getModel<AIMediaEntity>().thumbnailPath))
                            .into(findView<ImageView>(R.id.thumbnail))
                        return@onBind
                    }
                }

                findView<TextView>(R.id.prompt).text = getModel<AIMediaEntity>().prompt

                // INVISIBLE rather than GONE, so the row keeps its layout size.
                findView<ImageView>(R.id.ivStatus).visibility = View.INVISIBLE
                findView<ShapeableImageView>(R.id.masks).visibility = View.INVISIBLE

                // Glide loads thumbnailPath directly, without the blur used for unfinished rows.
                Glide.with(requireContext())
                    .load(getModel<AIMediaEntity>().thumbnailPath)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 开启缓存策略
                    .into(findView<ImageView>(R.id.thumbnail))
            }

            // Only succeed and the two pending statuses react to a click; failed rows and any
            // other status do nothing.
            onClick(R.id.rootView) {
                if (getModel<AIMediaEntity>().taskStatus == "succeed") {
                    if (getModel<AIMediaEntity>().cachePath == ""){
                        // The dialog is dismissed at the end of the coroutine on both the success
                        // and the failure path.
                        loadingDialog.show()
                        // Taken before the download, as the row may be rebound to another task by then.
                        val model = getModel<AIMediaEntity>()
                        lifecycleScope.launch {
                            var result =
                                DownloaderUtil.downloadVideo(requireContext(), model.videoURL, "cache_video")

                            // A null result from downloadVideo takes the toast path and nothing is
                            // saved.
                            if (result != null) {
                                //保存本地地址到数据库
                                var dbEntity = model
                                // dbEntity is the same object as model, so the list's entity also
                                // carries the new cachePath, and later clicks on it take the
                                // branch that opens the stored file without downloading.
                                dbEntity.cachePath = result
                                mViewModel.update(dbEntity)

                                val intent = Intent(requireContext(), VideoResultActivity::class.java)
                                // false because the extra holds a local file path from the
                                // download.
                                intent.putExtra("video_url", result)
                                intent.putExtra("is_web_video", false)
                                intent.putExtra("TYPE", model.mType)
                                startActivity(intent)
                            }else{
                                requireActivity().toast("视频下载失败，视频可能已经过期")
                            }
                            loadingDialog.dismiss()
                        }
                    }else{
                        // A stored copy exists, so the video opens at once without the dialog.
                        val intent = Intent(requireContext(), VideoResultActivity::class.java)
                        intent.putExtra("video_url", getModel<AIMediaEntity>().cachePath)
                        intent.putExtra("is_web_video", false)
                        intent.putExtra("TYPE", getModel<AIMediaEntity>().mType)
                        startActivity(intent)
                    }

                }else if (getModel<AIMediaEntity>().taskStatus == "processing" || getModel<AIMediaEntity>().taskStatus == "submitted"){
                    // Pending tasks get the custom centered tip instead of opening anything.
                    showProcessTip()
                }
            }

            onClick(R.id.btnDelete) {
                // The local row is deleted first, whatever the server later answers.
                mViewModel.delete(getModel<AIMediaEntity>())

                if (getModel<AIMediaEntity>().mType == "image2video"){
                    lifecycleScope.launch {
                        // Timestamp is in seconds; the sign is an MD5 over the soft id, this
                        // timestamp string and a fixed suffix, and the same timestamp string is
                        // sent with it.
                        var timestamp = System.currentTimeMillis() / 1000
                        var sign =
                            MD5Util.md5(Constant.SOFT + timestamp.toString() + "SIGN_SECRET_PLACEHOLDER")
                        // flowOn(Dispatchers.IO) moves only the request off the main thread; catch
                        // and collect run in the launching scope.
                        flow {
                            emit(
                                RetrofitClient.api.deleteTask(
                                    Constant.SOFT,
                                    timestamp.toString(),
                                    sign,
                                    getModel<AIMediaEntity>().taskId,
                                    Utils.getJWT(requireContext())
                                )
                            )
                        }.flowOn(Dispatchers.IO)
                            .catch { e -> QxqLogUtil.e(TAG, e.toString()) }
                            .collect {
                                // A non-200 reply or a failed request is ignored, and the local
                                // row stays deleted.
                                if (it.code == 200){
                                    QxqLogUtil.e("111","删除成功")
                                }
                            }
                    }
                }

                // Shown at once, before the server request finishes.
                toast("删除成功")
            }
        }
    }

    /**
     * Polls the task of invalidObj until it succeeds or fails, choosing the repository by mType;
     * anything that is not image2video is treated as a face fusion task.
     */
    private fun getCompleteTask(invalidObj: AIMediaEntity) {
        // Launched in the fragment's lifecycleScope, so the poll is cancelled when the fragment is
        // destroyed, not when only its view goes.
        mPollingJob = lifecycleScope.launch {

            //如果是视频写真
            if (invalidObj.mType != "image2video") {
                // A failed request ends the poll; the task is followed again when the screen opens anew.
                mFaceFusionRepo.pollProgress(invalidObj.taskId).catch { e -> QxqLogUtil.e(TAG, e.toString()) }.collect {
                    // A reply without data or with a code other than 200 leads to close on the
                    // repository and no status change.
                    if (it.data != null && it.code == 200) {
                        val taskData = it.data!!
                        // 5 = failed, 7 = finished, any other code counts as still processing
                        val status = when (taskData.jobStatusCode) {
                            5 -> "failed"
                            7 -> "succeed"
                            else -> "processing"
                        }

                        // A processing result changes nothing and the collector waits for the next
                        // emission.
                        if (status == "failed" || status == "succeed") {
                            mFaceFusionRepo.close()
                            invalidObj.taskStatus = status

                            if (taskData.videoFaceFusionOutput != null) {
                                QxqLogUtil.e(TAG, taskData.videoFaceFusionOutput!!.videoUrl)
                                invalidObj.videoURL = taskData.videoFaceFusionOutput!!.videoUrl
                            }
                            // This poll ends here, so the list's next pending task can be polled.
                            mPollingJob?.cancel()
                            mPollingJob = null
                            // mPollingJob is cleared before update, so if the update refreshes the
                            // observed list, the observer finds no running job and can start on
                            // the next pending entry.
                            mViewModel.update(invalidObj)
                        }

                    } else {
                        mFaceFusionRepo.close()
                    }
                }
            } else {//图片转视频
                mVideoCheckRepo.pollProgress(
                    invalidObj.taskId,
                    Utils.getJWT(requireContext())
                ).catch { e -> QxqLogUtil.e(TAG, e.toString()) }.collect {
                    if (it.data != null && it.code == 200) {
                        val taskData = it.data!!
                        // Here the server's status string is used as-is, unlike the numeric code
                        // mapped in the face fusion branch.
                        val status = taskData.task_status
                        QxqLogUtil.e(TAG, status)
                        if (status == "failed" || status == "succeed") {
                            mVideoCheckRepo.close()
                            invalidObj.taskStatus = status

                            if (taskData.task_result != null) {
                                var task = taskData.task_result!!
                                QxqLogUtil.e(TAG, task.videos[0].url)
                                // Only the first video in the result is kept as videoURL.
                                invalidObj.videoURL = task.videos[0].url
                            }
                            // This poll ends here, so the list's next pending task can be polled.
                            mPollingJob?.cancel()
                            mPollingJob = null
                            mViewModel.update(invalidObj)
                        }

                    } else {
                        mVideoCheckRepo.close()
                    }
                }
            }
        }
    }

    /**
     * Builds a toast from the custom tip layout, centered and shifted 40dp down from the middle of
     * the screen.
     */
    fun showProcessTip() {
        val toast = Toast(requireContext())
        toast.view = (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.toast_video_process_tip, null
        )
        toast.setGravity(Gravity.CENTER, 0, 40f.dip2px(requireContext()))
        toast.show()
    }
}
