/*
 * Lets the user pick one photo and write or choose a prompt, then hands both to
 * AIProductionActivity for video making, using the category the activity was started with. A
 * picked photo is size-checked and uploaded for a compliance check; its path goes into
 * uploadImagePath only when the server accepts it. The make button then runs a chain: login check,
 * then a VIP or one-time free gate, then gotoMakeVideo. From there checkIsTaskRun checks for a
 * running job, and checkText checks the prompt. uploadImagePath, negativePrompt and
 * statisticsParams are the state shared along this chain.
 */
package com.garnotra.create.app.ui.activity

import android.graphics.Bitmap
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.dylanc.longan.longToast
import com.dylanc.longan.toast
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.DiscoverItemModel
import com.garnotra.create.app.bean.PromptModel
import com.garnotra.create.app.bean.UpLoadModel
import com.garnotra.create.app.databinding.ActivityCreateVideoBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.repository.AIVideoRepository
import com.garnotra.create.app.ui.view.LoadingSimpleDialog
import com.garnotra.create.app.ui.view.PermissionDesDialog
import com.garnotra.create.app.util.FileUtil
import com.garnotra.create.app.util.GlideEngine
import com.garnotra.create.app.util.MD5Util
import com.garnotra.create.app.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.util.SystemBarUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 *description ：图生视频、拥抱视频创作
 */
class CreateVideoActivity : BaseActivity<ActivityCreateVideoBinding>(ActivityCreateVideoBinding::inflate) {

    /**
     * Read lazily from the start intent. getExtras matches it against the two Chinese category
     * names from the class comment; any other value, or null, leaves the prompt list empty and
     * statisticsParams blank.
     */
    private val category by lazy {
        this.intent.getStringExtra("category")
    }

    /**
     * Kept in a field so onDismiss of the permission listener can close the same dialog that
     * onPermissionDescription opened.
     */
    var desDialog: PermissionDesDialog.Builder? = null
    /**
     * Empty means no photo has passed the compliance check yet; gotoMakeVideo refuses to continue
     * while it is empty.
     */
    private var uploadImagePath = ""
    /**
     * Only filled from a discover sample; otherwise an empty string is sent in the UpLoadModel.
     */
    private var negativePrompt = ""
    /**
     * Passed to the login, VIP-check and VIP-page helpers; stays empty when the category matches
     * neither case.
     */
    private var statisticsParams = ""
    /**
     * Built once on first use and shared by every photo check; each path through onResult
     * dismisses it.
     */
    private val loadingDialog by lazy {
        LoadingSimpleDialog.Builder(this)
    }

    override fun initView() {
        SystemBarUtil.immersiveStatusBar(window)
        SystemBarUtil.setTopInsets(binding.titleBar)
        SystemBarUtil.setBottomInsets(binding.bottomLayout)
        initRv()
    }

    override fun initData() {
        getExtras()
    }

    /**
     * A discover sample only fills in the prompt and shows its cover. uploadImagePath stays empty,
     * so the user must still pick their own photo before making.
     */
    private fun getExtras() {
        //发现页面切换过来的
        intent.extras?.let {
            // API 33 added the type-safe getParcelable overload; older versions use the untyped
            // getter plus a safe cast, which yields null for a wrong type.
            val sample = if(Build.VERSION.SDK_INT>=33){
                it.getParcelable("discover_model",DiscoverItemModel.SampleModel::class.java)
            }else{
                it.getParcelable<Parcelable>("discover_model") as? DiscoverItemModel.SampleModel
            }
            // The built-in prompt list is hidden because the sample already supplies the prompt
            // text.
            sample?.apply {
                negativePrompt = sample.negative_prompt
                binding.etKeyword.setText(sample.prompt)
                binding.promptRv.visibility = View.GONE
                Glide.with(mContext).load(sample.cover).into(binding.ivAddedPic)
                binding.btnChangePic.visibility = View.VISIBLE
            }

        }
        // Only the first category sets a custom hint; the hug category keeps the layout's default
        // hint.
        when (category) {
            "图生视频" -> {
                //图生视频
                statisticsParams = "pic_video"
                // setModels fills the adapter that initRv configures; that adapter only knows how
                // to show PromptModel items.
                binding.promptRv.setModels(AIVideoRepository.getPicPromptData())
                binding.etKeyword.hint =
                    "请描述你想要生成的画面效果~\n例如:侧身微笑，慢慢转过身来，面对镜头"
            }
            "拥抱视频" -> {
                //拥抱视频
                statisticsParams = "hug"
                binding.promptRv.setModels(AIVideoRepository.getHugPromptData())
            }
        }
    }

    /**
     * Each prompt chip shows its short simpleName, while a tap puts the full prompt into the
     * editor.
     */
    private fun initRv() {
        binding.promptRv.linear().setup {
            addType<PromptModel> { R.layout.item_prompt }
            onBind {
                findView<TextView>(R.id.txtPrompt).text = getModel<PromptModel>().simpleName

            }

            onClick(R.id.txtPrompt) {
                binding.etKeyword.setText(getModel<PromptModel>().prompt)
                // Places the cursor after the inserted prompt so further typing appends to it.
                binding.etKeyword.setSelection(getModel<PromptModel>().prompt.length)
            }
        }

    }

