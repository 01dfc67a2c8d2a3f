/*
 * Holds the views of one child row in an expandable recycler list that shows a diamond commodity,
 * with a second group of views whose ids end in "_first". Each view is looked up from itemView
 * only on first access through lazy, so later binds reuse the same reference. The holder also
 * scans a commodity list off the main thread to report whether any item has isVipForFirstTopUp
 * set. getFirstRechargeFlag is a suspend function, so callers must run it from a coroutine.
 */
package com.dalvotix.`fun`.modulefuyapay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalvotix.`fun`.modulefuyapay.R
import com.dalvotix.`fun`.modulefuyapay.data.model.FuYaCommoditie
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DiamondsViewHolder(itemView: View) : ChildViewHolder(itemView) {
    val ivDiamondsIcon by lazy { itemView.findViewById<ImageView>(R.id.iv_diamonds_icon) }
    val tvDiamondNumber by lazy { itemView.findViewById<TextView>(R.id.tv_diamond_number) }
    val tvDiamondBonus by lazy { itemView.findViewById<TextView>(R.id.tv_diamond_bonus) }
    val tvDiamondsPrice by lazy { itemView.findViewById<TextView>(R.id.tv_diamond_price) }
    val clLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.cl_layout) }
    val vipDays by lazy { itemView.findViewById<TextView>(R.id.tv_diamond_vipdays) }
    val firsttopupTips by lazy { itemView.findViewById<ImageView>(R.id.fuya_diamonds_firsttopup_tips) }
    val hotText by lazy { itemView.findViewById<ImageView>(R.id.fuya_diamonds_hot_text) }
    /**
     * Container for the number, VIP-days and price views below, which have the same roles as the
     * ones above.
     */
    val clLayoutFirst by lazy { itemView.findViewById<ConstraintLayout>(R.id.cl_layout_first) }

    val tvDiamondNumberFirst by lazy { itemView.findViewById<TextView>(R.id.tv_diamond_number_first) }
    val vipDaysFirst by lazy { itemView.findViewById<TextView>(R.id.tv_diamond_vipdays_first) }
    val tvDiamondsPriceFirst by lazy { itemView.findViewById<TextView>(R.id.tv_diamond_price_first) }

    val downTimeFirst by lazy { itemView.findViewById<TextView>(R.id.tv_down_time) }

    // True if any commodity in the list grants VIP on first top-up.
    suspend fun getFirstRechargeFlag(list: List<FuYaCommoditie>) = withContext(Dispatchers.IO) {
        // coroutineScope makes withContext wait for the async child, and an exception thrown in
        // the loop reaches the caller.
        coroutineScope {
            async {
                // Stays false for an empty list; for two items with isVipForFirstTopUp false and
                // true, the result is true.
                var flag = false
                for (good in list) {
                    if (good.isVipForFirstTopUp) {
                        flag = true
                        // Stops at the first match, so later items are never read.
                        break
                    }
                }
                flag
            }.let {
                it.await()
            }
        }

    }


}
