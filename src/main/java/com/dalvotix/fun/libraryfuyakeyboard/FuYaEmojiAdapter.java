/*
 * Shows emoji cells in a recycler list using layout fuya_item_emoji. Each Integer item is passed
 * to FuYaEmojiUtils.INSTANCE.getEmojiByUnicode, and the returned text is set on the view
 * iv_emoticon.
 */
package com.dalvotix.fun.libraryfuyakeyboard;

import android.content.Context;
import android.os.Bundle;

import com.dalvotix.fun.libraryfuyakeyboard.recycler.FuYaCommonRecyclerViewAdapter;
import com.dalvotix.fun.libraryfuyakeyboard.recycler.FuYaCommonRecyclerViewHolder;
import com.dalvotix.fun.libraryfuyakeyboard.utils.FuYaEmojiUtils;

import java.util.List;

public class FuYaEmojiAdapter extends FuYaCommonRecyclerViewAdapter<Integer> {

    private Context context;

    FuYaEmojiAdapter(Context context, List<Integer> data) {
        super(context, data, R.layout.fuya_item_emoji);
        this.context = context;
    }

    @Override
    protected Integer clone(Integer itemData) {
        // Integer is immutable, so the same instance can stand in for a copy.
        return itemData;
    }

    @Override
    protected void entirelyBindData(FuYaCommonRecyclerViewHolder holder, Integer itemData, int position) {
        // A full bind always redraws the emoji from its code, whatever the position.
        holder.setText(R.id.iv_emoticon, FuYaEmojiUtils.INSTANCE.getEmojiByUnicode(itemData));
    }

    @Override
    protected void partialBindData(FuYaCommonRecyclerViewHolder holder, Bundle payloads) {

    }

    @Override
    protected boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Returning false makes every old and new position count as different items.
        return false;
    }

    @Override
    protected boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return false;
    }

    @Override
    protected Bundle getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
