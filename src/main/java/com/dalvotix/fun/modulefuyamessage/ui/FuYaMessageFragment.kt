/*
 * Shows the message conversation list in a swipeable, pull-to-refresh list backed by
 * FuYaMessageConversationViewModel. A pull, the first autoRefresh and several LiveEventBus events
 * all call getMessageConversation. The view model's messageConversationList then fills the
 * adapter, and finishRefreshOrLoadMore ends the refresh and sets the empty-state flag. Swiping a
 * row right shows a delete item that removes the conversation through FuYaLiveKit and from the
 * adapter. A mark-all-read event clears unread status for each listed item on an IO coroutine,
 * then reloads the list on the main thread.
 */
package com.dalvotix.`fun`.modulefuyamessage.ui

import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseFragment
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.modulefuyamessage.BR
import com.dalvotix.`fun`.modulefuyamessage.R
import com.dalvotix.`fun`.modulefuyamessage.adapter.FuYaMessageConversationAdapter
import com.dalvotix.`fun`.modulefuyamessage.data.model.FuYaMessageConversationItemModel
import com.dalvotix.`fun`.modulefuyamessage.rongyun.FuYaLiveKit
import com.dalvotix.`fun`.modulefuyamessage.viewModel.FuYaMessageConversationViewModel
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/cerimessage/message")
class FuYaMessageFragment : FuYaBaseFragment<FuYaMessageConversationViewModel>() {

    /**
     * The lazy adapter is shared by the observers, the swipe-menu listener and the mark-read loop.
     */
    private val mAdapter: FuYaMessageConversationAdapter by lazy { FuYaMessageConversationAdapter() }
    private var mRecyclerView: SwipeRecyclerView? = null
    private var mRefreshLayout: SmartRefreshLayout? = null

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayout(): Int {
        return R.layout.fuya_fragment_recycler_layout
    }

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaMessageConversationViewModel> {
        return FuYaDataBindingConfig(getFragmentViewModel(FuYaMessageConversationViewModel::class.java))
    }


    override fun initObserve() {
        super.initObserve()
        viewModel?.messageConversationList?.observe(this) {
            mAdapter.setDataNotClear(it) {
                onDataNotClear()
            }
        }

        // The emitted value is not read. The empty state is worked out from the adapter's item
        // count when the refresh ends, so zero rows turns showNotData on.
        viewModel?.finishRefreshOrLoadMore?.observe(this) { finishRefresh ->
            viewModel?.showNotData?.value = mAdapter.itemCount <= 0
            mRefreshLayout?.finishRefresh()
        }

        // Each of these events reloads the whole list through the view model rather than changing
        // single rows.
        LiveEventBus.get("message_send_success", Message::class.java)
            .observe(this) {
                getConversationList()
            }

        LiveEventBus.get<Any>("message_received")
            .observe(this) {
                getConversationList()
            }
        LiveEventBus.get<Any>("message_list_refresh").observe(this) {
            getConversationList()
        }

        LiveEventBus.get<Any>("message_clear_status").observe(this) {
            getConversationList()
        }

        LiveEventBus.get<Any>("message_clear_all_status").observe(this) {
            // The clears start asynchronously, so this toast shows before any of them finish.
            clearMessagesUnreadStatus()
            viewModel?.toastInt?.value = R.string.fuya_message_mark_read
        }
    }

    private fun onDataNotClear() {

    }

    override fun initView() {
        mRecyclerView = view?.findViewById(R.id.message_recycler)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.setOnItemMenuClickListener(mItemMenuClickListener)
        mRecyclerView?.setSwipeMenuCreator(mSwipeMenuCreator)
        mRecyclerView?.adapter = mAdapter
        mAdapter.mViewModel = viewModel

        mRefreshLayout = view?.findViewById(R.id.refreshLayout)
        mRefreshLayout?.setOnRefreshListener {
            getConversationList()
        }
        // Load-more is turned off, so the refresh layout only ever pulls to refresh.
        mRefreshLayout?.setEnableLoadMore(false)
    }

    fun getConversationList() {
        viewModel?.getMessageConversation()
    }

    override fun initData() {
        // This relies on mRefreshLayout having been found in initView. If it is null, the safe
        // call skips the first load.
        mRefreshLayout?.autoRefresh()
    }

    private val mSwipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
        val dp2px = DisplayUtils.dp2px(activity, 85f)
        val swipeDeleteMenu =
            SwipeMenuItem(activity).setBackgroundColorResource(R.color.fuya_color_delete_background)
                .setImage(R.mipmap.fuya_messages_del)
                .setWidth(dp2px)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRightMenu.addMenuItem(swipeDeleteMenu)
    }

    private val mItemMenuClickListener =
        OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val direction = menuBridge.direction
            val menuPosition = menuBridge.position
            // Only the right-side menu is handled. The row is removed from the adapter even when
            // the item or its targetId is null, and in that case no remote removal happens.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                //右侧
                val itemAt = mAdapter.getItemAt(adapterPosition)
                itemAt?.targetId?.let { targetId ->
                    FuYaLiveKit.removeConversation(targetId)
                }
                mAdapter.removeAt(adapterPosition)
            }
        }

    private fun clearMessagesUnreadStatus() {
        // This runs in the view model's scope on the IO dispatcher, so its lifetime follows the
        // view model, not the fragment's view.
        viewModel?.viewModelScope?.launch(Dispatchers.IO) {
            // listSize is captured once, while the loop bound and each item re-read currentList on
            // every pass.
            mAdapter.mDiffer?.currentList?.size.let { listSize ->
                for (i in 0..mAdapter.mDiffer?.currentList!!.size - 1) {
                    val itemAt =
                        mAdapter.mDiffer?.currentList?.get(i) as FuYaMessageConversationItemModel?
                    val strId = "${itemAt?.uid}"
                    val prefixion = FuYaLiveKit.getPrefixion(strId)
                    val conversationType = FuYaLiveKit.getConversationType(strId)
                    // Both callbacks are empty, so the loop neither waits for nor checks any
                    // result.
                    RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, prefixion, object :
                        RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(success: Boolean?) {
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {

                        }

                    })
                    // after the last item, refresh the list and the unread count on the main thread
                    listSize?.let {
                        // The reload fires at the last index, for example i == 4 for five items.
                        // An empty list gives the range 0..-1 with no passes, so nothing is
                        // reloaded.
                        if (i == it - 1){
                            withContext(Dispatchers.Main){
                                getConversationList()
                                // After the reload is requested, the message_count_refresh event
                                // is posted.
                                LiveEventBus.get<Any>("message_count_refresh").post("")
                            }
                        }
                    }
                }
            }

        }
    }
}
