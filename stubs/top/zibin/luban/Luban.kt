// Stands in for Luban 1.1.8 (top.zibin.luban; the served lucksiege compress module has another
// listener API): compresses one image with Android's Bitmap API on a worker thread, downsampling as
// Luban does and writing JPEG (PNG with setFocusAlpha), callbacks on the main thread. Images of at
// most ignoreBy KB, or refused by the filter, come back as they are.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import java.io.File
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class Luban private constructor(private val context: Context) {
    private var path: String? = null
    private var ignoreKb = 100
    private var targetDir: String? = null
    private var focusAlpha = false
    private var predicate: CompressionPredicate? = null
    private var listener: OnCompressListener? = null

    /**
     * A second load replaces the path in this stub, whereas Luban 1.1.8 keeps every loaded path,
     * and launch compresses each one with its own onSuccess call.
     */
    fun load(path: String?) = apply { this.path = path }
    fun ignoreBy(kb: Int) = apply { ignoreKb = kb }
    fun setTargetDir(dir: String?) = apply { targetDir = dir }
    fun setFocusAlpha(focusAlpha: Boolean) = apply { this.focusAlpha = focusAlpha }
    fun filter(predicate: CompressionPredicate) = apply { this.predicate = predicate }
    fun setCompressListener(listener: OnCompressListener) = apply { this.listener = listener }

    fun launch() {
        val main = Handler(Looper.getMainLooper())
        main.post { listener?.onStart() }
        Thread {
            try {
                val file = compress()
                main.post { listener?.onSuccess(file) }
            } catch (e: Throwable) {
                main.post { listener?.onError(e) }
            }
        }.start()
    }

    private fun compress(): File {
        val source = File(path ?: throw IllegalArgumentException("no image path"))
        if (predicate?.apply(path) == false || source.length() <= ignoreKb * 1024L) return source
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        if (bounds.outWidth <= 0) throw IllegalArgumentException("not an image: $path")
        var bitmap = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply {
            inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight)
        })
        val degrees = ExifInterface(source.path).rotationDegrees
        if (degrees != 0) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
        }
        val png = focusAlpha && bounds.outMimeType == "image/png"
        val dir = File(targetDir?.takeIf { it.isNotEmpty() } ?: File(context.cacheDir, "luban_disk_cache").path).apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}${if (png) ".png" else ".jpg"}")
        out.outputStream().use { bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 60, it) }
        bitmap.recycle()
        return out
    }

    /** Luban's rule: long sides under 1664 px stay, longer ones are halved or more, towards ~1280 px. */
    private fun sampleSize(width: Int, height: Int): Int {
        val longSide = max(width, height)
        val scale = min(width, height).toDouble() / longSide
        return if (scale > 0.5625) {
            when {
                longSide < 1664 -> 1
                longSide < 4990 -> 2
                longSide < 10240 -> 4
                else -> max(1, longSide / 1280)
            }
        } else {
            max(1, ceil(longSide / (1280.0 / scale)).toInt())
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = Luban(context)
    }
}
