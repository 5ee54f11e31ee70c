/*
 * Builds a text-generation form from a spreadsheet row picked by the model name in the launching
 * intent, then forwards what the user typed to WriteResultActivity. initView wires the title bar
 * and button, fills the title and description, and then turns each map entry of the matching row
 * into a bold label plus a five-line input field. Those fields go into editTextList, which the
 * generate handler reads only when tapped, so the list order decides the order of keyList.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.statistics.AppStatistics
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.getDimension
import com.hjq.bar.OnTitleBarListener
import com.jk.utils.ExcelDataBean
import com.jk.utils.ExcelUtils
import com.garnotra.create.app.R
import com.garnotra.create.app.databinding.ActivityTextScriptBinding
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.extend.setLeftDrawable
import com.rallalio.baselib.R as BaseR

class TextScriptActivity : BaseActivity<ActivityTextScriptBinding>(
    ActivityTextScriptBinding::inflate
) {

    /**
     * Read once from the extra "model_name" and possibly null; it serves as the title, the key for
     * matching a spreadsheet row, and an extra forwarded to the result screen.
     */
    private val name by lazy { intent.getStringExtra("model_name") }

    /**
     * Filled only by createContainer, one field per map entry in iteration order, so keyList[i]
     * always belongs to the i-th label.
     */
    private val editTextList = mutableListOf<EditText>()

    override fun initView() {
        AppStatistics.statistics(mContext, "main", "create")

        setListener()
        initCommonView()
        createContainer()
    }

    private fun setListener() {
        binding.let {
            it.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View?) {
                    finish()
                }

                override fun onTitleClick(v: View?) {
                }

                override fun onRightClick(v: View?) {
                }

            })
            it.btGeneration.setOnClickListener {
                // The collecting block is passed to Utils.loginAndVipJudgement with the tag
                // "create"; when it runs is decided there.
                Utils.loginAndVipJudgement(mContext, "create") {
                    // Empty fields fall back to their hint text
                    val keyList = ArrayList<String>()
                    // A field holding "  cat " yields "cat"; an empty field yields its hint. A
                    // field of spaces only is not empty, so it trims to "".
                    editTextList.forEachIndexed { _, editText ->
                        keyList.add(
                            if (editText.text.isEmpty()) editText.hint.toString() else editText.text.trim().toString()
                        )
                    }

                    val intent = Intent(this, WriteResultActivity::class.java)
                    // tab_id is passed through unchanged from the intent that opened this screen.
                    intent.putExtra("tab_id", this.intent.getStringExtra("tab_id"))
                    intent.putStringArrayListExtra("keyList", keyList)
                    intent.putExtra("model_name", name)
                    startActivity(intent)
                }
            }
        }
    }

    private fun initCommonView() {
        binding.tvDes.text = intent.getStringExtra("description")
        binding.titleBar.title = name
    }

    private fun createContainer() {
        // If no row's application equals name, or the row has no map, no fields are built and the
        // button later sends an empty keyList.
        val dataList = ExcelUtils.getData(this, "data.xls") as List<ExcelDataBean>
        val excelDataBean = dataList.firstOrNull { it.application == name }
        if (excelDataBean != null) {
            val map = excelDataBean.map
            if (map != null) {
                for (mutableEntry in map) {
                    // The entry key becomes the section label; the value becomes the hint and
                    // default answer of the field below it.
                    val textView = TextView(this).apply {
                        text = mutableEntry.key
                        setTextColor(getCompatColor(R.color.color_333333))
                        setTypeface(null, Typeface.BOLD)

                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(BaseR.dimen.sp_18))

                        setLeftDrawable(getCompatDrawable(R.mipmap.ic_separation))
                        compoundDrawablePadding = getDimension(BaseR.dimen.dp_6).toInt()

                        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so each
                        // padding is the dimension in pixels truncated to int, e.g. 18.9 gives 18.
                        setPadding(
                            0,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                getDimension(BaseR.dimen.dp_18),
                                resources.displayMetrics).toInt(),
                            0,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                getDimension(BaseR.dimen.dp_12),
                                resources.displayMetrics).toInt(),
                        )
                    }

                    val editText = EditText(this).apply {
                        isVerticalScrollBarEnabled = true
                        maxLines = 5
                        // Equal min and max lines fix the field at five lines tall; longer text
                        // scrolls inside it.
                        minLines = 5
                        gravity = Gravity.TOP
                        hint = mutableEntry.value
                        setHintTextColor(getCompatColor(R.color.color_999999))
                        setTextColor(getCompatColor(R.color.black))
                        background = getCompatDrawable(R.drawable.shape_f5f6f9_r12)

                        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(BaseR.dimen.sp_15))

                        setPadding(
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                getDimension(BaseR.dimen.dp_9),
                                resources.displayMetrics).toInt(),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                getDimension(BaseR.dimen.dp_14),
                                resources.displayMetrics).toInt(),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                getDimension(BaseR.dimen.dp_6),
                                resources.displayMetrics).toInt(),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                getDimension(BaseR.dimen.dp_14),
                                resources.displayMetrics).toInt()
                        )
                        // Let the field scroll its own text instead of the parent
                        setOnTouchListener { v, event ->
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            // The parent is blocked from intercepting on every event and released
                            // only on ACTION_UP, so scrolling stays with the field while the
                            // finger is down.
                            when (event.action and MotionEvent.ACTION_MASK) {
                                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                            }

                            // Returning false leaves the EditText's own touch handling, such as
                            // cursor placement and scrolling, in effect.
                            return@setOnTouchListener false
                        }
                    }

                    // The label is added before its field, so the container alternates label and
                    // field for each entry.
                    binding.editTextContainer.addView(textView)
                    binding.editTextContainer.addView(editText)

                    editTextList.add(editText)
                }
            }
        }
    }


    override fun initData() {
    }
}
