/*
 * Shows the outcome of a finished call. loadInitData copies the host info and end model from the
 * intent into the view model, adds the balance kept in local storage, and asks for the tags. The
 * tags LiveData refills a local list that TagAdapter draws in a four-column grid. Each row is its
 * own data binding, given its tag and the same view model, with this activity as lifecycle owner.
 */
package com.dalvotix.`fun`.modulefuyavideochat.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.modulefuyavideochat.BR
import com.dalvotix.`fun`.modulefuyavideochat.R
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaCallUserInfo
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaJoinEndModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaTag
import com.dalvotix.`fun`.modulefuyavideochat.databinding.FuyaVideoActivitySettlementBinding
import com.dalvotix.`fun`.modulefuyavideochat.databinding.FuyaVideoItemTagBinding
import com.dalvotix.`fun`.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel

/**
 * desc   : 通话结算: the host, call time, diamonds spent and left, and the tags to rate the host.
 */
@Route(path = "/video/SETTLEMENT")
class FuYaVideoSettlementActivity : FuYaBaseActivity<FuYaVideoSettlementViewModel>() {
    /**
     * This holds a copy of the latest tags value, replaced in full on each update, and it is the
     * only list TagAdapter reads.
     */
    private val tags = ArrayList<FuYaTag>()

    override fun getLayout(): Int = R.layout.fuya_video_activity_settlement

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaVideoSettlementViewModel> =
        FuYaDataBindingConfig(getActivityViewModel(FuYaVideoSettlementViewModel::class.java))

    override fun initView() {
        val recycler = (binding as FuyaVideoActivitySettlementBinding).videoRecyclerView
        // The grid shows four tags per row.
        recycler.layoutManager = GridLayoutManager(this, 4)
        recycler.adapter = TagAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserve() {
        super.initObserve()
        // The whole list is swapped, so the grid is redrawn with notifyDataSetChanged rather than
        // with per-item notifications.
        viewModel?.tags?.observe(this) {
            tags.clear()
            tags.addAll(it)
            (binding as FuyaVideoActivitySettlementBinding).videoRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun loadInitData() {
        // A missing extra sets the value to null, since the cast allows null.
        viewModel?.callUserInfo?.value = intent.getSerializableExtra("call_user_info") as FuYaCallUserInfo?
        viewModel?.endModel?.value = intent.getSerializableExtra("call_end_info") as FuYaJoinEndModel?
        viewModel?.balance?.value = FuYaObjectBoxUtils.getMyBalance()
        // Tags are requested last, after the host, end model and balance are set.
        viewModel?.getTags()
    }

    private inner class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = FuyaVideoItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // With the activity as lifecycle owner, LiveData in the row's expressions can update
            // while the screen is active.
            item.lifecycleOwner = this@FuYaVideoSettlementActivity
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getBinding finds the binding created in onCreateViewHolder from the row root. The !!
            // relies on every holder coming from that method.
            val item = androidx.databinding.DataBindingUtil.getBinding<FuyaVideoItemTagBinding>(holder.itemView)!!
            item.setVariable(BR.item, tags[position])
            // Every row gets the same view model, so row expressions can reach it.
            item.setVariable(BR.viewModel, viewModel)
            // Binding runs at once, so a recycled row does not briefly show its previous tag.
            item.executePendingBindings()
        }

        override fun getItemCount(): Int = tags.size
    }
}
