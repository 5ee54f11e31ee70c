package com.garnotra.create.app.ui.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.garnotra.create.app.Constant
import com.garnotra.create.app.databinding.ActivityTextScanBinding
import com.rallalio.baselib.base.BaseActivity
import java.io.File

/**
 * The photo for text recognition: taken by the system camera into a file whose path is returned
 * as "file_path".
 */
class TextScanActivity : BaseActivity<ActivityTextScanBinding>(ActivityTextScanBinding::inflate) {

    // One name for every scan, so a screen recreated while the camera is open finds the photo.
    private val photo by lazy { File(getExternalFilesDir("scan"), "scan.jpg") }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken && photo.length() > 0) {
            setResult(RESULT_OK, Intent().putExtra(Constant.FILE_PATH, photo.path))
            finish()
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.btBack.setOnClickListener { finish() }
        binding.takePhoto.setOnClickListener {
            takePicture.launch(FileProvider.getUriForFile(mContext, "$packageName.fileProvider", photo))
        }
    }
}
