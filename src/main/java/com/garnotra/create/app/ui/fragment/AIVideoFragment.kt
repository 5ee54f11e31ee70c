/*
 * Turns five buttons into entry points, where each click logs a statistics event under "video"
 * with a feature tag and then starts an activity. Both create buttons open CreateVideoActivity and
 * differ only in the "category" extra they pass. initView wires all listeners, and initData does
 * nothing.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import com.app.statistics.AppStatistics
import com.garnotra.create.app.databinding.FragmentAiVideoBinding
import com.garnotra.create.app.ui.activity.AIHotModelActivity
import com.garnotra.create.app.ui.activity.AIHugModelActivity
import com.garnotra.create.app.ui.activity.CreateVideoActivity
import com.garnotra.create.app.ui.activity.FaceFusionListActivity
import com.rallalio.baselib.base.BaseFragment
import com.qxq.utils.QxqLogUtil

class AIVideoFragment : BaseFragment<FragmentAiVideoBinding>(FragmentAiVideoBinding::inflate) {

    override fun initView() {
        initListener()

        QxqLogUtil.e("11111","AIVideoFragment")
    }

    private fun initListener(){
        // Both image-to-video buttons log the same "pic_video" tag, so the statistics cannot tell
        // them apart.
        binding.btnVideoHotModel.setOnClickListener {
            AppStatistics.statistics(requireContext(),"video","pic_video")
            startActivity(Intent(requireContext(), AIHotModelActivity::class.java))
        }

        binding.btnVideoCreateVideo.setOnClickListener {
            AppStatistics.statistics(requireContext(),"video","pic_video")
            val intent = Intent(requireContext(), CreateVideoActivity::class.java)
            // This extra uses the same "category" key as the hug create button, with a different
            // value.
            intent.putExtra("category","图生视频")
            startActivity(intent)
        }
        binding.btnHugHotModel.setOnClickListener {
            AppStatistics.statistics(requireContext(),"video","hug")
            startActivity(Intent(requireContext(), AIHugModelActivity::class.java))
        }
        binding.btnHugCreateVideo.setOnClickListener {
            AppStatistics.statistics(requireContext(),"video","hug")
            val intent = Intent(requireContext(), CreateVideoActivity::class.java)
            intent.putExtra("category","拥抱视频")
            startActivity(intent)
        }
    // 点击监听，跳转到换脸界面
        binding.btnFaceCreateVideo.setOnClickListener {
            AppStatistics.statistics(requireContext(),"video","v_photo")
            startActivity(Intent(requireContext(), FaceFusionListActivity::class.java))
        }

    }

    /**
     * Nothing is loaded here, because all work happens in the click handlers.
     */
    override fun initData() {

    }

}
