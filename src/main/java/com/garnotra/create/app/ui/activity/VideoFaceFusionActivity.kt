package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dylanc.longan.toast
import com.hjq.bar.OnTitleBarListener
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.UpLoadModel
import com.garnotra.create.app.databinding.ActivityVideoFaceFusionBinding
import com.garnotra.create.app.ui.view.FaceTipDialog
import com.garnotra.create.app.ui.view.PermissionDesDialog
import com.garnotra.create.app.util.GlideEngine
import com.garnotra.create.app.util.PermissionUtils
import com.garnotra.create.app.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.util.SystemBarUtil
import java.io.File
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Screen where the user picks a face photo and starts a video face fusion job. The tip dialog
 * leads to the camera or the gallery, and the picked image goes through uploadImage to be
 * compressed and previewed. The make button then checks login and VIP status before handing the
 * compressed path and modelId to AIProductionActivity.
 */
class VideoFaceFusionActivity : BaseActivity<ActivityVideoFaceFusionBinding>(ActivityVideoFaceFusionBinding::inflate) {

    /**
     * Shared by the permission-description listeners in initListener and selectPhoto; whichever
     * builder was assigned last is the one onDismiss closes.
     */
    var desDialog: PermissionDesDialog.Builder? = null

    private val faceTipDialog by lazy { FaceTipDialog.Builder(mContext) }

    /**
     * Read from the "face_modelId" extra on first use and falls back to an empty string when the
     * extra is missing; gotoMakeVideo passes it on unchanged.
     */
    private val modelId: String by lazy {
        intent.getStringExtra("face_modelId") ?: ""
    }

    /**
     * Holds the compressed file's path and is written only in the compress onSuccess callback, so
     * it stays empty until a compression succeeds; gotoMakeVideo sends whatever value it holds at
     * that moment.
     */
    private var uploadImagePath: String = ""

    override fun initData() {}

    override fun initView() {
        SystemBarUtil.immersiveStatusBar(window)
        SystemBarUtil.setTopInsets(binding.titleBar)
        SystemBarUtil.setBottomInsets(binding.contentLayout)
        // The tip dialog opens each time the view is set up, so the user is offered a photo source
        // right away.
        showFaceTipDialog()
    }

    private fun showFaceTipDialog() {
        faceTipDialog.setOnClickListener(object :FaceTipDialog.Builder.AddPictureListener{
            override fun takePicture() {
                // openCamera is passed as the callback of the camera permission request;
                // selectPicture does the same with selectPhoto and the images permission.
                PermissionUtils.requestCameraPermission(this@VideoFaceFusionActivity){
                    openCamera()
                }
            }
            override fun selectPicture() {
                PermissionUtils.requestImagesPermission(this@VideoFaceFusionActivity){
                    selectPhoto()
                }
            }
        }).show()
    }

