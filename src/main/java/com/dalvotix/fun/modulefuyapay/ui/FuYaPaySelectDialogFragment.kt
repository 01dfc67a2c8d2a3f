/*
 * Shows a dialog where the user picks a payment channel for one commodity; the commodity and the
 * payment methods, grouped by country, arrive as JSON arguments. initParam parses those arguments.
 * initData then fills the list from the first country and, when there is more than one country,
 * builds one tab per country whose selection reloads the list. Both setData overloads keep only
 * payments that offer an item with the same value as the chosen goods. The view model drives the
 * rest through live data: an order id starts the purchase, showDialog opens a country picker that
 * selects the matching tab, and showMore appends the remaining payments.
 */
package com.dalvotix.`fun`.modulefuyapay.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyabase.widget.GridSpacingItemDecoration
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.adapter.FuYaPayMethodAdapter
import com.dalvotix.`fun`.modulefuyapay.adapter.FuYaRechargeDialogAdapter
import com.dalvotix.`fun`.modulefuyapay.base.FuYaBaseDialogFragment
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCountrys
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMentModel
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaPayMethod
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaDialogUtils
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaPaySelectViewModel

@Route(path = "/ceripay/paySelectDialog")
class FuYaPaySelectDialogFragment : FuYaBaseDialogFragment<FuYaPaySelectViewModel>() {
    val mAdapter: FuYaPayMethodAdapter by lazy { FuYaPayMethodAdapter() }

    private var mDialog: Dialog? = null
    var payMethods: FuYaPayMethod? = null
    var goods: FuYaCommoditie? = null
    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.fuya_dialog_fragment_pay_select
    }

    override fun isButton(): Boolean {
        return true
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        // requireArguments throws when the fragment has no bundle. initData reads goods and
        // payMethods, so both must be parsed before it runs.
        val payment = requireArguments().getString("goods")
        val method = requireArguments().getString("pay_method")
        goods = FuYaGsonTools.changeGsonToBean(payment, FuYaCommoditie::class.java)
        payMethods = FuYaGsonTools.changeGsonToBean(method, FuYaPayMethod::class.java)
        // Any event posted on "pay_web_close" dismisses this dialog while the fragment's lifecycle
        // is active.
        LiveEventBus.get<Any>("pay_web_close").observe(this) {
            dismiss()
        }
    }

    override fun initData() {
        viewModel?.viewStyle?.goods = goods
        viewModel?.referees = requireArguments().getString("remote_user_uid", "")
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.recycleView)
            .addItemDecoration(GridSpacingItemDecoration(1, DisplayUtils.dp2px(requireContext(), 10f), false))
        requireView().findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(context)
        // The first country is loaded directly because the tab listener is attached only after the
        // tabs are added, so the automatic first selection never reaches it.
        payMethods?.countrys?.firstOrNull()?.let { setData(it) }
        if ((payMethods?.countrys?.size ?: 0) > 1) {
            viewModel?.viewStyle?.showCountry = true
            payMethods?.countrys?.forEachIndexed { index, payDataModel ->
                val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                tab.setCustomView(R.layout.fuya_item_country_layout)
                // The tag holds the tab's index into countrys, which onTabSelected uses to find
                // the country; for example, the third tab has tag 2.
                tab.tag = index
                tab.customView?.findViewById<ImageView>(R.id.iv_flag)?.let {
                    FuYaImageLoadingTool.loadImage(
                        requireContext(),
                        it,
                        payDataModel.nationalFlagPath,
                        R.mipmap.fuya_base_default_image
                    )
                }
                tab.text = payDataModel.countryName
                requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
            }
            requireView().findViewById<TabLayout>(R.id.tabLayout)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val tag = tab?.tag
                        if (tag is Int) {
                            payMethods?.countrys?.get(tag)?.let { setData(it) }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }

                })
        }
        // The adapter receives the same view model whose live data this fragment observes.
        mAdapter.mViewModel = viewModel
    }

    override fun initObservableUI() {
        super.initObservableUI()
        viewModel?.liveData?.orderId?.observe(this) {
            if (it != null) {
                // Each non-null order id starts a purchase through the view model, with the
                // order's uid passed as a string.
                viewModel?.makePurchase(requireActivity(), it.uid.toString())
            }
        }
        viewModel?.liveData?.showDialog?.observe(this) {
            popUpDialog()
        }
        viewModel?.liveData?.showMore?.observe(this) {
            // Add the payments after the first three
            setData(viewModel?.viewStyle?.country?.payments?.subList(3, viewModel?.viewStyle?.country?.payments?.size!!))
            // Resets the flag once the extra payments have been appended.
            viewModel?.viewStyle?.showMore = false
        }
    }

    /**
     * Clears the list and records the country before filtering, so a country with no payments
     * leaves the list empty.
     */
    private fun setData(paymentModel: FuYaCountrys) {
        mAdapter.clear()
        viewModel?.viewStyle?.country = paymentModel
        if ((paymentModel.payments?.size ?: 0) > 0) {
            setData(paymentModel.payments)
        }
    }

    /**
     * The loop does not break, so the last commodity whose value equals goods.value wins. The
     * payment's commodities are replaced by that single item before it is added, and payments with
     * no match are skipped. For example, commodities valued 100 and 300 with goods valued 300
     * leave only 300. The models are changed in place, so selecting the same country again filters
     * lists that are already narrowed.
     */
    private fun setData(payments: List<FuYaPayMentModel>?) {
        payments?.forEach {
            var merCommodity: FuYaCommoditie? = null
            for (commoditie in it.commodities.orEmpty()) {
                if (commoditie.value.equals(goods?.value))
                    merCommodity = commoditie
            }
            if (merCommodity != null) {
                it.commodities= mutableListOf(merCommodity!!)
                mAdapter.addDataNotOne(it)
            }
        }
    }

    private fun popUpDialog() {
        // The picker is built only once and then reused, so later calls just show it again.
        if (mDialog == null) {
            val adapter = FuYaRechargeDialogAdapter()
            payMethods?.countrys?.let { adapter.setData(it) }
            mDialog = context?.let { FuYaDialogUtils.builderPayDialog(it, adapter) }
            adapter.mViewModel = object : FuYaRechargeDialogAdapter.CountryViewModel {
                override fun getSetCountry(): (FuYaCountrys) -> Unit {
                    return {
                        // The chosen country is mapped back to its position in countrys and that
                        // tab is selected, which fires onTabSelected and reloads the list. A
                        // country that is not found gives -1, for which getTabAt returns null, so
                        // no tab is selected.
                        val indexOf = payMethods?.countrys?.indexOf(it)
                        indexOf?.let {
                            val tabAt = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(indexOf)
                            tabAt?.select()
                        }
                        mDialog?.dismiss()
                    }
                }

            }
        }

        mDialog?.show()
    }
}
