/*
 * Shows a feedback/complaint screen where the user enters a phone number and text, attaches up to
 * six images, and uploads them to the feedback endpoint. The image grid is backed by `list`, which
 * keeps a trailing `ImagineBean` with a null `filePath` as a placeholder while fewer than six
 * images are chosen. Tapping the end item runs the storage/media permission check, then opens the
 * picker. The picker's result is merged back into `list` in `onActivityResult`. `sendIdea`
 * validates the form, builds the upload parameters from `list`, and toasts the server reply.
 */
package com.jk.fufeicommon.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.jess.statisticslib.utils.UIUtils
import com.jk.fufeicommon.R
import com.jk.fufeicommon.adapter.FufeiComonFeedbackAdapter
import com.jk.fufeicommon.base.BaseActivity
import com.jk.fufeicommon.databinding.FufeicommonActivityFeedbackBinding
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog
import com.jk.fufeicommon.utils.FufeiCommonKFUtil
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.jk.imageSlected.ImagineBean
import com.jk.imageSlected.SelectedPictureActivity
import com.jk.imageSlected.SpacesItemDecoration
import com.qxq.upload.OnUpLoadListener
import com.qxq.utils.QxqHttpUtil
import com.qxq.utils.QxqToastUtil

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * The layout comes from `viewBinding` in `onCreate`, not from `setContentViewId`. Clicks arrive
 * through the `onClick` override, because both buttons register `this` as their listener.
 */
class FufeiCommonFeedbackActivity : BaseActivity() {

