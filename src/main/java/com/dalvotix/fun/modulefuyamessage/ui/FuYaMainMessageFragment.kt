package com.dalvotix.`fun`.modulefuyamessage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.modulefuyamessage.adapter.FuYaCollectionAdapter
import com.dalvotix.`fun`.modulefuyamessage.databinding.FuyaFragmentMainMessageBinding
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The messages tab of the main screen: a title bar whose "Read all" marks every conversation read
 * (the list page clears them on "message_clear_all_status"), over the pager of FuYaCollectionAdapter,
 * whose one page is the conversation list (/cerimessage/message).
 */
@Route(path = "/cerimessage/main")
class FuYaMainMessageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here; the fragment manager adds the returned view to container.
        val binding = FuyaFragmentMainMessageBinding.inflate(inflater, container, false)
        binding.messagePager.adapter = FuYaCollectionAdapter(this)
        binding.messageTvReadAll.setOnClickListener {
            // This only posts the event, and the list page does the clearing.
            LiveEventBus.get<Any>("message_clear_all_status").post(0)
        }
        return binding.root
    }
}
