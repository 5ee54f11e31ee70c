/*
 * Builds a writing form from a WriteDetailBean passed in the intent, turning each parameter into a
 * bold heading followed by a single-line input, a multi-line text area or a dropdown. initData
 * fills editTextMap and selectMap and sets mData, and the generate and auto-fill buttons read all
 * three, so the form must be built before those buttons are used. Generating walks the two maps,
 * stops on an empty required field, and joins the answers into one prompt string for
 * WriteResultActivity. Auto-fill cycles through the bean's examples and writes their values into
 * the matching controls.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.getDimension
import com.dylanc.longan.toast
import com.hjq.bar.OnTitleBarListener
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.WriteDetailBean
import com.garnotra.create.app.databinding.ActivityWriteDetailBinding
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.extend.setLeftDrawable
import com.rallalio.baselib.extend.setRightDrawable
import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.SpinnerAnimation
import com.skydoves.powerspinner.SpinnerGravity
import com.skydoves.powerspinner.dismissPowerSpinner

class WriteDetailActivity : BaseActivity<ActivityWriteDetailBinding>
    (ActivityWriteDetailBinding::inflate) {
    /**
     * Each EditText carries one of these two tags. buildTheIssue compares only against reqTag, so
     * any other tag value counts as optional.
     */
    private val reqTag = "require" //必填
    private val notNecessary = "not_necessary" //非必填

    /**
     * Both maps are keyed by parameter key and keep insertion order (mutableMapOf is a
     * LinkedHashMap), so prompt parts follow paramsList order. A repeated key replaces the earlier
     * control in the map, while both views stay on screen.
     */
    private val editTextMap = mutableMapOf<String, EditText>()
    private val selectMap = mutableMapOf<String, PowerSpinnerView>()

    private lateinit var mData: WriteDetailBean

    /**
     * Sent to the VIP page and falls back to "work" when the extra is absent. Because it is lazy,
     * the intent is read only on the first use.
     */
    private val statisticsParam by lazy {
        intent.getStringExtra("statistics_param") ?: "work"
    }

    override fun initData() {
        // On TIRAMISU and later the typed overload is used. On older versions the as? cast gives
        // null for a missing or wrongly typed extra, and in that case no form is built and mData
        // stays unassigned.
        val mBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("write_params", WriteDetailBean::class.java)
        } else {
            intent.getSerializableExtra("write_params") as? WriteDetailBean
        }
        mBean?.let {
            binding.titleBar.title = it.name
            createContainer(it)
            mData = it
        }
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.btnGenerateArticle.setOnClickListener {
            // VIP users always generate. For others the stored flag defaults to true, so the first
            // tap generates and the flag is then saved as false. Later taps show the out-of-free
            // toast and open the VIP page.
            if (Utils.isVip(mContext)) {
                buildTheIssue()
            } else {
                if (Storage.getBoolean(mContext, "ai_text_free", true)) {
                    buildTheIssue()
                    Storage.saveBoolean(mContext, "ai_text_free", false)
                } else {
                    toast(mContext.getString(R.string.out_of_free))
                    Utils.gotoVipPage(mContext,statisticsParam)
                }
            }
        }

        binding.btnHelpMeWrite.setOnClickListener {
            autoFill()
        }

        binding.titleBar.onTitleBarListener = object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View) {
                finish()
            }

            override fun onTitleClick(titleBar: View) {

            }

            override fun onRightClick(titleBar: View) {
                // The right title action opens the history screen.
                startActivity(Intent(this@WriteDetailActivity,TextHistoryActivity::class.java))
            }

        }
    }

   /**
    * For each parameter, adds a heading and then one control chosen by item.type. A type other
    * than input, textarea or select gets only the heading. Each control is registered in
    * editTextMap or selectMap under item.key.
    */
   private fun createContainer(data:WriteDetailBean){
        data.paramsList.forEachIndexed { index, item->
            val title = TextView(this@WriteDetailActivity).apply {
                text = item.name
                setTextColor(this@apply.getCompatColor(R.color.black))
                typeface = Typeface.DEFAULT_BOLD
                // The sp dimension is already resolved to pixels, so COMPLEX_UNIT_PX applies it
                // without scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.rallalio.baselib.R.dimen.sp_18))
                this.setLeftDrawable(this.getCompatDrawable(R.mipmap.ic_separation))
                this.compoundDrawablePadding = this.getDimension(com.rallalio.baselib.R.dimen.dp_6).toInt()
                // Required parameters get an asterisk drawable to the right of the heading text.
                if(item.required){
                    this.setRightDrawable(this.getCompatDrawable(R.mipmap.ic_asterisk))
                }
                // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so each padding
                // is the dimension resource in pixels truncated to Int, for example 30.6 becomes
                // 30.
                setPadding(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        this.getDimension(com.rallalio.baselib.R.dimen.dp_30),
                        resources.displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        this.getDimension(com.rallalio.baselib.R.dimen.dp_15),
                        resources.displayMetrics
                    ).toInt()
                )
            }
            binding.contentContainer.addView(title,ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT))
            when(item.type){
                "input" ->{
                    val editText = EditText(this@WriteDetailActivity).apply {
                        isVerticalScrollBarEnabled = true
                        maxLines = 1
                        minLines = 1
                        // Single-line mode keeps the input on one line, so Enter does not insert a
                        // newline.
                        setSingleLine(true)
                        gravity = Gravity.TOP
                        hint = item.intro
                        setHintTextColor(this.getCompatColor(R.color.color_999999))
                        setTextColor(this.getCompatColor(R.color.black))
                        background = this.getCompatDrawable(R.drawable.shape_f8f8f8_r6)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getDimension(com.rallalio.baselib.R.dimen.sp_15))
                        setPadding(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_16),
                                resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_13),
                                resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_16),
                                resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_13),
                                resources.displayMetrics
                            ).toInt()
                        )
                        // buildTheIssue reads this tag to decide whether an empty field blocks
                        // generation.
                        tag = if(item.required){reqTag}else{notNecessary}
                        editTextMap[item.key] = this@apply
                    }
                    binding.contentContainer.addView(editText)
                }
                "textarea" ->{
                    val editText = EditText(this@WriteDetailActivity).apply {
                        isVerticalScrollBarEnabled = true
                        maxLines = 6
                        // A text area gets a minimum of 5 lines only when it is the last
                        // parameter. For example, with 4 parameters only index 3 does. All text
                        // areas grow up to 6 lines and then scroll.
                        minLines = if(index == data.paramsList.lastIndex){5}else{1}
                        gravity = Gravity.TOP
                        hint = item.intro
                        setHintTextColor(this.getCompatColor(R.color.color_999999))
                        setTextColor(this.getCompatColor(R.color.black))
                        background = this.getCompatDrawable(R.drawable.shape_f8f8f8_r6)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getDimension(com.rallalio.baselib.R.dimen.sp_15))
                        setPadding(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_16),
                                resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_20),
                                resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_16),
                                resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_20),
                                resources.displayMetrics
                            ).toInt()
                        )
                        // While a finger is down, the parent is told not to intercept touches, so
                        // vertical drags scroll the text area rather than the page. The request is
                        // released on ACTION_UP. Returning false leaves normal EditText handling
                        // such as cursor placement and focus in place.
                        setOnTouchListener { v, event ->
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            // ACTION_MASK strips the pointer-index bits so the comparison works
                            // for multi-touch events too.
                            when (event.action and MotionEvent.ACTION_MASK) {
                                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                            }
                            false
                        }
                        tag = if(item.required){reqTag}else{notNecessary}
                        editTextMap[item.key] = this@apply
                    }
                    binding.contentContainer.addView(editText)
                }
                "select" ->{
                    // The popup spans the full width with a wrapped height and a 200 ms arrow
                    // animation. Setting the lifecycle owner ties the popup to this activity's
                    // lifecycle.
                    val customDropdownAdapter = PowerSpinnerView.Builder(this).apply {
                        setSpinnerPopupWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        setSpinnerPopupHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        setArrowAnimate(true)
                        setArrowAnimationDuration(200)
                        setArrowGravity(SpinnerGravity.END)
                        setSpinnerPopupAnimation(SpinnerAnimation.BOUNCE)
                        setShowDivider(true)
                        setDividerColor(getColor(R.color.color_F8F8F8))
                        setDividerSize(6)
                        setArrowTint(getColor(R.color.color_C5CAD1))
                        getCompatDrawable(R.color.white)?.let {
                            setSpinnerPopupBackground(it)
                        }
                        setLifecycleOwner(this@WriteDetailActivity)
                    }.build()
                    customDropdownAdapter.apply {
                        background = getCompatDrawable(R.drawable.shape_writer_select)
                        // Touching outside the open popup dismisses it.
                        setOnSpinnerOutsideTouchListener { _, _ ->
                            dismissPowerSpinner()
                        }
                        setItems(item.options)
                        setTextColor(getColor(R.color.black))
                        setPadding(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_16),
                                resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_13),
                                resources.displayMetrics
                            ).toInt(),
                            0,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                this.getDimension(com.rallalio.baselib.R.dimen.dp_13),
                                resources.displayMetrics
                            ).toInt()
                        )
                        // The first option is shown as the initial value, so item.options must
                        // have at least one entry, or indexing throws.
                        text = item.options[0]
                        spinnerPopupElevation = 8
                        binding.contentContainer.addView(this)
                        // Because a dropdown always shows a value, buildTheIssue appends it
                        // without checking for emptiness.
                        selectMap[item.key] = this@apply
                    }
                }
            }
        }
    }

    /**
     * The prompt starts with a fixed lead-in, then "key：value。" for each non-empty EditText, then
     * one entry for each dropdown. forEach is inline, so the return on an empty required field
     * exits the whole method and nothing is launched. For example, a filled "topic" with value
     * "spring" plus an empty optional "__extra" adds only "topic：spring。".
     */
    private fun buildTheIssue(){
        var content = "假如你是一个写作助手,请帮我完成一篇文章。要求如下："
        editTextMap.forEach { item->
            if(item.value.text.toString() != ""){
                // The "__extra" key is replaced with a fixed label, and every other key is used as
                // written.
                val jiegou = if(item.key == "__extra"){"其他要求"}else{item.key}
                content += "$jiegou："+ item.value.text+ "。"
            }else{
                if(item.value.tag == reqTag){//内容为空且为必填
                    toast("${item.key}内容不能为空")
                    return
                }
            }
        }
        // Dropdown entries are appended after all text fields, whatever order the parameters had.
        selectMap.forEach { item->
            content += item.key + "："+ item.value.text + "。"
        }
        // Passes the assembled prompt and the bean's name as the result screen's title.
        startActivity(Intent(this@WriteDetailActivity,WriteResultActivity::class.java)
            .putExtra("write_txt",content).putExtra("title_name",mData.name))
    }

    /**
     * Position of the next example to apply. It persists across taps, so each tap advances to the
     * next example.
     */
    private var exampleIndex = 0

    /**
     * The index is wrapped before use rather than after. With 3 examples, taps use 0, 1 and 2,
     * then index 3 resets to 0, so setValue always receives an in-range index for a non-empty
     * list.
     */
    private fun autoFill(){
        if(exampleIndex >= mData.exampleList.size){
            exampleIndex = 0
        }
        setValue()
        exampleIndex++
    }

    /**
     * Each key/value pair of the example goes into the EditText registered under that key, or into
     * the txtSelected TextView found inside the dropdown with that key. Keys that match no control
     * are skipped by the safe calls.
     */
    private fun setValue(){
       mData.exampleList[exampleIndex].content.forEach {
            editTextMap[it.key]?.setText(it.value)
            val selected = selectMap[it.key]?.findViewById<TextView>(R.id.txtSelected)
            selected?.text = it.value
        }
    }
}
