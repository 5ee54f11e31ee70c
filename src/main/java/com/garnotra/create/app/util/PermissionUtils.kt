/*
 * Asks for camera or image-reading permission and runs the callback only when it is granted. Both
 * entry points go through request, which calls back at once if every permission is already held.
 * Otherwise it shows an explanation dialog, registers a one-shot launcher and dismisses the dialog
 * when the answer arrives.
 */
package com.garnotra.create.app.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dylanc.longan.toast
import com.garnotra.create.app.R
import com.garnotra.create.app.ui.view.PermissionDesDialog

/**
 * Runtime permission requests: runs [granted] at once when the permission is held, otherwise asks
 * for it with the purpose shown on top and runs [granted] only if the user allows it.
 */
object PermissionUtils {

    fun requestCameraPermission(activity: FragmentActivity, granted: () -> Unit) =
        request(activity, arrayOf(Manifest.permission.CAMERA), R.string.camera_permission, R.string.camera_des, granted)

    fun requestImagesPermission(activity: FragmentActivity, granted: () -> Unit) {
        // From API 33, image access is READ_MEDIA_IMAGES; older versions ask for
        // READ_EXTERNAL_STORAGE instead.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        request(activity, arrayOf(permission), R.string.image_permission, R.string.image_des, granted)
    }

    private fun request(activity: FragmentActivity, permissions: Array<String>, title: Int, des: Int, granted: () -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            granted()
            return
        }
        val desDialog = PermissionDesDialog.Builder(activity)
            .setDes(activity.getString(title), activity.getString(R.string.app_name) + activity.getString(des))
        desDialog.show()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered on the registry directly rather than during creation, so the key carries
        // nanoTime to stay unique per request; the callback unregisters the launcher after its one
        // result.
        launcher = activity.activityResultRegistry.register(
            "permission_${System.nanoTime()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            desDialog.dismiss()
            // An empty result, as from a cancelled request, counts as refused and shows the
            // permission title in a not-granted toast.
            if (result.isNotEmpty() && result.values.all { it }) granted()
            else activity.toast(activity.getString(title) + "未开启")
        }
        launcher.launch(permissions)
    }
}
