package com.dalvotix.`fun`.modulefuyavideochat.viewModel

import androidx.lifecycle.MutableLiveData

/**
 * The incoming call screen (/video/called): a call through signalling (isCall 2) or an automatic
 * one (AIB, isCall 3), real or virtual.
 */
class FuYaVideoCalledViewModel : FuYaBaseVideoViewModel() {

    /** Posted when a virtual call is taken: the screen opens the virtual video. */
    val gotoVirtualVideo by lazy { MutableLiveData<Int>() }

    /** A virtual call has no host on the line. */
    var isVirtualCall: Boolean = false

    /**
     * isCall 3 is an AIB call.
     */
    fun isAIB(): Boolean = isCall == 3

    /** 5 is the call type of a virtual video call (hang-up action 5). */
    fun isVirtualVideo(): Boolean = isCall == 5

    /**
     * Answer: a virtual call (the user lacks the diamonds for a real one) offers the top-up; a real
     * call gets the channel's key (the invitation is accepted by the talk screen, so that a join
     * refused for lack of diamonds can still refuse it).
     */
    val accept: () -> Unit = {
        if (isVirtualCall) {
            // A virtual call fetches no key; only the top-up is offered.
            mBaseLiveData.showBuyDiamondsDialog.value = 1
        } else {
            // A real call fetches the key of the channel.
            joinGetKey()
        }
    }

    /** Refuse: the hang-up action of this call type (2 refuse, 3 AIB refuse, 5 virtual refuse). */
    val refuse: () -> Unit = {
        mBaseCommand.hangUp(remoteUid, isCall)
    }
}
