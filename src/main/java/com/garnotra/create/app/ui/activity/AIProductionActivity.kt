/*
 * Submits an image-to-video or face-fusion job for the image passed in the intent, stores it in
 * the media history and follows it until it ends. initData sends the request on the IO dispatcher
 * and inserts an AIMediaEntity marked "submitted" once a task id comes back. It then starts
 * pollProgress, which collects the matching repository's progress flow and hands each emission to
 * onStatus. onStatus refreshes the label through showStatus. Only on "succeed" or "failed" does it
 * write the final status and video URL into that same entity object and save it through the view
 * model. On success it opens VideoResultActivity and finishes.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dylanc.longan.toast
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.UpLoadModel
import com.garnotra.create.app.databinding.ActivityAiProductionBinding
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.repository.FaceFusionCheckRepository
import com.garnotra.create.app.repository.VideoCheckRepository
import com.garnotra.create.app.ui.viewmodel.AIMediaViewModel
import com.garnotra.create.app.util.FileUtil
import com.garnotra.create.app.util.MD5Util
import com.garnotra.create.app.util.TimeUtil
import com.garnotra.create.app.util.Utils
import com.qxq.utils.QxqLogUtil
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.util.SystemBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频制作中：提交图生视频或视频写真任务，记入历史，并显示任务进度
 */
@AndroidEntryPoint(BaseActivity::class)
class AIProductionActivity : Hilt_AIProductionActivity<ActivityAiProductionBinding>(ActivityAiProductionBinding::inflate) {
    private val mViewModel: AIMediaViewModel by viewModels()
    /**
     * A missing extra means "image2video". Only "face2fusion" selects the face-fusion path; any
     * other value submits and polls as image-to-video.
     */
    private val type by lazy { intent.getStringExtra("TYPE") ?: "image2video" }
    private val uploadModel by lazy {
        // API 33 added the typed getParcelableExtra, and older releases use the untyped form. Both
        // give null when no "upload_model" extra was sent.
        if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("upload_model", UpLoadModel::class.java)
        else intent.getParcelableExtra<UpLoadModel>("upload_model")
    }

    override fun initView() {
        SystemBarUtil.immersiveStatusBar(window)
        SystemBarUtil.setTopInsets(binding.titleBar)
        binding.title.text = getString(if (type == "face2fusion") R.string.video_photo else R.string.ai_video)
        // The background shows the chosen image while the job runs; nothing is loaded without an
        // upload model.
        uploadModel?.let { Glide.with(this).load(it.image).into(binding.loadBg) }
    }

    override fun initData() {
        // With no upload model there is nothing to submit, so the screen closes. This compiles
        // because finish() returns Unit.
        val model = uploadModel ?: return finish()
        lifecycleScope.launch {
            val taskId = withContext(Dispatchers.IO) {
                // runCatching turns any exception from encoding or the request into a logged null.
                // A thrown error and a non-200 reply therefore end in the same failure branch
                // below.
                runCatching { if (type == "face2fusion") submitFaceFusion(model) else submitPic2Video(model) }
                    .onFailure { QxqLogUtil.e("AIProductionActivity", it.toString()) }.getOrNull()
            }
            // A null or empty id both count as a failed submit, and no history row is written.
            if (taskId.isNullOrEmpty()) {
                showStatus("failed")
                toast("任务提交失败，请稍后重试")
                return@launch
            }
            // For face fusion, model.prompt carries the template id (see submitFaceFusion), so
            // that history row stores an empty prompt.
            val entity = AIMediaEntity(
                taskId, "submitted", TimeUtil.format(LocalDateTime.now()), type,
                if (type == "image2video") model.prompt else "", model.image
            )
            mViewModel.insert(entity)
            showStatus(entity.taskStatus)
            pollProgress(entity)
        }
    }

    override fun initListener() {
        binding.btnReturn.setOnClickListener { finish() }
        binding.btnBack.setOnClickListener { finish() }
    }