    override fun initListener() {
        binding.btnReturn.setOnClickListener {
            finish()
        }
        binding.ivAddedPic.setOnClickListener {
            selectPhoto()
        }
        // The chain runs only after Utils.loginJudgement calls the block. VIP users always go
        // straight to gotoMakeVideo.
        binding.btnMake.setOnClickListener {
            Utils.loginJudgement(mContext,statisticsParams){
                if(Utils.isVip(mContext)){
                    gotoMakeVideo()
                }else{
                    // The stored flag defaults to true, so a non-VIP user's first tap goes
                    // through. It is then saved as false, and later non-VIP taps show the
                    // out-of-free toast and open the VIP page.
                    val isOld = Storage.getBoolean(mContext,"ai_video_free",true)
                    if(isOld){
                        gotoMakeVideo()
                        Storage.saveBoolean(mContext,"ai_video_free",false)
                    }else{
                        //非会员，不是第一次使用AI视频创作功能， 提示会员
                        mContext.toast(mContext.getString(R.string.out_of_free))
                        Utils.gotoVipPage(mContext,statisticsParams)
                    }
                }
            }
        }
        // Caps the prompt at 500 characters and keeps the counter view in step with the current
        // length.
        binding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Pasting 520 characters makes the text the first 500 with the cursor at the end.
                // The setText call fires this watcher again, but the length is then 500, so it
                // does not loop.
                if (charSequence.length > 500) {
                    binding.etKeyword.setText(charSequence.subSequence(0, 500))
                    binding.etKeyword.setSelection(500);
                }

            }

