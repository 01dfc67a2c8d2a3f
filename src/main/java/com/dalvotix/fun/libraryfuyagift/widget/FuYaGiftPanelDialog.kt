/*
 * The dialog holds the gift list and the current choice. The adapter reads selected to highlight
 * one cell and overwrites it on a tap, and the send button reads it when clicked. The balance is
 * read from the local object store once in onCreate, and a caller can replace it later through
 * setBalance.
 */
package com.dalvotix.`fun`.libraryfuyagift.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyagift.R
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel

/**
 * The gift panel at the bottom of the screen: the gifts (icon, name, diamonds) to pick one from,
 * the user's diamonds and the send button, which hands the picked gift to onSend.
 */
class FuYaGiftPanelDialog(
    context: Context,
    private val gifts: List<FuYaGiftModel>,
    private val onSend: (FuYaGiftModel) -> Unit
) : Dialog(context) {

    /**
     * The choice starts at the first gift, so send works without a tap. With an empty list it is
     * null, and send then does nothing.
     */
    private var selected: FuYaGiftModel? = gifts.firstOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fuya_gift_panel)
        // The window is set up after setContentView: it sits at the bottom, spans the full width
        // and is as tall as its content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val list = findViewById<RecyclerView>(R.id.gift_recycler)
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = GiftAdapter()
        setBalance(FuYaObjectBoxUtils.getMyBalance())
        // The lambda reads selected at click time, so it always sends the gift highlighted last.
        findViewById<View>(R.id.gift_send).setOnClickListener { selected?.let(onSend) }
    }

    fun setBalance(balance: Long) {
        // The safe call skips the update when the balance view is not found. The balance fills the
        // format argument of the fuya_gift_balance string.
        findViewById<TextView>(R.id.gift_balance)?.text = context.getString(R.string.fuya_gift_balance, balance)
    }

    private inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById(R.id.gift_item_icon)
            val name: TextView = view.findViewById(R.id.gift_item_name)
            val price: TextView = view.findViewById(R.id.gift_item_price)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.fuya_gift_item, parent, false))

        override fun getItemCount() = gifts.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val gift = gifts[position]
            FuYaImageLoadingTool.loadImage(holder.itemView.context, holder.icon, gift.icon)
            holder.name.text = gift.name
            holder.price.text = gift.diamonds.toString()
            // Cells are matched to the choice by equality, and the selected state drives the
            // layout's highlighted look.
            holder.itemView.isSelected = gift == selected
            holder.itemView.setOnClickListener {
                selected = gift
                // Every cell is bound again, so the cell that was selected before loses its
                // highlight as well.
                notifyDataSetChanged()
            }
        }
    }
}
