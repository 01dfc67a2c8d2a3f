/*
 * Lets the user pick a payment method for the subscription item passed in the fragment arguments,
 * with one list of methods per country. initData reads the item, the referral uid, the robot info
 * and the optional payment-method JSON. If no methods were passed, getSubCommoditie tries a cached
 * copy and then the repository. dealCommodities then fills the list with the first country and
 * adds country tabs when there are several. A tab or a country picked in the popup refills the
 * list through setData. An order entity from the view model starts the purchase, and a
 * "pay_web_close" event dismisses the fragment.
 */
package com.dalvotix.`fun`.modulefuyapay.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaRobotInfoModel
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyabase.widget.GridSpacingItemDecoration
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.adapter.FuYaSubDialogAdapter
import com.dalvotix.`fun`.modulefuyapay.adapter.FuYaVipPayMethodAdapter
import com.dalvotix.`fun`.modulefuyapay.base.FuYaBaseDialogFragment
import com.dalvotix.`fun`.modulefuyapay.data.FuYaPayRepository
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCommoditie
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubCountrys
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubPayMentModel
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaSubPayMethod
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaDialogUtils
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaGoogleBillingUtils
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel
import kotlinx.android.synthetic.main.fuya_dialog_fragment_vip_pay_select.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/ceripay/Vip_paySelectDialog")
class FuYaVipPaySelectDialogFragment :
    FuYaBaseDialogFragment<FuYaVipPaySelectViewModel>() {
    /**
     * Only its level is read, to pick the one matching commodity from each payment.
     */
    var goods: FuYaSubCommoditie? = null
    /**
     * Built on the first popUpDialog call and reused after that.
     */
    private var mDialog: Dialog? = null
    val mAdapter by lazy { FuYaVipPayMethodAdapter() }
    /**
     * Shared by every step below: it can come from the arguments, the cache or the network, and
     * tabs, list and popup all read it.
     */
    var payMethods: FuYaSubPayMethod? = null

    override fun getLayout(outState: Bundle?) = R.layout.fuya_dialog_fragment_vip_pay_select

    override fun getVariableId() = BR.viewModel
    override fun initParam() {
        // Any value posted under this key dismisses the fragment. The payload is ignored, and
        // observing stops with this lifecycle.
        LiveEventBus
            .get<Any>("pay_web_close")
            .observe(this) {
                dismiss()
            }
    }

    override fun initData() {
        // An empty string is used when the argument is absent.
        viewModel?.referees = (requireArguments().getString("remote_user_uid", ""))
        viewModel?.robotInfoModel = (FuYaGsonTools.changeGsonToBean(requireArguments().getString("base_robot_point"),FuYaRobotInfoModel::class.java))

        val goodStr = requireArguments().getString("goods")
        val payMethodStr = requireArguments().getString("pay_method")
        goods = FuYaGsonTools.changeGsonToBean(goodStr, FuYaSubCommoditie::class.java)
        payMethods = FuYaGsonTools.changeGsonToBean(payMethodStr, FuYaSubPayMethod::class.java)
        recycleView.adapter = mAdapter
        recycleView.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                DisplayUtils.dp2px(requireContext(), 10f),
                false
            )
        )
        recycleView.layoutManager = LinearLayoutManager(context)
        mAdapter.setMViewModel(viewModel)
        // Passed methods skip both the cache and the network.
        if (payMethods == null) {
            getSubCommoditie()
        } else {
            dealCommodities()
        }
    }

    override fun initObservableUI() {
        super.initObservableUI()
        // Each order entity starts a purchase for its oid, bound to the hosting activity.
        viewModel?.liveData?.subOrderEntity?.observe(this) {
            it?.let {
                val oid = it.oid
                viewModel?.makePurchase(requireActivity(), oid.toString())
            }
        }
        // Each emission opens the country popup, whatever its value.
        viewModel?.liveData?.showDialog?.observe(this) {
            popUpDialog()
        }
    }


    fun getSubCommoditie() {
        // Leaves existing methods alone, so a second call does not reload.
        if (payMethods!=null){
            return
        }
        // A cached copy that parses to non-null is used directly, with no loading indicator and no
        // request.
        payMethods =
            FuYaGsonTools.changeGsonToBean(
                FuYaMMKVTools.getString("sp_sub_commoditie"),
                FuYaSubPayMethod::class.java
            )
        payMethods?.let {
            dealCommodities()
            return
        }

        // Set synchronously here. onComplete clears it with postValue, so the clear works even if
        // the callback runs off the main thread.
        viewModel?.isShowDialog?.value = true

        FuYaPayRepository.getSubCommoditie(
            FuYaMMKVTools.getString("SP_USER_CURRENCY_CODE"),
            object : BaseCallBack<FuYaSubPayMethod>() {
                // The result is used for this view only and is not written back to the cache here.
                override fun onResult(t: FuYaSubPayMethod) {
                    payMethods = t
                    dealCommodities()
                }

                override fun onComplete() {
                    viewModel?.isShowDialog?.postValue(false)
                }
            })
    }

    // Loads store prices for payments of type 3 off the main thread, then shows the first country
    private fun dealCommodities() {
        lifecycleScope.launch(Dispatchers.IO) {
            val countryList = payMethods?.countrys?.size ?: 0
            for (index in 0 until countryList) {
                val payMentList = payMethods?.countrys?.get(index)?.payments
                if (payMentList != null) {
                    // This inner index shadows the outer country index.
                    for (index in payMentList.indices) {
                        val payType = payMentList[index].payType
                        if (payType == 3) {
                            // These store-price calls run on the IO dispatcher and finish before
                            // the UI is touched below.
                            payMentList[index].commodities?.let { FuYaGoogleBillingUtils.getInstance().googlePriceSub(it) }
                        }
                    }
                }
            }
            // Views and view-model fields are only changed after switching back to Main.
            withContext(Dispatchers.Main) {
                payMethods?.countrys?.firstOrNull()?.let {
                    setData(it)
                }
                if ((payMethods?.countrys?.size ?: 0) > 1) {
                    viewModel?.viewStyle?.showCountry = true
                }
                // Tabs are appended rather than cleared, so this runs once per dealCommodities
                // call.
                initTabLayout()
            }
        }
    }


    private fun initTabLayout() {
        val size = payMethods?.countrys?.size ?: 0
        // With zero or one country no tabs are built, and the first country shown by
        // dealCommodities stays.
        if (size > 1) {
            viewModel?.viewStyle?.showCountry = true
            payMethods?.countrys?.let {
                for ((index, value) in it.withIndex()) {
                    val newTab = tabLayout.newTab()
                    newTab.setCustomView(R.layout.fuya_item_country_layout)
                    // The tag holds the list index, so tab order matches country order for the
                    // lookup in onTabSelected.
                    newTab.tag = index
                    newTab.customView?.let { view ->
                        val ivFlag = view.findViewById<ImageView>(R.id.iv_flag)
                        ivFlag?.let { image ->
                            FuYaImageLoadingTool.loadImage(
                                requireContext(),
                                image,
                                value.nationalFlagPath,
                                R.mipmap.fuya_base_default_image
                            )
                        }
                    }
                    newTab.text = value.countryName
                    tabLayout.addTab(newTab)
                }
            }

            // The listener is added after the tabs. Selecting the first tab while adding them
            // therefore does not call setData again for the country already shown.
            tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.tag?.let { value ->
                        if (value is Int) {
                            payMethods?.countrys?.let {
                                // Reads the country at the index stored in the tab's tag.
                                it[value]?.let {
                                    setData(it)
                                }
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

        }
    }

    private fun setData(country: FuYaSubCountrys) {
        // Clearing first makes a country switch replace the rows instead of adding to them.
        mAdapter.clear()
        viewModel?.viewStyle?.country = country
        // A country with no payments leaves the list empty and keeps the previous select value.
        if ((country.payments?.size ?: 0) > 0) {
            setData(country.payments)
            if (mAdapter.itemCount > 0) {
                // The first row becomes the default selection.
                viewModel?.viewStyle?.select = mAdapter.getAt(0)
            }
        }
    }

    private fun setData(list: List<FuYaSubPayMentModel>?) {
        list?.let {
            for (item in it) {
                // The last commodity whose level matches wins. For example, levels [1, 2, 2] with
                // goods level 2 keep the third entry.
                var commoditie: FuYaSubCommoditie? = null
                item.commodities?.forEach {
                    if (it.level.equals(goods?.level)) {
                        commoditie = it
                    }
                }
                commoditie?.let {
                    // Replaces the payment's list inside payMethods itself, so a later visit to
                    // this country finds only this commodity.
                    item.commodities = mutableListOf(it)
                    // Payments with no matching commodity are left out of the list.
                    mAdapter.addDataNotOne(item)
                }
            }
        }
    }


    private fun popUpDialog() {
        // The adapter gets the countries only when the dialog is first built.
        if (mDialog == null) {
            val adapter = FuYaSubDialogAdapter()
            payMethods?.countrys?.let { adapter.setData(it) }
            mDialog = FuYaDialogUtils.builderPayDialog(requireContext(), adapter)
            adapter.setMViewModel(object : FuYaSubDialogAdapter.CountryViewModel() {
                override fun getSetCountry(): (FuYaSubCountrys) -> Unit {
                    return { country ->
                        payMethods?.countrys?.let {
                            // A country not found gives index -1, getTabAt returns null and no tab
                            // is selected. Tabs also exist only when there are two or more
                            // countries.
                            val indexOf = it.indexOf(country)
                            tabLayout.getTabAt(indexOf)?.select()
                        }
                        // The popup closes whether or not a tab was selected.
                        mDialog?.dismiss()
                    }
                }
            })

        }
        mDialog?.show()
    }


    override fun isButton(): Boolean {
        return true
    }


}