    companion object {
        fun launchActivity(context: Context){
            val intent = Intent(context, FufeiCommonFeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created in `initRecyclerView`, so it must not be touched before `initLayout` has run.
     */
    private lateinit var adapter: FufeiComonFeedbackAdapter
    /**
     * Holds the chosen images in grid order, plus at most one placeholder with a null `filePath`,
     * which is always kept last.
     */
    private val list: MutableList<ImagineBean> = mutableListOf()

    private val tsDialog by lazy {
        FufeiCommonTsDialog(this)
    }

    private val viewBinding by lazy {
        FufeicommonActivityFeedbackBinding.inflate(this.layoutInflater)
    }
    override fun setContentViewId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatus(false)
        setContentView(viewBinding.root)
        // `initData` must run before `initLayout`, so that the first `adapter.update` already sees
        // the placeholder.
        initData()
        initLayout()
        initListener()
    }

    override fun initData() {
        // Seeds the empty grid with the placeholder, so the user has a tile to tap to add images.
        list.add(ImagineBean())
    }

    override fun initLayout() {
        setTcView()
        setTitle("举报投诉")
        viewBinding.quanxianDes.text =
            String.format(
                resources.getString(R.string.cunchu_des),
                FufeiCommonUtil.getAppName(mContext)
            )
        setBackBtn()

        initRecyclerView()
    }

    override fun initListener() {
        viewBinding.feekCheck.setOnClickListener(this)
        viewBinding.kfBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.feekCheck -> {
                sendIdea()
            }
            viewBinding.kfBtn -> {
                FufeiCommonKFUtil.openCustom(this)

            }
        }
    }

    private fun initRecyclerView() {
        adapter = FufeiComonFeedbackAdapter(this)
        adapter.setIsLoadMore(false)

        // For the end item, `isEnd` starts the permission check. Any other position removes that
        // image from `list` and refreshes the grid.
        adapter.setOnRecyclerViewListener { view, position, isEnd ->
            if (isEnd) {
                checkAndRequestPermission()
            } else {
                val size = list.size
                list.removeAt(position)
                // A size of 6 before removal with no placeholder left means the list was full, so
                // one is restored after freeing a slot; otherwise the placeholder is still there.
                if (size == 6 && list.none { it.filePath == null }) {
                    list.add(ImagineBean())
                }
                adapter.update(list, true)
            }

        }

        // A three-column grid, with 15 dp spacing converted to pixels for the current screen
        // density.
        val manager = GridLayoutManager(this, 3)
        viewBinding.imageList.layoutManager = manager
        viewBinding.imageList.setHasFixedSize(true)
        val decoration = SpacesItemDecoration(UIUtils.dp2px(mContext, 15))
        viewBinding.imageList.addItemDecoration(decoration)
        viewBinding.imageList.adapter = adapter
        adapter.update(list, true)
    }

    /**
     * `matches` needs the whole string to fit, so the input must be exactly 11 digits starting
     * with 1. For example, "13800000000" passes, while "1380000000" (10 digits) and "23800000000"
     * both fail. Empty input returns false before the regex is tried.
     */
    fun isMobileNO(mobiles: String): Boolean {
        val regex = "[1][1234567890]\\d{9}".toRegex()
        /*
         * ^1 1开头
         * [1234567890]{1} 0123456789只能选其一
         * \\d{9}$ 再加9个数字
         */
        return if (TextUtils.isEmpty(mobiles)) false else mobiles.matches(regex)
    }

    /**
     * Checks run in this order: empty phone, bad phone format, empty feedback text. The first
     * failure toasts and returns before any loading dialog or upload starts.
     */
    private fun sendIdea() {
        val phone = viewBinding.phoneTv.text.toString()
        if (phone.isEmpty()) {
            QxqToastUtil.toast(mContext, "手机号码不能为空！")
            return
        }
        if (!isMobileNO(phone)) {
            QxqToastUtil.toast(mContext, "非法手机号码！")
            return;
        }
        // A null version becomes "", so the suffix still has the form "{{/<brand>/<model>}}".
        val versionRelease: String = FufeiCommonUtil.getVersion(mContext) ?: ""
        val brand: String = Build.BRAND
        val model: String = Build.MODEL
        if (TextUtils.isEmpty(viewBinding.feedbackTv.text)) {
            QxqToastUtil.toast(mContext, "反馈内容不能为空")
            return
        }

        // The suffix added to the user's text looks like "{{<version>/<brand>/<model>}}" and is
        // sent inside the same "content" field.
        val sb = StringBuilder("{{").append(versionRelease).append("/").append(brand)
            .append("/").append(model).append("}}")

        var content: String = viewBinding.feedbackTv.text.toString()
        content += sb.toString()
        showLoadingDialog(this, "提交中...")
        var param: MutableMap<String, String?> = HashMap()
        param["soft"] = FufeiCommonUtil.getSoftName(mContext)
        param["content"] = content
        param["phoneNo"] = phone
        val filesMap: MutableMap<String, String?> = HashMap()
        // File keys are numbered from each entry's index plus one, and null paths are skipped. For
        // example, [A, B, placeholder] yields "image1"=A and "image2"=B.
        for (i in list.indices) {
            if (list[i].filePath != null) {
                filesMap.put("image" + (i + 1), list[i].filePath)
            }
        }
        QxqHttpUtil.getInstance().uploadBuilder()
            .setUpLoadFiles(filesMap)
            .setUpLoadUrl("api/soft/feedback")
            .setUpLoadIsImage(false)
            .setUpLoadListener(object : OnUpLoadListener {
                // The loading dialog is dismissed in both callbacks. On code 200 the screen
                // closes, while any other code shows the server's "msg" text.
                override fun onSuccess(result: String) {
                    if (dlg != null) {
                        dlg.dismiss()
                    }

                    // A reply that is not JSON or lacks "code" or "msg" is treated as a failed
                    // submission, after the dialog is already dismissed.
                    try {
                        val responseObj = JSONObject(result)
                        val code = responseObj.getInt("code")
                        if (code == 200) {
                            QxqToastUtil.toast(mContext, "您的反馈我们已收到！")
                            backAnimActivity()
                        } else {
                            QxqToastUtil.toast(mContext, responseObj.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        QxqToastUtil.toast(mContext, "提交反馈信息失败，请稍后再试！")
                    }
                }

                // Upload progress is ignored; only the loading dialog shows that work is in
                // progress.
                override fun onLoading(total: Long, current: Long) {}

                override fun onFailure(errMsg: String) {
                    if (dlg != null) {
                        dlg.dismiss()
                    }
                    QxqToastUtil.toast(mContext, "提交反馈信息失败，请稍后再试！")
                }
            })
            .startUploadFiles(param)
    }

    /**
     * Request code 888 matches `chooseImage`. A missing "resultList" leaves `list` unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (requestCode == 888) {
                val selectedList =
                    data.getParcelableArrayListExtra<ImagineBean>("resultList") ?: return
                // Drops the trailing placeholder. This relies on the picker only opening from the
                // placeholder tile, which keeps it last.
                list.removeAt(list.size - 1)
                // `count` is taken from the size of `selectedList` before entries with empty paths
                // are filtered out.
                var count: Int = list.size + selectedList.size
                for (imagineBean in selectedList) {
                    imagineBean.filePath?.let {
                        if (it.isNotEmpty()) {
                            list.add(imagineBean)
                        }
                    }

                }
                // Example: two images plus the placeholder gives three entries, and after the
                // placeholder is removed there are two. Picking three gives a count of 5, so the
                // placeholder comes back. Picking four gives 6, so the grid stays full with no
                // placeholder.
                if (count < 6) {
                    list.add(ImagineBean())
                    adapter.update(list, true)
                } else {
                    adapter.update(list, false)
                }

            }
        }

    }

    /**
     * Builds the list of media permissions still missing for the running API level. If none are
     * missing, it opens the picker directly; otherwise it shows the explanation layout and
     * requests them with code 1024.
     */
    private fun checkAndRequestPermission() {
        val permissionList = arrayListOf<String>()
        // When all-files access is held on API 30+, all per-media checks are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            // 安卓11 并且有全部文件读取权限的时候
            chooseImage()
            viewBinding.quanxianDesLayout.visibility = View.GONE
            return
        } else {
            // On API 34+, only the user-selected visual media permission is checked. If it is
            // missing, images and video are requested together with it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                    permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                }
            } else if (Build.VERSION.SDK_INT >= 33) {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                }
            } else {
                // Below API 33, the older read and write external storage permissions are checked
                // one by one.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }

        if (permissionList.size == 0) {
            viewBinding.quanxianDesLayout.visibility = View.GONE
            chooseImage()
        } else {
            viewBinding.quanxianDesLayout.visibility = View.VISIBLE
            requestPermissions(permissionList.toTypedArray(), 1024)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The explanation layout is hidden whatever the result, before deciding whether to open
        // the picker.
        if (requestCode == 1024) {
            viewBinding.quanxianDesLayout.visibility = View.GONE
            var isDeny = false
            // On API 34+, the result comes from re-checking the user-selected permission rather
            // than from `grantResults`, so limited photo access counts as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                isDeny =
                    checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED
            } else {
                // only the permissions still missing were requested, so the result may hold one entry
                isDeny = grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }
            }
            if (!isDeny) {
                chooseImage()
            } else {
                var str = "访问相册必须获得存储权限，是否跳转授权"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    str = "访问相册必须获得照片和视频权限，是否跳转授权"
                }
                // On denial, the dialog lets the user open this app's system settings page.
                // Cancelling closes the whole feedback screen.
                tsDialog.setMessage(str)
                    .setBtn1Visibility(View.VISIBLE)
                    .setBtn2Visibility(View.VISIBLE)
                    .setBtn1Text("确定")
                    .setBtn1TextColor(ContextCompat.getColor(mContext, R.color.black))
                    .setBtn2Text("取消")
                    .setBtn2TextColor(ContextCompat.getColor(mContext, R.color.black9))
                    .setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                        override fun btn1() {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }

                        override fun btn2() {
                            finish()
                        }
                    })
                    .show()
            }
        }
    }

    /**
     * The picker limit counts the placeholder as a free slot. For example, three images plus the
     * placeholder give a size of 4, so 6 - 4 + 1 = 3 more can be picked.
     */
    private fun chooseImage() {
        val intent = Intent(mContext, SelectedPictureActivity::class.java)
        intent.putExtra("maxSelectedCount", 6 - list.size + 1)
        intent.putExtra("forceSelectedCount", 0)
        intent.putExtra("queryType", 0)
        startActivityForResult(intent, 888)
    }
}
