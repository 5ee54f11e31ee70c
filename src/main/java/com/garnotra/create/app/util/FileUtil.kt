/*
 * Handles the app's file work. It saves and loads JSON slots named dataN.json in the app's
 * external "config" folder, falling back to bundled assets when a slot is missing. It converts
 * images to and from Base64 and writes bitmaps to private files or the shared gallery. It also
 * deletes folder trees and looks up MIME types. writeFile and downloadWriteFile go through
 * createFile before writing, and readFile reads the same paths back or calls readAsset. Base64
 * pictures pass through convertBase64ToPic into savePng or savePrivatePng, and saveToGallery and
 * saveVideoToGallery share saveToMedia. Many failures are printed and swallowed instead of thrown.
 */
package com.garnotra.create.app.util

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.webkit.MimeTypeMap
import com.jk.fufeicommon.utils.Storage
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object FileUtil {

    /**
     * 目录不存在时创建，返回是否新建
     */
    @Suppress("DEPRECATION")
    fun checkUseFree(fileName: String): Boolean {
        // fileName is appended straight to the storage root, so it needs a leading slash. mkdirs
        // also creates missing parents, and its result is not checked, so true only means the
        // folder was absent before the call.
        val file1 = File(Environment.getExternalStorageDirectory().toString() + fileName)
        return if (!file1.exists()) {
            file1.mkdirs()
            true
        } else {
            false
        }
    }

    fun writeFile(context: Context, content: String) {
        // The slot number is read from Storage under the key resumePosition, with 1 passed as the
        // fallback. Position 3 selects config/data3.json, the same name downloadWriteFile builds
        // for resumePosition 3.
        val position = Storage.getInt(context, "resumePosition", 1)
        val filePath = context.getExternalFilesDir("config")!!.path + "/data$position.json"
        val file = File(filePath)
        // The old file is deleted before the empty check, so writing "" clears the slot instead of
        // leaving stale data. readFile then serves the asset fallback for that path.
        if (file.exists()) {
            file.delete()
        }
        if ("" == content) {
            return
        }
        val file1 = createFile(file)
        try {
            // If createFile returned null, the !! throws inside this try and the failure is only
            // printed, leaving no file behind.
            val fileOutputStream = FileOutputStream(file1!!)
            val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            // Kotlin's toByteArray encodes as UTF-8, and closing the buffered stream flushes it
            // and closes the file stream.
            val bytes = content.toByteArray()
            bufferedOutputStream.write(bytes)
            bufferedOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun downloadWriteFile(context: Context, content: String, resumePosition: Int) {
        // Same steps as writeFile, but the slot number comes from the caller instead of stored
        // state.
        val filePath = context.getExternalFilesDir("config")!!.path + "/data$resumePosition.json"
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        if ("" == content) {
            return
        }
        val file1 = createFile(file)
        try {
            val fileOutputStream = FileOutputStream(file1!!)
            val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            val bytes = content.toByteArray()
            bufferedOutputStream.write(bytes)
            bufferedOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun readFile(context: Context, cachePath: String?, isResume: Boolean): String {
        val file = File(cachePath)
        // A missing file is replaced by a bundled asset: data.json when isResume is true,
        // list.json otherwise. Callers therefore get default content instead of an empty string.
        if (isResume) {
            if (!file.exists()) {
                return readAsset(context, "data.json")
            }
        } else {
            if (!file.exists()) {
                return readAsset(context, "list.json")
            }
        }

        try {
            val fileInputStream = FileInputStream(file)
            val bufferedInputStream = BufferedInputStream(fileInputStream)
            val bufferedReader = BufferedReader(InputStreamReader(bufferedInputStream))
            val result = StringBuffer()
            while (bufferedReader.ready()) {
                result.append(bufferedReader.read().toChar())
            }
            return result.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only when opening or reading throws, and callers cannot tell this result from an
        // empty file.
        return ""
    }

    fun readAsset(context: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager: AssetManager = context.assets
            // readLine drops line breaks, so the asset's lines are joined with nothing between
            // them. For example, lines "{" and "}" become "{}".
            val bf = BufferedReader(InputStreamReader(assetManager.open(fileName!!)))
            var line: String?
            while ((bf.readLine().also { line = it }) != null) {
                stringBuilder.append(line)
            }
            bf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun createFile(file: File): File? {
        // An existing file is returned untouched. A false result from createNewFile is ignored,
        // and null is returned only when it throws, such as when the parent folder is missing.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return file
    }

    fun bitMap2Base64(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // JPEG at quality 100 drops any alpha channel. Base64.DEFAULT wraps lines every 76
        // characters, so removing the line breaks gives one continuous string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            .replace("\n", "")
    }

    /**
     * Returns null for a null or empty path; any other failure leaves result null and null is
     * returned.
     */
    fun imageToBase64(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var `is`: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            // The file's raw bytes are encoded without being decoded as an image, so any file type
            // is accepted.
            `is` = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(`is`.available())
            //写入数组
            `is`.read(data)
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (null != `is`) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Line breaks from Base64.DEFAULT are stripped, matching the single-line output of
        // bitMap2Base64.
        return result?.replace("\n", "")
    }

    @Throws(FileNotFoundException::class)
    fun savePng(base64: String, context: Context, name: String) {
        // An undecodable string makes the bitmap null and the !! throws NullPointerException. Text
        // that is not valid Base64 already throws inside Base64.decode.
        val bitmap = convertBase64ToPic(base64)
        saveBitmap2Photo(context, bitmap!!, name)
    }

    fun savePrivatePng(base64: String, filename: String, filePath: String) {
        val file = File(filePath)
        // The target folder is created first so saveBitmap can open the file. Undecodable input is
        // skipped silently, and the written bytes are JPEG because saveBitmap compresses as JPEG.
        if (!file.exists()) {
            file.mkdirs()
        }
        val bitmap = convertBase64ToPic(base64)
        if (bitmap != null) {
            saveBitmap(bitmap, filename, filePath)
        }
    }

    fun convertBase64ToPic(base64: String): Bitmap? {
        // A prefix ending in a comma is removed by keeping the piece after the first comma. For
        // example, "data:image/png;base64,AAAA" gives "AAAA"; any text after a second comma is
        // dropped.
        val outStr = if (base64.contains(",")) {
            val splitStr = base64.split(",").toTypedArray()
            splitStr[1]
        } else {
            base64
        }
        val b = Base64.decode(outStr, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a supported image.
        return BitmapFactory.decodeByteArray(b, 0, b.size)
    }

    @Throws(FileNotFoundException::class)
    fun saveBitmap2Photo(context: Context, bitmap: Bitmap, name: String): Boolean {
        val contentValues: ContentValues
        // From Android Q on, the image is inserted as a MediaStore row under DCIM and the PNG
        // bytes are streamed into it. False means the insert or the stream open returned null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val relativePath = Environment.DIRECTORY_DCIM
            contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            contentValues.put(
                MediaStore.Images.Media.DISPLAY_NAME,
                name
            )
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            return context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            )?.let { uri ->
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    true
                } ?: false
            } ?: false
        } else {
            // Before Q the result of insertImage is not checked, so the method reports true
            // whenever no exception is thrown.
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "title",
                "desc"
            )
        }
        return true
    }

    fun saveBitmap(bm: Bitmap, filename: String, filePath: String) {
        // Writes JPEG at quality 100 to filePath/filename, so the folder must already exist.
        // Otherwise FileOutputStream throws FileNotFoundException, which is an IOException and is
        // only printed.
        val f = File(filePath, filename)
        try {
            val out = FileOutputStream(f)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun saveBitmap(bm: Bitmap, filePath: String) {
        // Same as the overload above, but filePath names the file itself.
        val f = File(filePath)
        try {
            val out = FileOutputStream(f)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun saveBitmapAsPng(bm: Bitmap, filename: String, filePath: String) {
        val f = File(filePath, filename)
        try {
            val out = FileOutputStream(f)
            // PNG is lossless, so the quality value is ignored and transparency is kept.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 删除路径及其下的所有文件
     */
    fun deleteDirectory(tempFile: File) {
        try {
            if (!tempFile.exists()) {
                return
            }
            // Children are removed before the folder itself because File.delete fails on a
            // non-empty directory. Subfolders are handled by recursing depth-first.
            if (tempFile.isDirectory) {
                val files = tempFile.listFiles()
                // listFiles gives null when the folder cannot be listed. Both that case and an
                // empty folder just delete the folder.
                if (files == null || files.isEmpty()) {
                    tempFile.delete()
                    return
                }
                for (file in files) {
                    if (file.isFile) {
                        file.delete()
                    } else if (file.isDirectory) {
                        deleteDirectory(file)
                    }
                }
                tempFile.delete()
            } else {
                tempFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //获取外置SD卡路径
    fun getSDPath(): String {
        return (if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            Environment.getExternalStorageDirectory()
        else null).toString()
    }

    fun getMimeType(filePath: String): String? {
        val extension: String? = getFileExtension(filePath)
        // For example, "photos/IMG.JPG" gives "JPG", which is lowercased to "jpg" and maps to
        // "image/jpeg". An unknown or missing extension yields null.
        return extension?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase())
        }
    }

    fun getFileExtension(filePath: String): String? {
        val dotIndex: Int = filePath.lastIndexOf(".")
        // Requiring dotIndex > 0 means a name starting with a dot, such as ".nomedia", and a path
        // with no dot both count as having no extension.
        return if (dotIndex > 0) {
            filePath.substring(dotIndex + 1)
        } else {
            null
        }
    }
    /** A picture over 10 MB is not uploaded. */
    fun isOverSize(path: String?): Boolean = path == null || File(path).length() > 10L * 1024 * 1024

    /**
     * The MIME type comes from the file's extension, with image/png when none is known, and the
     * copy goes to DCIM.
     */
    fun saveToGallery(context: Context, file: File): Boolean = saveToMedia(
        context, file, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        getMimeType(file.path) ?: "image/png", Environment.DIRECTORY_DCIM
    )

    /**
     * Videos always use video/mp4 and the Movies folder, whatever the file's extension.
     */
    fun saveVideoToGallery(context: Context, file: File): Boolean = saveToMedia(
        context, file, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", Environment.DIRECTORY_MOVIES
    )

    /** Copies the file into the shared media collection (MediaStore from Android Q on, the public folder before). */
    private fun saveToMedia(context: Context, file: File, collection: android.net.Uri, mime: String, dir: String): Boolean {
        // A missing source returns false before any target is created.
        if (!file.exists()) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Q the file is copied into the public folder, overwriting any file of the same
            // name. copyTo throws on failure, so this branch never returns false.
            file.copyTo(File(Environment.getExternalStoragePublicDirectory(dir), file.name), true)
            return true
        }
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
        // A null Uri or stream returns false. Otherwise use closes both streams even if the copy
        // throws.
        val uri = context.contentResolver.insert(collection, values) ?: return false
        val out = context.contentResolver.openOutputStream(uri) ?: return false
        out.use { file.inputStream().use { input -> input.copyTo(it) } }
        return true
    }
}