    override fun initListener() {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {

            }

            override fun onRightClick(view: View?) {
            }
        })
        // Tapping the preview re-picks a photo. Unlike selectPhoto, this builder does not call
        // isDisplayCamera(false), which is why the description listener also handles the CAMERA
        // case.
        binding.ivAddedPic.setOnClickListener {
            PictureSelector.create(this@VideoFaceFusionActivity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setPermissionDescriptionListener(object : OnPermissionDescriptionListener{
                    override fun onPermissionDescription(
                        fragment: Fragment,
                        permissionArray: Array<out String>
                    ) {
                        // Only the first requested permission is checked: CAMERA gets the camera
                        // explanation, and any other permission gets the image explanation.
                        desDialog = if (permissionArray[0] == android.Manifest.permission.CAMERA) {
                            //相机权限说明
                            PermissionDesDialog.Builder(fragment.requireContext())
                                .setDes(
                                    getString(R.string.camera_permission),
                                    getString(R.string.app_name) + getString(R.string.camera_des)
                                )
                        } else {
                            //相册权限说明
                            PermissionDesDialog.Builder(fragment.requireContext())
                                .setDes(
                                    getString(R.string.image_permission),
                                    getString(R.string.app_name) + getString(R.string.image_des)
                                )
                        }
                        desDialog?.show()
                    }

                    override fun onDismiss(fragment: Fragment?) {
                        desDialog?.dismiss()
                    }
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Guards against a null or empty result; with setMaxSelectNum(1), index 0
                        // is the only item that matters.
                        if (!result.isNullOrEmpty())
                            uploadImage(result[0])
                    }

                    override fun onCancel() {

                    }
                })
        }
        binding.btnMake.setOnClickListener {
            // The "v_photo" tag is also passed to gotoVipPage below; the VIP and free-use checks
            // run inside the block handed to loginJudgement.
            Utils.loginJudgement(this@VideoFaceFusionActivity.mContext,"v_photo") {
               if (Utils.isVip(mContext)){
                   //是会员的
                   gotoMakeVideo()
               }else{
                   //非会员的   免费一次
                   if (Storage.getBoolean(mContext,"ai_face_free",true)){
                       gotoMakeVideo()
                       Storage.saveBoolean(mContext,"ai_face_free",false)
                   }else{
                       toast(mContext.getString(R.string.out_of_free))
                       Utils.gotoVipPage(mContext,"v_photo")
                   }
               }
            }
        }
    }

    fun gotoMakeVideo(){
        val intent = Intent(this@VideoFaceFusionActivity, AIProductionActivity::class.java)
        // The selected image path and modelId are bundled with four empty strings and a 1 into a
        // Parcelable under "upload_model".
        val model = UpLoadModel(uploadImagePath, modelId, "", "", "", "", 1)
        val bundle = Bundle()
        bundle.putParcelable("upload_model", model)
        // The "TYPE" value is sent next to the model so the receiving activity gets both in one
        // bundle.
        bundle.putString("TYPE", "face2fusion")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun openCamera(){
        // Opens the camera directly with no permission description listener; the camera permission
        // was already requested through PermissionUtils before this call.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty())
                        uploadImage(result[0])
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Gallery picker without the camera tile, limited to one image; its result goes through the
     * same uploadImage path as the camera.
     */
    fun selectPhoto(){
        PictureSelector.create(this@VideoFaceFusionActivity)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setPermissionDescriptionListener(object : OnPermissionDescriptionListener{
                override fun onPermissionDescription(
                    fragment: Fragment,
                    permissionArray: Array<out String>
                ) {
                    desDialog = if (permissionArray[0] == android.Manifest.permission.CAMERA) {
                        //相机权限说明
                        PermissionDesDialog.Builder(fragment.requireContext())
                            .setDes(
                                getString(R.string.camera_permission),
                                getString(R.string.app_name) + getString(R.string.camera_des)
                            )
                    } else {
                        //相册权限说明
                        PermissionDesDialog.Builder(fragment.requireContext())
                            .setDes(
                                getString(R.string.image_permission),
                                getString(R.string.app_name) + getString(R.string.image_des)
                            )
                    }
                    desDialog?.show()
                }

                override fun onDismiss(fragment: Fragment?) {
                    desDialog?.dismiss()
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty())
                        uploadImage(result[0])
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Luban reads the media's realPath. With ignoreBy(2048), images under about 2048 KB are
     * returned without compression, and setFocusAlpha(true) keeps transparency.
     */
    fun uploadImage(media: LocalMedia){
        Luban.with(this)
            .load(media.realPath)
            .ignoreBy(2048)
            .setFocusAlpha(true)
            .filter(object : CompressionPredicate {
                override fun apply(path: String?): Boolean {
                    // Any path that is not an empty string passes, so in practice every picked
                    // image is handed to compression.
                    return path != ""
                }
            })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                // The preview loads the original realPath, but the stored path is the compressed
                // file's. The JPEG format and quality 70 only apply to how Glide encodes the
                // bitmaps it caches.
                override fun onSuccess(file: File?) {
                    file?.also {
                        Glide.with(mContext).load(media.realPath)
                            .apply(
                                RequestOptions()
                                    .encodeFormat(Bitmap.CompressFormat.JPEG)
                                    .encodeQuality(70)
                            )
                            .into(binding.ivAddedPic)
                        uploadImagePath = it.path
                        // The change-picture button is revealed only after a successful
                        // compression.
                        binding.btnChangePic.visibility = View.VISIBLE
                    }
                }

                // Compression failures are dropped: uploadImagePath and the preview keep their
                // previous values.
                override fun onError(e: Throwable) {
                }

            })
            .launch()
    }
}
