/*
 * Shows payment methods as expandable group rows, each holding diamond packages as child rows,
 * using the expandablerecyclerview library. Group rows load the payment icon and take a top,
 * middle or bottom background by flat position. Child rows show either a first-top-up VIP card or
 * a regular package card, and a tap on either card passes the group's payment and the chosen
 * package to listener. The expand listener set in init tracks the last expanded group in
 * groupCurr.
 */
package com.dalvotix.`fun`.modulefuyapay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaCountdownTime
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaExpandablePayment
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaCountryCodeConversion
import com.dalvotix.`fun`.modulefuyapay.utils.FuYaPayIconUtils
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpandableDiamondsAdapter(payments: List<FuYaExpandablePayment>) :
    ExpandableRecyclerViewAdapter<PaymentViewHolder, DiamondsViewHolder>(payments) {
    /**
     * Receives child taps; while it is null, taps do nothing.
     */
    var listener: BuyListener? = null
    /**
     * Most recently expanded group, null until the first expand and not cleared on collapse.
     */
    var groupCurr: ExpandableGroup<*>? = null

    init {
        // Only one group stays expanded at a time
        this.setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener {
            override fun onGroupExpanded(group: ExpandableGroup<*>) {
                if (groupCurr != null) {
                    // Expanding the group that is already current leaves groupCurr and the other
                    // groups as they are.
                    if (group == groupCurr) {
                        return
                    }
                    // Checked because the user may already have collapsed groupCurr by hand, and
                    // toggling it then would reopen it.
                    if (isGroupExpanded(groupCurr)) {
                        toggleGroup(groupCurr)
                    }
                }
                groupCurr = group
            }

            // Collapse keeps groupCurr, so the isGroupExpanded check on expand handles a group
            // that is already closed.
            override fun onGroupCollapsed(group: ExpandableGroup<*>) {

            }
        })
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.fuya_item_diamonds_group, parent, false)
        return PaymentViewHolder(itemView)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): DiamondsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.fuya_item_diamonds_child, parent, false)
        return DiamondsViewHolder(itemView)
    }

    override fun onBindChildViewHolder(
        holder: DiamondsViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>,
        childIndex: Int
    ) {
        if (group is FuYaExpandablePayment) {
            // Reads the package at childIndex from the group's items, which must be non-null and
            // have that index.
            val commoditie = group.items?.get(childIndex)!!
            if (commoditie.isVipForFirstTopUp) {
                holder?.clLayout?.visibility = View.GONE
                holder?.clLayoutFirst?.visibility = View.VISIBLE
                // The first-top-up card shows value and bonus as one sum, so value "100" with
                // bonus 20 shows 120; value must parse as an integer.
                val value = commoditie.value!!.toInt() + commoditie.bonus
                holder?.tvDiamondNumberFirst?.text = "$value"
                if (commoditie.vipDays > 0) {
                    holder?.vipDaysFirst?.text = holder?.itemView?.resources?.getString(R.string.fuya_recharge_first_recharge_txt, commoditie.vipDays.toString())
                    holder?.vipDaysFirst?.visibility = View.VISIBLE
                } else {
                    holder?.vipDaysFirst?.visibility = View.GONE
                }
                holder?.tvDiamondsPriceFirst?.text = FuYaCountryCodeConversion.getPrice(
                    commoditie.currency ?: "", commoditie.price
                )
                // The value countdownTime returns for 86400 is multiplied by 1000 and handed to
                // startTime, which drives downTimeFirst.
                val countdownTime = FuYaCountdownTime.countdownTime(86400) * 1000
                FuYaCountdownTime.startTime(countdownTime.toLong(), holder?.downTimeFirst)
                holder?.clLayoutFirst?.setOnClickListener {
                    listener?.onClick(group.payment, commoditie)
                }
            } else {
                holder?.clLayout?.visibility = View.VISIBLE
                holder?.clLayoutFirst?.visibility = View.GONE
                // The regular card shows value unchanged and puts any bonus in its own label.
                holder?.tvDiamondNumber?.text = commoditie.value
                if (commoditie.bonus > 0) {
                    holder?.tvDiamondBonus?.text = holder?.itemView?.resources?.getString(R.string.fuya_recharge_send_money, commoditie.bonus.toString())
                    holder?.tvDiamondBonus?.visibility = View.VISIBLE
                } else {
                    holder?.tvDiamondBonus?.visibility = View.GONE
                }

                if (commoditie.vipDays > 0) {
                    holder?.vipDays?.text = holder?.itemView?.resources?.getString(R.string.fuya_recharge_send_days, commoditie.vipDays.toString())
                    holder?.vipDays?.visibility = View.VISIBLE
                } else {
                    holder?.vipDays?.visibility = View.GONE
                }

                // This branch runs only when isVipForFirstTopUp is false, so the tips view is
                // always hidden here.
                holder?.firsttopupTips?.visibility =
                    if (commoditie.isVipForFirstTopUp) View.VISIBLE else View.GONE
                // The 280 item is styled according to the first-recharge flag
                if (commoditie.value?.toInt() == 280) {
                    // The flag is computed from all of the group's items on a background
                    // coroutine, and the views are updated on Dispatchers.Main because views may
                    // only be touched on the UI thread.
                    GlobalScope.launch {
                        val firstRechargeFlag = holder?.getFirstRechargeFlag(group.items!!)
                        withContext(Dispatchers.Main) {
                            // A true flag hides the hot label and uses the normal background,
                            // while false shows the label with the first-recharge background.
                            holder?.hotText?.visibility =
                                if (firstRechargeFlag!!) View.GONE else View.VISIBLE
                            holder?.clLayout?.setBackgroundResource(
                                if (firstRechargeFlag!!) R.drawable.fuya_diamond_item_normal_bg else R.drawable.fuya_diamond_item_frist_bg
                            )
                        }
                    }
                } else {
                    // Packages other than 280 reset the hot label and background, because a reused
                    // holder may still carry the 280 styling.
                    holder?.hotText?.visibility = View.GONE
                    holder?.clLayout?.setBackgroundResource(R.drawable.fuya_diamond_item_normal_bg)
                }
                holder?.tvDiamondsPrice?.text = FuYaCountryCodeConversion.getPrice(
                    commoditie.currency ?: "", commoditie.price
                )
                // The icon is chosen by the integer value of the package.
                commoditie.value?.let {
                    val diamondsList = it.toInt()
                    FuYaImageLoadingTool.loadImage(
                        holder?.itemView?.context!!,
                        holder?.ivDiamondsIcon!!, FuYaPayIconUtils.getDiamondsIcon(diamondsList)
                    )
                }

                holder?.clLayout?.setOnClickListener {
                    listener?.onClick(group.payment, commoditie)
                }
            }
        }
    }

    override fun onBindGroupViewHolder(
        holder: PaymentViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>
    ) {
        if (group is FuYaExpandablePayment) {
            holder?.ivPaymentIcon?.let {
                FuYaImageLoadingTool.loadImage(
                    holder.itemView.context,
                    it,
                    group.payment.payIconPath ?: ""
                )
            }
            // The divider is shown by default so that a reused holder loses the hidden state left
            // by the top row.
            holder?.viewLine?.visibility = View.VISIBLE
            // With three collapsed groups, itemCount is 3, so positions 0, 1 and 2 get the top,
            // middle and bottom backgrounds. If the last group is expanded, its children follow
            // it, so that group row gets the middle background instead.
            if (flatPosition == 0) {
                holder?.clLayout?.setBackgroundResource(R.drawable.fuya_diamonds_select_top_group_bg)
                holder?.viewLine?.visibility = View.GONE
            } else if (flatPosition == itemCount - 1) {
                holder?.clLayout?.setBackgroundResource(R.drawable.fuya_diamonds_select_bottom_group_bg)
            } else {
                holder?.clLayout?.setBackgroundResource(R.drawable.fuya_diamonds_select_group)
            }
        }
    }
}