            // Runs after every change, including the truncation above, so the counter shows the
            // final length.
            override fun afterTextChanged(editable: Editable) {
                if(editable.toString()!=""){
                    binding.currentWords.text=editable.toString().length.toString()
                }else{
                    binding.currentWords.text="0"
                }

            }
        })
        binding.btnChangePic.setOnClickListener {
            selectPhoto()
        }
    }


    /**
     * Checks that a photo and a prompt are both present, in that order, before any network call is
     * made.
     */
    private fun gotoMakeVideo() {
        if (uploadImagePath == "") {
            toast("请先选择或拍摄一张您自己的图片")
            return
        }
        val prompt = binding.etKeyword.text.toString()
        if (prompt != "") {
            checkIsTaskRun(prompt)
        } else {
            toast("请先输入提示词")
        }
    }

    /**
     * Asks the server whether the prompt is acceptable. Only a compliant answer moves on to the
     * production screen.
     */
    private fun checkText(prompt: String) {
        lifecycleScope.launch {
            // The request is signed with an MD5 of the SOFT constant, the prompt and a fixed
            // suffix, so the prompt must be sent exactly as hashed.
            val sign = MD5Util.md5(Constant.SOFT+prompt+"SIGN_SECRET_PLACEHOLDER")
            flow {
                emit(
                    RetrofitClient.api.checkWord(
                        prompt,
                        Constant.SOFT,
                        sign
                    )
                )
            }.flowOn(Dispatchers.IO)
                .catch { mContext.toast(mContext.getString(R.string.error_msg)) }
                .collect {
                    //没有返回数据时直接提示不合规
                    if(it.data == null){
                        // A response with no data is treated the same as a rejected prompt.
                        mContext.toast(mContext.getString(R.string.the_prompt_not_compliant))
                    }else{
                        val result = it.data!!
                        if (result.conclusion == "合规") {
                            // Carries the approved image path, the prompt and the sample's
                            // negative prompt. The three empty strings and the trailing 1 are
                            // passed as they are.
                            val model =  UpLoadModel(
                                uploadImagePath,
                                prompt,
                                negativePrompt,
                                "",
                                "",
                                "",
                                1
                            )
                            val intent = Intent(this@CreateVideoActivity, AIProductionActivity::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable("upload_model", model)
                            // Both categories send the type image2video to the production screen.
                            bundle.putString("TYPE", "image2video")
                            intent.putExtras(bundle)
                            startActivity(intent)
                            // Closing this screen after launching stops the user from coming back
                            // and submitting the same job twice.
                            finish()
                        }else{
                            mContext.toast(mContext.getString(R.string.the_prompt_not_compliant))
                        }
                    }
                }
        }
    }

    /**
     * Opens the image-only gallery with a single selection. The chosen file is checked before
     * anything on screen changes.
     */
    private fun selectPhoto(){ PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(GlideEngine.createGlideEngine())
        .setPermissionDescriptionListener(object : OnPermissionDescriptionListener {
            override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>) {
                // Only the first requested permission decides which explanation dialog appears:
                // camera text for CAMERA, image-access text for anything else.
                desDialog = if (permissionArray[0] == "android.permission.CAMERA") {
                    PermissionDesDialog.Builder(fragment.requireContext()).setDes(
                        getString(R.string.camera_permission), getString(
                            R.string.app_name
                        ) + getString(R.string.camera_des)
                    )
                } else {
                    PermissionDesDialog.Builder(fragment.requireContext()).setDes(
                        getString(R.string.image_permission), getString(
                            R.string.app_name
                        ) + getString(R.string.image_des)
                    )
                }

                desDialog?.show()
            }

            override fun onDismiss(fragment: Fragment) {
                desDialog?.dismiss()
            }
        })
        .setMaxSelectNum(1)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            // Shows the loading dialog and switches to IO for the size check and upload. Every
            // branch dismisses the dialog on the main thread. result[0] relies on
            // setMaxSelectNum(1) with at least one pick.
            override fun onResult(result: ArrayList<LocalMedia>) {
                loadingDialog.show()
                lifecycleScope.launch(Dispatchers.IO) {
                    // An oversize file stops here with a toast; the upload block below is skipped
                    // by the same flag.
                    val isOver = FileUtil.isOverSize(result[0].realPath)
                    withContext(Dispatchers.Main) {
                        if (isOver) {
                            mContext.toast(mContext.getString(R.string.file_over_size_title))
                            loadingDialog.dismiss()
                        }
                    }
                    if (!isOver) {
                        val file = File(result[0].realPath)
                        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        val image = MultipartBody.Part.createFormData("image",file.name, requestFile)
                        val channel = Constant.SOFT
                        val channel1: RequestBody = channel.toRequestBody("text/plain".toMediaTypeOrNull())
                        val  fileMd5 = MD5Util.getFileMd5(file)
                        // The signature hashes the channel, the file's MD5 and a fixed suffix, so
                        // the uploaded bytes must match the file that was hashed.
                        val sign = MD5Util.md5(channel+fileMd5+"SIGN_SECRET_PLACEHOLDER")
                        val sign1: RequestBody = sign.toRequestBody("text/plain".toMediaTypeOrNull())
                        // The upload is collected on the IO coroutine. Results that touch views
                        // are switched back to Main.
                        flow { emit(RetrofitClient.api.getCheckPic(image, channel1, sign1)) }
                            .catch {
                                withContext(Dispatchers.Main) {
                                    mContext.toast(mContext.getString(R.string.error_msg))
                                    loadingDialog.dismiss()
                                }
                            }
                            .collect {
                                withContext(Dispatchers.Main) {
                                    // A response counts only if it has data and code 200. The
                                    // photo is then accepted only when its conclusion is the
                                    // compliant marker.
                                    if(it.data != null && it.code == 200){
                                        val checkModel = it.data!!
                                        if (checkModel.conclusion == "合规") {
                                            withContext(Dispatchers.Main) {
                                                Glide.with(this@CreateVideoActivity).load(result[0].realPath)
                                                    .apply(
                                                        RequestOptions().encodeFormat(Bitmap.CompressFormat.JPEG)
                                                            .encodeQuality(70)
                                                    )
                                                    .into(binding.ivAddedPic)
                                                // Set only after a compliant check, so gotoMakeVideo
                                                // never sees an unchecked path.
                                                uploadImagePath = result[0].realPath
                                                binding.btnChangePic.visibility = View.VISIBLE
                                            }

                                        }
                                    }else{
                                        mContext.toast(mContext.getString(R.string.check_pic_tips))
                                    }
                                    // Reached for both accepted and rejected responses, so the
                                    // loading dialog never stays open after a reply.
                                    loadingDialog.dismiss()
                                }
                            }
                    }
                }
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Stops a new job while an image2video task is still running, then passes the prompt on to
     * checkText.
     */
    private fun checkIsTaskRun(prompt: String) {
        // The time is in seconds. The same value is hashed into the signature and sent as the time
        // field, so both must come from this one variable.
        val time = System.currentTimeMillis() / 1000
        val sign = MD5Util.md5(Constant.SOFT + time + "SIGN_SECRET_PLACEHOLDER")
        lifecycleScope.launch {
            flow {
                emit(
                    RetrofitClient.api.checkUserTask(
                        Constant.SOFT,
                        time.toString(),
                        sign,
                        Utils.getJWT(mContext)
                    )
                )
            }.flowOn(Dispatchers.IO)
                .catch { mContext.toast(mContext.getString(R.string.error_msg)) }
                .collect {
                    // If the response has no data, nothing happens: no toast and no prompt check.
                    it.data?.apply {
                        // Only the first task of type image2video is looked at; later ones are
                        // ignored.
                        val running = this.data.find { task->
                            task.type == "image2video"
                        }
                        if(running != null){
                            // The submitted and processing states block a new job. Any other
                            // state, or no matching task, goes on to checkText.
                            if(running.task_status=="submitted"|| running.task_status=="processing"){
                                longToast("有视频正在制作中\n请制作完成之后再试")
                            }else{
                                checkText(prompt)
                            }
                        }else{
                            checkText(prompt)
                        }
                    }
                }
        }
    }
}
