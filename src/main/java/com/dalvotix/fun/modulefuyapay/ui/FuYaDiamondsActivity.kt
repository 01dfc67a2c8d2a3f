/*
 * Shows a diamond recharge screen that starts with a flat list of goods and, once a country is
 * picked, switches to expandable payment groups for that country. The view model drives the screen
 * through live data. Commodities feed setGoods while isShowDiamonds is true, and a country value
 * turns that flag off and rebuilds the list through showPayments. The showDialog value opens the
 * country picker, and an orderId starts makePurchase. A country chosen in the dialog is posted
 * back into the same country live data, so the list swap always goes through that observer.
 */
package com.dalvotix.`fun`.modulefuyapay.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaAppManager
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaFeedBackFloatUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.libraryfuyabase.widget.FuYaIToolbar
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.adapter.BuyListener
import com.dalvotix.`fun`.modulefuyapay.adapter.ExpandableDiamondsAdapter
import com.dalvotix.`fun`.modulefuyapay.adapter.FuYaGoogleDiamondsAdapter
import com.dalvotix.`fun`.modulefuyapay.adapter.FuYaRechargeDialogAdapter
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCountrys
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaExpandablePayment
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMentModel
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaDialogUtils
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaDiamondsViewModel

@Route(path = "/recharge/diamonds")
class FuYaDiamondsActivity : FuYaBaseActivity<FuYaDiamondsViewModel>() {

