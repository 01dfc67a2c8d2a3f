/*
 * Shows a VIP purchase dialog that loads subscription commodities through its view model, lists
 * them in a vertical RecyclerView and reacts to the view model's LiveData. When a commodity is
 * picked for payment, it opens a separate pay-method dialog via ARouter. It passes that dialog the
 * commodity, the pay methods, the raw robot JSON and the referee uid as strings. When an order
 * entity arrives, it starts the purchase with the order id. The robot string read in initData is
 * kept unparsed so it can be forwarded unchanged, and a parsed copy goes to the view model.
 */
package com.dalvotix.`fun`.modulefuyapay.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRobotInfoModel
import com.dalvotix.`fun`.libraryfuyabase.extensions.isNotNullAndEmpty
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyabase.widget.GridSpacingItemDecoration
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.adapter.FuYaDialogVipAdapter
import com.dalvotix.`fun`.modulefuyapay.base.FuYaBaseDialogFragment
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCommoditie
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaDialogVipViewModel

@Route(path = "/ceripay/VIP_pay_dialog")
class FuYaVipPayDialogFragment : FuYaBaseDialogFragment<FuYaDialogVipViewModel>() {

    private var mAdapter: FuYaDialogVipAdapter? = null
    /**
     * Raw JSON from the "base_robot_point" argument; it stays empty until initData assigns it, so
     * an earlier select dialog would receive an empty string.
     */
    private var robotInfoModel:String = ""

    override fun getLayout(savedInstanceState: Bundle?) = R.layout.fuya_dialog_fragment_vip_pay

    override fun isButton() = false

    override fun getVariableId() = BR.viewModel

    override fun isFullWidth() = false

    override fun isDefaultAnim() = true

    override fun initObservableUI() {
        super.initObservableUI()

        // A missing "remote_user_uid" argument gives an empty referee uid rather than null.
        viewModel?.referees = (requireArguments().getString("remote_user_uid", ""))
        viewModel?.mLiveData?.showPaySelectDialog?.observe(this) {
            it?.let { com ->
                val fragment =
                    ARouter.getInstance().build("/ceripay/Vip_paySelectDialog").navigation()
                val bundle = Bundle().apply {
                    putString("goods", com.toJson())
                    putString("pay_method", viewModel?.payMethods.toJson())
                    putString("base_robot_point", robotInfoModel)
                    putString("remote_user_uid", viewModel?.referees)

                }
                // Only a FuYaBaseDialogFragment gets the arguments and is shown; a null or other
                // result from navigation leaves the selection without effect.
                if (fragment is FuYaBaseDialogFragment<*>) {
                    fragment.arguments = bundle
                    fragment.show(parentFragmentManager, "tag_vip_select")
                }
            }

        }

        viewModel?.mLiveData?.subOrderEntity?.observe(this) {
            it?.let { entity ->
                val oid = entity.oid
                // The order id is passed as text, so a null oid becomes the string "null".
                viewModel?.baseCommand?.makePurchase(requireActivity(),oid.toString())
            }
        }

        viewModel?.mLiveData?.subcommodities?.observe(this){
            // Each new commodity list replaces the adapter contents instead of appending to them.
            mAdapter?.clear()
            setData(it.commodities)
        }
        // Appends the commodities beyond the first two and hides the "more" entry
        viewModel?.liveData?.showMore?.observe(this){
            val commodities =
                viewModel?.payMethods?.countrys?.get(0)?.payments?.get(0)?.commodities
            // Only the first country's first payment is read; for example five commodities give
            // subList(2,5), appending indices 2 to 4, while two or fewer append nothing but still
            // hide the entry.
            val size = commodities?.size ?: 0

            if (commodities.isNotNullAndEmpty() && size > 2){
                commodities?.subList(2,size)?.let { mAdapter?.updata(it) }
            }
            viewModel?.viewStyle?.showMore = false
        }
        viewModel?.liveData?.dismiss?.observe(this){
            dismiss()
        }

        // Also closes when a "pay_web_close" event is posted, observed for this fragment's
        // lifecycle.
        LiveEventBus.get<Any>("pay_web_close").observe(this){
            dismiss()
        }

    }

    private fun setData(commodities: List<FuYaSubCommoditie>?) {
        commodities?.let {
            // With at least two items, the second is flagged as most and preselected; for example
            // [A,B,C] marks B, while a single item gets no default selection.
            if (it.size >= 2) {
                it[1].most = true
                viewModel?.mBaseViewStyle?.selectGood = it[1]
            }
            mAdapter?.updata(it)
        }
    }

    override fun initData() {
        viewModel?.getSubCommoditie()
        robotInfoModel = requireArguments().getString("base_robot_point",  "")
        viewModel?.robotInfoModel = FuYaGsonTools.changeGsonToBean(robotInfoModel, FuYaRobotInfoModel::class.java)
        // mAdapter is null until this runs, and setData silently drops updates while it is null.
        initRecycler()
        viewModel?.initText(requireActivity() as Context,requireView().findViewById<TextView>(R.id.tv_agreement))
    }

    private fun initRecycler() {
        // The adapter shares this fragment's view model.
        mAdapter = FuYaDialogVipAdapter().also { it.mViewModel = viewModel }
        requireView().findViewById<RecyclerView>(R.id.recycleView).run {
            addItemDecoration(GridSpacingItemDecoration(
                1,
                DisplayUtils.dp2px(requireContext(),12f),
                false
            ))
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@FuYaVipPayDialogFragment.context)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts on every dismissal, whichever path triggered it, so other screens can react to the
        // dialog closing.
        LiveEventBus.get<Any>("dialog_fragment_dismiss").post(0)
    }
}