    private suspend fun submitPic2Video(model: UpLoadModel): String? {
        // The time is in whole seconds. The sign is the MD5 of soft + time + a fixed string, so
        // both must come from this one value.
        val time = (System.currentTimeMillis() / 1000).toString()
        val params = linkedMapOf<String, Any?>(
            "sign" to MD5Util.md5(Constant.SOFT + time + "SIGN_SECRET_PLACEHOLDER"),
            "time" to time, "soft" to Constant.SOFT, "jwt" to Utils.getJWT(mContext)
        )
        // A null result from imageToBase64 goes into the map as is, since its values are Any?.
        params["image"] = FileUtil.imageToBase64(model.image)
        params["prompt"] = model.prompt
        params["negative_prompt"] = model.negative_prompt
        val result = RetrofitClient.api.pic2Video(params)
        // Any code other than 200, or a reply without data, gives null, which initData treats as a
        // failed submit.
        return if (result.code == 200) result.data?.task_id else null
    }

    private suspend fun submitFaceFusion(model: UpLoadModel): String? {
        // This request carries no time or sign. A null image becomes an empty string, and the
        // template id travels in model.prompt.
        val params = mapOf(
            "image" to (FileUtil.imageToBase64(model.image) ?: ""), "template_id" to model.prompt, "jwt" to Utils.getJWT(mContext)
        )
        val result = RetrofitClient.api.createVideoFaceFusionJob(params)
        return if (result.code == 200) result.data?.jobId else null
    }

    /**
     * Runs in lifecycleScope, so polling stops when the activity is destroyed.
     */
    private fun pollProgress(entity: AIMediaEntity) = lifecycleScope.launch {
        if (type == "face2fusion") {
            val repo = FaceFusionCheckRepository(RetrofitClient.api)
            // An error in the flow is only logged. The label keeps its last text and the entity is
            // not updated.
            repo.pollProgress(entity.taskId).catch { QxqLogUtil.e("AIProductionActivity", it.toString()) }.collect {
                val data = it.data
                // A non-200 reply or missing data closes the repository and skips this emission
                // without touching the status.
                if (it.code != 200 || data == null) return@collect repo.close()
                // Job status codes 5 and 7 are the only terminal ones. For example, code 3 maps to
                // "processing" and leaves the default label showing.
                val status = when (data.jobStatusCode) { 5 -> "failed"; 7 -> "succeed"; else -> "processing" }
                // The repository is closed before onStatus runs, so a terminal status stops
                // further polling even though this emission is still handled.
                if (status != "processing") repo.close()
                onStatus(entity, status, data.videoFaceFusionOutput?.videoUrl)
            }
        } else {
            val repo = VideoCheckRepository(RetrofitClient.api)
            // Unlike the face-fusion check, this poll also sends the jwt.
            repo.pollProgress(entity.taskId, Utils.getJWT(mContext)).catch { QxqLogUtil.e("AIProductionActivity", it.toString()) }.collect {
                val data = it.data
                if (it.code != 200 || data == null) return@collect repo.close()
                // task_status is passed through unchanged. Values other than "succeed" and
                // "failed" just keep polling.
                if (data.task_status == "succeed" || data.task_status == "failed") repo.close()
                // Only the first returned video's URL is kept.
                onStatus(entity, data.task_status, data.task_result?.videos?.firstOrNull()?.url)
            }
        }
    }

    private fun onStatus(entity: AIMediaEntity, status: String, videoUrl: String?) {
        showStatus(status)
        // Intermediate statuses change only the label; the entity and database stay as they are.
        if (status != "succeed" && status != "failed") return
        entity.taskStatus = status
        // A null URL leaves any earlier videoURL in place.
        videoUrl?.let { entity.videoURL = it }
        mViewModel.update(entity)
        if (status == "succeed") {
            // The result screen is told the URL is a web video and gets the task id. finish() then
            // removes this screen from the back stack.
            startActivity(Intent(this, VideoResultActivity::class.java).apply {
                putExtra("video_url", entity.videoURL)
                putExtra("is_web_video", true)
                putExtra("task_id", entity.taskId)
            })
            finish()
        }
    }

    private fun showStatus(status: String) {
        // "processing", "succeed" and any unknown status all show the default loading text.
        binding.loadTxt.text = when (status) {
            "submitted" -> "任务已提交，排队中…"
            "failed" -> "生成失败，请稍后重试"
            else -> getString(R.string.label_load_txt)
        }
        // On failure, the animation stops and the tips are hidden. Nothing restores them, because
        // the screen stays open on this state.
        if (status == "failed") {
            binding.loadingAV.cancelAnimation()
            binding.txtTips.visibility = View.GONE
        }
    }
}
