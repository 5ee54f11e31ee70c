/*
 * Extends the JzvdStd player with a speed button and a mute toggle on a custom layout. The chosen
 * speed is kept as an index from 0 to 6 in jzDataSource.objects[0]. onClick advances and saves
 * that index, and setScreenNormal restores it after a screen change.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jzvd.JzvdStd
import com.garnotra.create.app.R

class MyJzvdStd : JzvdStd {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_std_with_volume_button
    }

    var tvSpeed: TextView? = null
    var ivVolume: ImageView? = null

    /**
     * Index into the speed table in getSpeedFromIndex, where 2 means normal 1x speed.
     */
    var currentSpeedIndex = 2 //当前倍速的index

    override fun init(context: Context?) {
        super.init(context)
        tvSpeed = findViewById(R.id.tv_speed)
        tvSpeed!!.setOnClickListener(this)
        ivVolume = findViewById(R.id.volume)
        ivVolume!!.setOnClickListener(this)
    }

    override fun onPrepared() {
        super.onPrepared()
    }

    var volumeOpen = true

    override fun setScreenNormal() {
        super.setScreenNormal()
        tvSpeed!!.visibility = VISIBLE
        // When no index is stored yet, 1x is seeded into the data source so that later clicks can
        // write objects[0].
        if (jzDataSource.objects == null) {
            jzDataSource.objects = arrayOf<Any>(2)
            currentSpeedIndex = 2
        } else {
            currentSpeedIndex = jzDataSource.objects[0] as Int
        }
        // At 1x the label shows the plain speed caption instead of a number.
        if (currentSpeedIndex == 2) {
            tvSpeed!!.text = "倍速"
        } else {
            tvSpeed!!.text = getSpeedFromIndex(currentSpeedIndex).toString() + "X"
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_speed -> {
                // Cycles through the seven speeds and wraps. From 6 (2x) the next click goes to 0
                // (0.5x), shown as "0.5X". From 2 it goes to 3, shown as "1.25X".
                if (currentSpeedIndex == 6) {
                    currentSpeedIndex = 0
                } else {
                    currentSpeedIndex++
                }
                mediaInterface.setSpeed(getSpeedFromIndex(currentSpeedIndex))
                tvSpeed!!.text = getSpeedFromIndex(currentSpeedIndex).toString() + "X"
                jzDataSource.objects[0] = currentSpeedIndex
            }
            R.id.volume -> {
                // Both channels get full gain or zero gain together.
                volumeOpen = !volumeOpen //静音和开启切换
                mediaInterface.setVolume(
                    if (volumeOpen) 1f else 0f,
                    if (volumeOpen) 1f else 0f
                )
                ivVolume!!.setImageResource(if (volumeOpen) R.mipmap.ic_volume_open else R.mipmap.ic_volume_close)
            }
        }
    }

    /**
     * Any index outside 0..6 yields 0.
     */
    private fun getSpeedFromIndex(index: Int): Float {
        var speed = 0F
        when (index) {
            0 -> speed = 0.5f
            1 -> speed = 0.75f
            2 -> speed = 1f
            3 -> speed = 1.25f
            4 -> speed = 1.5f
            5 -> speed = 1.75f
            6 -> speed = 2f
        }
        return speed
    }

}
