/*
 * Supplies fixed option lists of paint styles and sizes, each entry a text label paired with a
 * mipmap icon resource. Both methods build a new list on every call, so a caller may add, remove
 * or reorder entries without affecting later calls or other callers.
 */
package com.garnotra.create.app.repository

import com.garnotra.create.app.R
import com.garnotra.create.app.bean.PaintSizeBean
import com.garnotra.create.app.bean.PaintStyleBean

object AIPaintRepository {
    /**
     * Returns the 29 style entries in the order written below. Entries carry no id of their own,
     * so a caller that stores a choice by position depends on this order staying fixed.
     */
    fun getStyleData(): ArrayList<PaintStyleBean> {
        return arrayListOf(
            PaintStyleBean("不限风格",R.mipmap.icon_paint_style_zyfh),
            PaintStyleBean("超拟真",R.mipmap.icon_paint_style_cnz),
            PaintStyleBean("写真",R.mipmap.icon_paint_style_xiezhen),
            PaintStyleBean("摄影",R.mipmap.icon_paint_style_sheying),
            PaintStyleBean("流光",R.mipmap.icon_paint_style_liuguang),
            PaintStyleBean("动漫风格",R.mipmap.icon_paint_style_dmfg),
            PaintStyleBean("溢彩",R.mipmap.icon_paint_style_yicai),
            PaintStyleBean("神秘风格",R.mipmap.icon_paint_style_smfg),
            PaintStyleBean("暗彩",R.mipmap.icon_paint_style_ancai),
            PaintStyleBean("托马思·金凯德",R.mipmap.icon_paint_style_tmsjkd),
            PaintStyleBean("缤纷",R.mipmap.icon_paint_style_binfen),
            PaintStyleBean("赛博朋克",R.mipmap.icon_paint_style_sbpk),
            PaintStyleBean("新海诚",R.mipmap.icon_paint_style_xhc),
            PaintStyleBean("虚幻引擎渲染",R.mipmap.icon_paint_style_xhyqxr),
            PaintStyleBean("复古",R.mipmap.icon_paint_style_fugu),
            PaintStyleBean("美漫",R.mipmap.icon_paint_style_meiman),
            PaintStyleBean("像素画",R.mipmap.icon_paint_style_xsh),
            PaintStyleBean("剪纸",R.mipmap.icon_paint_style_jianzhi),
            PaintStyleBean("中国画",R.mipmap.icon_paint_style_zgh),
            PaintStyleBean("托马斯·科尔",R.mipmap.icon_paint_style_tmske),
            PaintStyleBean("浮世绘",R.mipmap.icon_paint_style_fsh),
            PaintStyleBean("莫比斯",R.mipmap.icon_paint_style_mbs),
            PaintStyleBean("梵高",R.mipmap.icon_paint_style_fangao),
            PaintStyleBean("水彩绘画",R.mipmap.icon_paint_style_schh),
            PaintStyleBean("莫奈",R.mipmap.icon_paint_style_monai),
            PaintStyleBean("油画",R.mipmap.icon_paint_style_youhua),
            PaintStyleBean("铅笔素描",R.mipmap.icon_paint_style_qbsm),
            PaintStyleBean("穆夏",R.mipmap.icon_paint_style_muxia),
            PaintStyleBean("倪传倩",R.mipmap.icon_paint_style_ncq),
        )
    }

    /**
     * Returns five size options whose labels are ratio strings, running from "1:1" to "9:16". Both
     * orders of 4:3 and 16:9 are included as separate entries, each with its own icon.
     */
    fun getSizeData(): ArrayList<PaintSizeBean> {
        return arrayListOf(
            PaintSizeBean("1:1",R.mipmap.ic_1to1),
            PaintSizeBean("4:3",R.mipmap.ic_4to3),
            PaintSizeBean("3:4",R.mipmap.ic_3to4),
            PaintSizeBean("16:9",R.mipmap.ic_16to9),
            PaintSizeBean("9:16",R.mipmap.ic_9to16),
        )
    }
}
