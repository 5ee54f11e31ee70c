/*
 * Supplies fixed lists of video prompt presets, each a PromptModel holding a short Chinese label
 * and a longer Chinese prompt text. Each of the three getters builds a new seven-item ArrayList on
 * every call, so a caller may change its list without affecting later calls. No state is shared
 * and calls need no order.
 */
package com.garnotra.create.app.repository

import com.garnotra.create.app.bean.PromptModel

object AIVideoRepository {

    /**
     * Presets for general scenes, such as a cat catching snowflakes or someone singing while
     * playing guitar.
     */
    fun getPicPromptData(): ArrayList<PromptModel>{
        return arrayListOf(
            PromptModel("哪吒",
                "电脑里的哪吒很自然的从电脑中飞出来并停留在我的手中,挥舞着手中的武器,3D效果,高清画质"),
            PromptModel("少女",
                "少女做自然的动作，镜头环绕，背景樱花飘落，大师级运镜，32k高清"),
            PromptModel("烟花",
                "天空在放烟花，狮子在舞动"),
            PromptModel("猫咪",
                "猫咪看着飘落的雪花，用手抓雪花，可爱的样子"),
            PromptModel("做菜",
                "炒菜，颠勺"),
            PromptModel("打坐",
                "安静打坐，旋转镜头，一秒后睁开眼睛，眼神睿智，极致细节"),
            PromptModel("弹吉他",
                "弹吉他，欢快的节奏，摇摆着身体弹唱，动作符合音乐逻辑，双肩跟着节奏上下韵动，不要毁容变形。")
        )
    }

    /**
     * Seven dance-style presets, ranging from classical Chinese dance to street dance.
     */
    fun getDancePromptData():ArrayList<PromptModel>{
        return arrayListOf(
            PromptModel("流行舞",
                "双手叉腰，左右摆臀跳舞，网络流行舞蹈，注意眼睛要自然，手脚符合运动规律"),
            PromptModel("古典舞",
                "跳舞，中国古典舞蹈"),
            PromptModel("网红舞",
                "画面中美女跳舞，网红舞蹈，先左边扭腰，再右边扭腰，最后双手比心，可爱活泼"),
            PromptModel("摆臀舞",
                "双手叉腰，左右摆臀跳舞，网络流行舞蹈，注意眼睛要自然，手脚符合运动规律"),
            PromptModel("儿童舞",
                "小朋友，丝滑的扭动身体，跳舞"),
            PromptModel("科目三",
                "美女在跳科目三舞蹈，场景是一个舞蹈教室"),
            PromptModel("街舞",
                "面向镜头，在跳街舞，潮流风格")
        )
    }

    /**
     * Presets for bringing people in photos to life: smiles, hugs, eye contact, tears, singing and
     * colourising old photos.
     */
    fun getHugPromptData():ArrayList<PromptModel>{
        return arrayListOf(
            PromptModel("老照片",
                "彩色照片，人物开心的笑，头发微微飘动，眼睛左右看"),
            PromptModel("温馨",
                "小孩的头歪着靠着母亲，母亲的脸挨着小孩头，温馨甜美"),
            PromptModel("泪目",
                "面部表情凝重，眼中泪花闪烁，镜头缓慢推近"),
            PromptModel("拥抱",
                "互相微笑，拥抱在一起，面相镜头"),
            PromptModel("对视",
                "相视微笑，满满的爱意"),
            PromptModel("互动",
                "老照片，彼此拥抱，变成彩色的照片"),
            PromptModel("唱歌",
                "面向镜头，开心快乐的唱歌")
        )
    }

}
