/*
 * Shows the VIP recharge screen and drives a purchase from it. initView copies the stored account
 * into the view model's view style, shares the view model with the plan adapter and sets up the
 * agreement text. loadInitData requests the plans, and the subcommodities observer marks and may
 * preselect a plan before filling the list. When the view model posts a pay-method request, a
 * routed dialog opens with the chosen good, the pay methods and the referee. When it posts an
 * order, a store purchase starts for that order id. The screen closes on the view model's finish
 * signal or on a bus payment-success event.
 */
package com.dalvotix.`fun`.modulefuyapay.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.adapter.FuYaBaseAdapter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.base.FuYaBaseDialogFragment
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCommoditie
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaActivityVipRechargeBinding
import com.dalvotix.`fun`.modulefuyapay.databinding.FuyaItemVipRecyclerviewBinding
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaBaseVipViewModel
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaVipRechargeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The VIP page: the account's VIP end date, the subscription plans (the second one preselected),
 * and activate, which buys the selected plan through the store or the pay-method dialog.
 */
@Route(path = "/recharge/vip")
class FuYaVipActivity : FuYaBaseActivity<FuYaVipRechargeViewModel>() {

    private val mAdapter by lazy { VipAdapter() }

    override fun getLayout(): Int = R.layout.fuya_activity_vip_recharge

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaVipRechargeViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaVipRechargeViewModel::class.java))
    }

    override fun initView() {
        super.initView()
        // The base class holds the binding under its general type; the cast reaches this layout's
        // rvVip and tvAgreement.
        val binding = binding as FuyaActivityVipRechargeBinding
        viewModel?.viewStyle?.userInfo = FuYaObjectBoxUtils.getMyAccount()
        // The adapter gets this screen's view model, which each row binds as BR.viewModel, so rows
        // and the page share one selection.
        mAdapter.mViewModel = viewModel
        binding.rvVip.layoutManager = LinearLayoutManager(this)
        binding.rvVip.adapter = mAdapter
        viewModel?.initText(this, binding.tvAgreement)
    }

    override fun initObserve() {
        super.initObserve()
        viewModel?.mLiveData?.subcommodities?.observe(this) {
            val plans = it.commodities.orEmpty()
            // With fewer than two plans nothing is marked or preselected. With three plans, index
            // 1 gets most = true and becomes selectGood only if no plan is selected yet, so a
            // reload keeps the user's choice.
            if (plans.size >= 2) {
                plans[1].most = true
                if (viewModel?.mBaseViewStyle?.selectGood == null) viewModel?.mBaseViewStyle?.selectGood = plans[1]
            }
            mAdapter.setData(plans)
        }
        viewModel?.mLiveData?.showPaySelectDialog?.observe(this) { good ->
            val fragment = ARouter.getInstance().build("/ceripay/Vip_paySelectDialog").navigation()
            if (fragment is FuYaBaseDialogFragment<*>) {
                fragment.arguments = Bundle().apply {
                    putString("goods", good.toJson())
                    putString("pay_method", viewModel?.payMethods.toJson())
                    putString("remote_user_uid", viewModel?.referees)
                }
                fragment.show(supportFragmentManager, "tag_vip_select")
            }
        }
        viewModel?.mLiveData?.subOrderEntity?.observe(this) {
            // The order id from the server starts the store purchase; its result comes back
            // through the billing callback, not this observer.
            viewModel?.baseCommand?.makePurchase(this, it.oid.toString())
        }
        viewModel?.finishA?.observe(this) { finish() }
        // A "pay_successful" bus event, posted anywhere in the app, also closes this screen.
        LiveEventBus.get<Any>("pay_successful").observe(this) { finish() }
    }

    override fun loadInitData() {
        // The plan list arrives later through the subcommodities observer registered in
        // initObserve.
        viewModel?.getSubCommoditie()
    }

    /** Plans of the VIP page; a tap selects the plan. */
    class VipAdapter : FuYaBaseAdapter<FuYaSubCommoditie, FuyaItemVipRecyclerviewBinding, FuYaBaseVipViewModel>() {
        /**
         * Row layout plus the BR slots where each row receives its plan (item) and the shared view
         * model.
         */
        override fun getLayout(): Int = R.layout.fuya_item_vip_recyclerview
        override fun getItemId(): Int = BR.item
        override fun getViewModelId(): Int = BR.viewModel
    }
}
