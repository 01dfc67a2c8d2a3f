/*
 * Shows the gift-diamond commodities in a three-column grid and connects the activity-scoped view
 * model's LiveData to the UI. initView registers observers: a commodity list is tagged and handed
 * to the adapter, a pay-select request opens a dialog with JSON-encoded arguments, an order id
 * starts a purchase, and event-bus balance updates go into the view model. initData seeds the
 * balance, requests payment data and attaches the adapter to the RecyclerView. The host must
 * implement FuYaBaseFragmentListener, and onAttach enforces this.
 */
package com.dalvotix.`fun`.modulefuyapay.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseFragment
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseFragmentListener
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.adapter.FuYaGiftDiamondsAdapter
import com.dalvotix.`fun`.modulefuyapay.base.FuYaBaseDialogFragment
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaGiftDiamondsViewModel

@Route(path = "/ceripay/pay_gift_diamonds")
class FuYaGiftDiamondsFragment : FuYaBaseFragment<FuYaGiftDiamondsViewModel>() {
    private var listener: FuYaBaseFragmentListener? = null
    private var diamondsAdapter: FuYaGiftDiamondsAdapter? = null

    override fun getViewModelId(): Int =
        BR.viewModel

    override
    fun getLayout(): Int = R.layout.fuya_fragment_gift_diamonds

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaGiftDiamondsViewModel> {
        // Scoped to the activity, so this view model's state is shared with anything else in the
        // same activity that requests it.
        return FuYaDataBindingConfig(getActivityViewModel(FuYaGiftDiamondsViewModel::class.java))
    }

    override fun initView() {
        super.initView()

      viewModel?.let {
          it.onCreate(requireActivity())
      }
        // 在这里获取 Bundle 数据
        viewModel?.let {
            // requireArguments throws if the fragment has no arguments; a missing key gives an
            // empty referee.
            it.referees = requireArguments().getString("remote_user_uid", "")
        }
        //当前页面点击显示 充值支付 dialog 界面
        viewModel?.baseLiveData?.showPaySelectDialog?.observe(this) {
            it?.let { commodities ->
                val dailogF1 = ARouter.getInstance().build("/ceripay/paySelectDialog")
                    .withObject("goods", it).withObject("pay_method", viewModel?.payMethods).navigation()
                        // 创建一个 Bundle 来存储数据
                        val bundle = Bundle()
                        // The dialog gets the goods and pay methods as JSON strings, plus the
                        // referee uid.
                        bundle.putString("goods", commodities.toJson())
                        bundle.putString("pay_method", viewModel?.payMethods.toJson())
                        bundle.putString("remote_user_uid", viewModel?.referees)

                // navigation() may return null or another type; the dialog is shown only for a
                // FuYaBaseDialogFragment.
                if (dailogF1 is FuYaBaseDialogFragment<*>) {
                        // 设置 DialogFragment 的参数
                    dailogF1.arguments = bundle
                    // 显示 DialogFragment
                    dailogF1.show(parentFragmentManager, "tag_diamonds_select")
                }
            }
        }

        // 监听商品列表数据成功后
        viewModel?.baseLiveData?.commodities?.observe(this) {
            it?.let {
              // The second item (index 1), when present, is tagged as the best seller before the
              // loop runs.
              it.commodities?.let { commodities ->
                val btMiddle = commodities.getOrNull(1)
                btMiddle?.tag=getString(R.string.fuya_recharge_best_sell)

                val list = mutableListOf<FuYaCommoditie>()
              // With no stored account the total defaults to 0, so any positive total counts as
              // already topped up.
              val myBalance = FuYaObjectBoxUtils.getMyAccount()?.balances?.totalInpour ?: 0L
                val  istopUp= myBalance > 0
                commodities.forEach { commoditie ->
                    //表示这个 产品是用户 注册首次之后给的有效的折扣
                    if (commoditie.isVipForFirstTopUp) {
                        //给用户显示最优惠的VIP 折扣
                        commoditie.tag=getString(R.string.fuya_recharge_most_preferential)
                        // The preferential tag is set either way; only the flag is cleared. For
                        // example, a total of 100 on a flagged item keeps the tag, and
                        // isVipForFirstTopUp becomes false.
                        if (istopUp) {
                            //但是如果用户已经充值过了就不再显示了
                            commoditie.isVipForFirstTopUp = false
                        }
                    }
                        // Every commodity is kept, in its original order.
                        list.add(commoditie)

                }
                diamondsAdapter?.setData(list)
              }
            }
        }

        //监听支付数据回调过来的订单id
        viewModel?.baseLiveData?.orderId?.observe(this) {
            KLog.i(" orderId")
            // The order entity's uid is passed as a string together with the activity.
            it?.let { entity ->
              viewModel?.makePurchase(requireActivity(), entity.uid.toString())
            }
        }
        //监听 页面关闭
        view?.also {
            // Closing is delegated to the host, and the listener is null once detached.
            it.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                listener?.closeF()
            }
        }

       //监听当前的X币
        LiveEventBus.get("upData_balance", Long::class.java).observe( this@FuYaGiftDiamondsFragment) {
            // Each Long posted under "upData_balance" replaces the balance, for as long as this
            // fragment's lifecycle is active.
            viewModel?.balance?.value = it
        }
    }

    override fun initData() {
        // The initial balance comes from local ObjectBox data, before any event-bus update
        // arrives.
        viewModel?.balance?.value = FuYaObjectBoxUtils.getMyBalanceNewUser()
        viewModel?.getPayment()
        diamondsAdapter = FuYaGiftDiamondsAdapter().apply {
            mViewModel = viewModel
        }

        view?.findViewById<RecyclerView>(R.id.rv_diamonds)?.also {
            it.adapter = diamondsAdapter
            it.layoutManager = GridLayoutManager(context, 3)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FuYaBaseFragmentListener) {
            listener = context as FuYaBaseFragmentListener
        } else {
            // A host that does not implement the listener fails at attach time.
            throw RuntimeException("$context must implement GiftListener")
        }
    }
    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment no longer references the host activity after detaching.
        listener = null
    }
}
