/*
 * Mirrors a payment-method group row's expanded state onto its views. When the expandable list
 * calls expand or collapse, the holder sets or clears the selected flag on the diamond icon and
 * the container, so selected-state styling follows the group.
 */
package com.dalvotix.`fun`.modulefuyapay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvotix.`fun`.modulefuyapay.R
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * 支付方式分组的ViewHolder，展开/收起时切换选中状态
 */
class PaymentViewHolder(itemView: View) : GroupViewHolder(itemView) {

    /**
     * Each view is looked up on first access and then cached, so rebinding a recycled holder does
     * not repeat findViewById.
     */
    val ivPaymentIcon: ImageView by lazy {
        itemView.findViewById(R.id.iv_payment_icon)
    }
    val tvPaymentName: TextView by lazy {
        itemView.findViewById(R.id.tv_payment_name)
    }
    val ivDiamondsIcon: ImageView by lazy {
        itemView.findViewById(R.id.iv_diamonds_icon)
    }
    val clLayout: ConstraintLayout by lazy {
        itemView.findViewById(R.id.cl_layout)
    }
    val viewLine: View by lazy {
        itemView.findViewById(R.id.view_line)
    }

    /**
     * Both views are always set together here and cleared together in collapse, so their selected
     * states never diverge.
     */
    override fun expand() {
        ivDiamondsIcon.isSelected = true
        clLayout.isSelected = true
    }

    override fun collapse() {
        ivDiamondsIcon.isSelected = false
        clLayout.isSelected = false
    }

}
