/*
 * Offers up to three diamond top-up packages in a dialog and starts a purchase from them. The view
 * model feeds the dialog through live data: the commodity list fills the adapter, a chosen package
 * opens a separate pay-select dialog, and a received order id triggers the purchase. initData
 * requests the payment data, binds the adapter to the list, and shows either a price with a
 * diamond icon or a tip text. The dialog closes when the view model signals it or when a
 * "pay_web_close" bus event arrives. Every dismissal posts "dialog_fragment_dismiss" on the event
 * bus.
 */
package com.dalvotix.`fun`.modulefuyapay.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyabase.widget.GridSpacingItemDecoration
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyapay.BR
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.adapter.FuYaDialogDiamondsAdapter
import com.dalvotix.`fun`.modulefuyapay.base.FuYaBaseDialogFragment
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.dalvotix.`fun`.modulefuyapay.viewmodel.FuYaDialogDiamondsViewModel

@Route(path = "/ceripay/pay_dialog_diamonds")
class FuYaDiamondsDialogFragment : FuYaBaseDialogFragment<FuYaDialogDiamondsViewModel>() {


    val mAdapter by lazy {
        FuYaDialogDiamondsAdapter()
    }

    /**
     * Null when the fragment has no arguments; 0 when the "pay_charge" key is missing.
     */
    val charge by lazy { arguments?.getInt("pay_charge", 0) }


    override fun getLayout(savedInstanceState: Bundle?) = R.layout.fuya_dialog_fragment_diamonds

    override fun isFullWidth() = false

    override fun isDefaultAnim() = true

    override fun getVariableId() = BR.viewModel

    override fun isButton() = false

    override fun initObservableUI() {
        super.initObservableUI()

        viewModel?.onCreate(requireActivity())
        // requireArguments throws if the dialog was shown without arguments.
        viewModel?.referees = (requireArguments().getString("remote_user_uid", ""))

        viewModel?.baseLiveData?.run {
            showPaySelectDialog?.observe(this@FuYaDiamondsDialogFragment, {
                it?.run {
                    // If the route does not yield a FuYaBaseDialogFragment, the as? cast gives
                    // null and no dialog is shown.
                    val obtainDialog: Any? = ARouter.getInstance().build("/ceripay/paySelectDialog").navigation()
                    val bundle = Bundle()
                    bundle.putString("goods", it.toJson())
                    bundle.putString("pay_method", viewModel?.payMethods.toJson())
                    bundle.putString("remote_user_uid", viewModel?.referees)
                    (obtainDialog as? FuYaBaseDialogFragment<*>)?.apply {
                        arguments = bundle
                        // Uses the parent's fragment manager, so the select dialog is not a child
                        // of this one.
                        show(this@FuYaDiamondsDialogFragment.parentFragmentManager, "tag_diamonds_select")
                    }
                }
            })
        }

        viewModel?.liveDismiss?.observe(this, {
            dismiss()
        })

        viewModel?.baseLiveData?.run {
            commodities?.observe(this@FuYaDiamondsDialogFragment, {
                it?.commodities?.run {
                    val data = mutableListOf<FuYaCommoditie>()
                    // A missing account or balance counts as 0, so the account is treated as never
                    // having topped up.
                    val time = FuYaObjectBoxUtils.getMyAccount()?.balances?.totalInpour ?: 0L
                    val isCharge = time > 0
                    this@run.forEach { commodity ->
                        if (!commodity.isVipForFirstTopUp || !isCharge) {
                            data.add(commodity)
                        }
                    }
                    // Caps the list at the first three packages that remain after filtering,
                    // keeping their order.
                    if (data.size >= 3) {
                        mAdapter.setData(data.subList(0, 3))
                    } else {
                        mAdapter.setData(data)
                    }
                }
            })
        }
        viewModel?.baseLiveData?.run {
            orderId?.observe(this@FuYaDiamondsDialogFragment, {
                KLog.i(" orderId")
                it?.run {
                    viewModel?.makePurchase(requireActivity(), uid.toString())
                }
            })
        }
        LiveEventBus.get<Any>("pay_web_close")
            .observe(this, {
                dismiss()
            })
    }

    override fun initData() {

        viewModel?.getPayment()
        // The adapter receives the view model, so its rows can call back into the same view model
        // this dialog observes.
        mAdapter.setMViewModel(viewModel)
        view?.findViewById<RecyclerView>(R.id.recycleView)?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@FuYaDiamondsDialogFragment.context)
            // One column with 12dp spacing between rows and no edge spacing.
            addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    DisplayUtils.dp2px(requireContext(), 12F), false
                )
            )
        }

        // A null charge maps to 0 and fails this check, so charge!! only runs on a non-null value.
        // The icon is sized to tv_price's line height.
        if ((charge ?: 0) > 0) {
            viewModel?.mViewStyle?.price = formPrice(charge!!, requireView().findViewById<TextView>(R.id.tv_price).lineHeight)
        } else {
            // With no charge, the price is hidden and the tip shows the message charge stored
            // under "sp_send_message_charge".
            viewModel?.mViewStyle?.showPrice = false
            view?.findViewById<TextView>(R.id.tv_tips)?.text = getString(
                R.string.fuya_dialog_fragment_diamonds_tips_2,
                FuYaMMKVTools.getInt("sp_send_message_charge").toString()
            )
        }
    }


    fun formPrice(diamond: Int, heightSize: Int): SpannableStringBuilder {
        // The trailing "a" is a placeholder that the image span draws over. For example, diamond
        // 30 gives " 30a" of length 4, so the span covers content index 3 to 4.
        val str = " ${diamond}a"
        val content: String = FuYaBaseApp.getInstance().getString(R.string.fuya_base_video_price, str)
        val drawable = FuYaBaseApp.getInstance().getDrawable(R.mipmap.fuya_icon_diamonds)
        //指定图片大小
        drawable!!.setBounds(0, 0, heightSize, heightSize)

        // ALIGN_CENTER exists only from API 29 (Q), so older devices align the icon to the bottom.
        val mCenterImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
        } else {
            ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
        }

        SpannableStringBuilder(content).apply {
            setSpan(mCenterImage, str.length - 1, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts 0 so other listeners learn that this dialog has closed.
        LiveEventBus.get<Any>("dialog_fragment_dismiss").post(0)
    }
}
