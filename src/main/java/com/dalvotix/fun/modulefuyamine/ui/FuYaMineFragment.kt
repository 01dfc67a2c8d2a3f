package com.dalvotix.`fun`.modulefuyamine.ui

import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseFragment
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaIconUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyamine.BR
import com.dalvotix.`fun`.modulefuyamine.R
import com.dalvotix.`fun`.modulefuyamine.databinding.FuyaMineFragmentMineBinding
import com.dalvotix.`fun`.modulefuyamine.viewModel.FuYaMineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The mine tab of the main screen: the account from the server (portrait, nickname, ID, diamonds,
 * VIP state, do-not-disturb) and the links to the profile, settings, search, diamonds and VIP
 * pages. The account is fetched again whenever the tab shows and on pull to refresh, and the stored
 * one is shown again when a balance change is posted.
 */
@Route(path = "/cerimine/main")
class FuYaMineFragment : FuYaBaseFragment<FuYaMineViewModel>() {

    override fun getViewModelId(): Int = BR.vm

    override fun getLayout(): Int = R.layout.fuya_mine_fragment_mine

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaMineViewModel> {
        // The Clicker is bound as BR.clicker, beside the view model at BR.vm.
        return FuYaDataBindingConfig(getFragmentViewModel(FuYaMineViewModel::class.java))
            .addBindingParam(BR.clicker, Clicker())
    }

    override fun initView() {
        val b = binding as FuyaMineFragmentMineBinding
        // The safe calls make taps do nothing until the view model and its command exist.
        b.fuYaImageview.setOnClickListener { viewModel?.command?.toSearch?.invoke() }
        // a tap (not the binding setting the stored state) switches do-not-disturb
        b.swSwitch1.setOnClickListener { viewModel?.command?.setMute?.invoke(b.swSwitch1.isChecked) }
        b.refresh.setOnRefreshListener { viewModel?.getMyInfo() }
    }

    override fun initObserve() {
        super.initObserve()
        val b = binding as FuyaMineFragmentMineBinding
        viewModel?.info?.observe(viewLifecycleOwner) {
            // Every emission ends the pull-to-refresh, including values posted from the balance
            // event, where no refresh is running.
            b.refresh.finishRefresh()
            // The end date is written only for a valid subscription; otherwise endTime keeps its
            // last value.
            val validSubs = it?.subsInfo?.takeIf { subs -> subs.isValid }
            validSubs?.let { subs -> viewModel?.endTime?.value = FuYaIconUtils.formatDate(subs.endDate) }
            // on the VIP header "VIP" and "Get VIP" take the light text of its name, as the binding does
            val textColor = ContextCompat.getColor(requireContext(),
                if (validSubs != null) R.color.fuya_mine_color_F9DFB0 else R.color.fuya_color_text_black)
            b.fuYaTextview.setTextColor(textColor)
            b.mineTvRenew.setTextColor(textColor)
        }
        viewModel?.endTime?.observe(viewLifecycleOwner) { b.vipEndtime.text = it }
        // The posted Long is not read. The stored account is pushed to info instead, which
        // refreshes the whole header.
        LiveEventBus.get("upData_balance", Long::class.java).observe(viewLifecycleOwner) {
            FuYaObjectBoxUtils.getMyAccount()?.let { viewModel?.info?.value = it }
        }
    }

    /**
     * Fetches each time the host resumes.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.getMyInfo()
    }

    /**
     * Showing a hidden fragment does not call onResume, so a tab switch fetches here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) viewModel?.getMyInfo()
    }

    /** The contact row: the app's WhatsApp number, when the app has one. */
    inner class Clicker {
        fun goWhatsApp() {
            // An empty string means no number is stored, and the tap does nothing.
            val whatsApp = FuYaMMKVTools.getString("sp_whats_app")
            if (whatsApp.isNotEmpty()) {
                FuYaUtils.gotoWhatsApp(requireContext(), whatsApp, "")
            }
        }
    }
}
