package com.garnotra.create.app.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.CustomChatBean
import com.garnotra.create.app.bean.TextCreateStreamBean
import com.garnotra.create.app.db.bean.AITxtEntity
import com.garnotra.create.app.extend.streamEvents
import com.garnotra.create.app.extend.streamOutput
import com.garnotra.create.app.http.LogMaxUtil
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.ui.viewmodel.AITxtViewModel
import com.garnotra.create.app.util.MD5Util
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.qxq.utils.QxqLogUtil
import com.rallalio.baselib.util.GsonUtils
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * What WriteResultActivity and CreationDetailActivity share: streams one article into [content],
 * shows [busyViews] while it runs and [doneViews] after, and keeps the text as an AITxtEntity with
 * its text file. [finished] gets each article that was written out.
 */
class ArticleWriter(
    private val activity: AppCompatActivity,
    private val viewModel: AITxtViewModel,
    private val content: TextView,
    private val count: TextView,
    private val busyViews: List<View>,
    private val doneViews: List<View>,
    private val autoSave: Boolean,
    private val finished: (String) -> Unit = {},
) {
    var name = ""
    var saved: AITxtEntity? = null
        private set
    /** What [rebuild] streams; [start] sets it and runs it at once. */
    var request: (suspend () -> ResponseBody)? = null
    private var job: Job? = null
    private var failed = false
    val text: String get() = content.text.toString()

    init {
        // The stored row (with its id) replaces the inserted copy, so it can be deleted later.
        viewModel.createdTxt.observe(activity) { row ->
            row.data?.takeIf { it.timesTamp == saved?.timesTamp }?.let { saved = it }
        }
    }

    fun start(request: suspend () -> ResponseBody) {
        this.request = request
        rebuild()
    }

    fun rebuild() {
        val request = request ?: return
        // A regenerated text gets its own row, and the row saved earlier is kept.
        saved = null
        failed = false
        content.text = ""
        show(true)
        job = activity.lifecycleScope.launch {
            try {
                request().streamOutput().streamEvents().collect { append(it) }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling is not shown as a failure. A cancelled job then
                // skips done(), which is why stop() calls it itself.
                throw e
            } catch (e: Exception) {
                QxqLogUtil.e("ArticleWriter", e.toString())
                fail()
            }
        }
        // after the job has completed, so save() no longer sees it active
        job?.invokeOnCompletion { if (it == null) done() }
    }

    fun stop() {
        // Does nothing when idle, so done() runs at most once for each run.
        if (job?.isActive != true) return
        job?.cancel()
        done()
    }

    /** A saved text shown again, without generating. */
    fun show(text: String) {
        content.text = text
        show(false)
    }

    /** Writes the finished text once to a file and inserts its row; false when there is none. */
    fun save(): Boolean {
        // Already written, so calling it again inserts nothing.
        if (saved != null) return true
        // Nothing is saved while the text is still streaming, after a failure, or when the text is
        // empty.
        if (failed || text.isEmpty() || job?.isActive == true) return false
        val stamp = SimpleDateFormat(Constant.FILENAME_FORMAT, Locale.CHINA).format(Date())
        val file = File(activity.getExternalFilesDir(null), "${Constant.AI_WRITE_FILE}/$stamp.txt")
        file.parentFile?.mkdirs()
        file.writeText(text)
        val entity = AITxtEntity(name, LocalDateTime.now().toString(), file.path, text)
        saved = entity
        viewModel.insert(entity)
        // Asks for the stored row, which the observer in init picks up to get its id.
        viewModel.getByTime(entity.timesTamp)
        return true
    }

    fun delete() {
        saved?.let {
            File(it.txtFilePath).delete()
            viewModel.delete(it)
        }
        // Cleared even when nothing was saved, so the next save writes a new file and row.
        saved = null
    }

    private fun append(json: String) {
        val bean = GsonUtils.fromJson<TextCreateStreamBean>(json, TextCreateStreamBean::class.java)
        // After a failure later chunks are dropped, so the error text stays in place.
        if (bean.code == 400) fail() else if (!failed) content.append(bean.result ?: "")
    }

    private fun fail() {
        failed = true
        content.text = activity.getString(R.string.error_msg)
    }

    private fun done() {
        // Runs first so the count shows the final length before the text is saved or handed on.
        show(false)
        if (autoSave) save()
        if (!failed && text.isNotEmpty()) finished(text)
    }

    private fun show(busy: Boolean) {
        busyViews.forEach { it.visibility = if (busy) View.VISIBLE else View.GONE }
        doneViews.forEach { it.visibility = if (busy) View.GONE else View.VISIBLE }
        // The count is updated only at rest. While busy it keeps its last value.
        if (!busy) count.text = activity.getString(R.string.writing_done, text.length)
    }
}

/** The signed form of A03 create-stream-custom for [messages], a JSON array of CustomChatBean. */
fun customStreamParams(context: Context, messages: String): Map<String, String> {
    val jwt = FufeiCommonDataUtil.getJWT(context)
    val userId = FufeiCommonDataUtil.getUserId(context)
    // Unix seconds; the signed string lists the fields in key order, then the key.
    val time = (System.currentTimeMillis() / 1000).toInt()
    val str = "jwt=$jwt&messages=$messages&soft=${Constant.SOFT}&time=$time&user_id=$userId" + Constant.SIGN_KEY
    val sign = MD5Util.md5(str)
    LogMaxUtil.print(6, "customStream", "time=$time&sign=$sign")
    return mapOf(
        "soft" to Constant.SOFT,
        "jwt" to jwt,
        "messages" to messages,
        "user_id" to userId,
        "time" to time.toString(),
        "sign" to sign
    )
}

/** A03 with one question. */
fun questionStream(context: Context, question: String): suspend () -> ResponseBody = {
    val messages = GsonUtils.toJson(listOf(CustomChatBean(Constant.USER, question)))
    RetrofitClient.api.getCustomMessage(customStreamParams(context, messages))
}

/** Field values in order as key1..keyN, as A07 takes them. */
fun keyMap(values: List<String>): Map<String, String> = values.mapIndexed { i, v -> "key${i + 1}" to v }.toMap()

/** A07 create-stream for the model [id], its field values sent in order as key1..keyN. */
fun modelStream(id: String, values: List<String>): suspend () -> ResponseBody = {
    val keys = keyMap(values)
    val time = (System.currentTimeMillis() / 1000).toString()
    val signed = (keys + mapOf("id" to id, "soft" to Constant.SOFT, "time" to time)).toSortedMap()
        .entries.joinToString("&") { "${it.key}=${it.value}" }
    RetrofitClient.api.getCreatedText(Constant.SOFT, id, keys, time, MD5Util.md5(signed + Constant.SIGN_KEY))
}