    private lateinit var recyclerView: RecyclerView
    var diamondsAdapter: FuYaGoogleDiamondsAdapter? = null
    private lateinit var rechargeView: TextView
    private var mDialog: Dialog? = null
    /**
     * Once a country arrives this stays false, so later commodities values, including the one the
     * buy listener in showPayments sets, never replace the expandable list with the flat one.
     */
    var isShowDiamonds = true
    override fun getLayout(): Int {
        return R.layout.fuya_activity_diamonds
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaDiamondsViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaDiamondsViewModel::class.java))
    }

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBar(
            activity = this,
            toolbar = findViewById(R.id.it_diamonds_title)
        )
        StatusBarUtil.setStatusBarDarkMode(this)
        viewModel?.onCreate(this)
        recyclerView = findViewById(R.id.rv_diamonds)
        rechargeView = findViewById(R.id.tv_recharge_diamond)
        // TextUtils.isEmpty is true for null as well as for an empty string, so either case shows
        // "My 0 Diamond".
        val diamons = if (TextUtils.isEmpty(viewModel!!.baseViewStyle.diamons)) {
            "0"
        } else {
            viewModel!!.baseViewStyle.diamons
        }
        rechargeView.text = "My $diamons Diamond"
        // Starts as a two-column grid; setGoods and showPayments each replace it with a vertical
        // linear layout.
        recyclerView.layoutManager = GridLayoutManager(this@FuYaDiamondsActivity, 2)
        FuYaFeedBackFloatUtils.showFeedBack(this)
        findViewById<FuYaIToolbar>(R.id.it_diamonds_title).setLeftOnClicListener {
            finish()
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Null values are skipped; the order's uid is passed to makePurchase as a string.
        viewModel?.baseLiveData?.orderId?.observe(this) {
            KLog.i(" orderId")
            it?.run {
                viewModel?.makePurchase(this@FuYaDiamondsActivity, this.uid.toString())
            }
        }
        viewModel?.liveData?.country?.observe(this) {
            isShowDiamonds=false
            showPayments(it)
        }
        viewModel?.liveData?.showDialog?.observe(this) {
            popUpDialog()
        }
        viewModel?.baseLiveData?.commodities?.observe(this) {
            if (isShowDiamonds) {
                it?.run {
                    commodities?.let { goods -> setGoods(goods) }
                }
            }
        }

        // Closes this screen through the app manager whenever any "pay_successful" event is posted
        // on the bus.
        LiveEventBus.get<Any>("pay_successful").observe(this) {
            FuYaAppManager.getInstance().finishActivity(this@FuYaDiamondsActivity)
        }
    }

    private fun showPayments(country: FuYaCountrys) {
        val dataList = ArrayList<FuYaExpandablePayment>()
        // This is true only when the stored account has totalInpour above zero; a missing account
        // or balance counts as 0. For example, with totalInpour 500 a flagged good keeps its tag
        // but has isVipForFirstTopUp cleared.
        val isFirst =
            (FuYaObjectBoxUtils.getMyAccount()?.balances?.totalInpour ?: 0L) > 0
        // Both payments and each payment's commodities must be non-null, or the !! throws.
        for (payment in country.payments!!) {
            val commodities = ArrayList<FuYaCommoditie>()
            for (good in payment.commodities!!) {
                if (good.isVipForFirstTopUp) {
                    good.tag = getString(R.string.fuya_recharge_most_preferential)
                    if (isFirst) {
                        good.isVipForFirstTopUp = false
                    }
                }
                commodities.add(good)
            }
            payment.commodities = commodities
            val payment = FuYaExpandablePayment(payment)
            dataList.add(payment)
        }
        val adapter = ExpandableDiamondsAdapter(dataList)
        // A click first stores the good's payment group in the commodities live data, then hands
        // the good to the view model's onCommoditClick. Because isShowDiamonds is already false
        // here, that store does not rebuild the list.
        adapter.listener = object : BuyListener {
            override fun onClick(payment: FuYaPayMentModel, good: FuYaCommoditie) {
                viewModel?.baseLiveData?.commodities?.value = payment
                viewModel?.command?.onCommoditClick?.invoke(good)
            }
        }
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Opens the first group so the list is not fully collapsed; an empty country skips this.
        if (adapter.itemCount > 0) adapter.toggleGroup(0)
    }

    override fun loadInitData() {
        viewModel?.getPayment(false)
    }

    private fun popUpDialog() {
        // The dialog is built once and reused, so its country list is read only on the first call;
        // later changes to payMethods are not shown.
        if (mDialog == null) {
            val mDialogAdapter = FuYaRechargeDialogAdapter()
            viewModel?.payMethods?.countrys?.let { mDialogAdapter.setData(it) }
            mDialog = FuYaDialogUtils.builderPayDialog(this, mDialogAdapter)
            mDialogAdapter.setMViewModel(object : FuYaRechargeDialogAdapter.CountryViewModel {
                // The returned callback posts the chosen country and then dismisses the dialog.
                override fun getSetCountry(): (FuYaCountrys) -> Unit {
                    return { country ->
                        setData(country)
                        mDialog?.dismiss()
                    }
                }

            })
        }
        mDialog?.show()
    }

    internal fun setData(country: FuYaCountrys) {
        // postValue delivers to the observer later on the main thread, while currencyCode is set
        // at once.
        viewModel?.liveData?.country?.postValue(country)
        viewModel?.currencyCode = country.currencyCode
    }

    private fun setGoods(list: List<FuYaCommoditie>) {
        val result = ArrayList<FuYaCommoditie>()
        val isFirst =
            (FuYaObjectBoxUtils.getMyAccount()?.balances?.totalInpour ?: 0L) > 0
        // Index 1 gets the best-sell tag when the list has at least two items; a shorter list
        // is shown without it.
        if (list.size > 1) list[1].tag = getString(R.string.fuya_recharge_best_sell)
        // Tags and flags are changed on the caller's own items, and not on copies; the same top-up
        // rule as in showPayments applies.
        list.forEach {
            if (it.isVipForFirstTopUp) {
                it.tag = getString(R.string.fuya_recharge_most_preferential)
                if (isFirst) {
                    it.isVipForFirstTopUp = false
                }
            }
            result.add(it)
        }

        // A fresh adapter is created on every commodities update and given the view model before
        // its data is set.
        diamondsAdapter = FuYaGoogleDiamondsAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this@FuYaDiamondsActivity)
        diamondsAdapter?.setMViewModel(viewModel)
        recyclerView.adapter = diamondsAdapter
        diamondsAdapter?.setData(result)
    }
}
