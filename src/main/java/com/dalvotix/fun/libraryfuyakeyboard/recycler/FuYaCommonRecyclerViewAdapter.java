/*
 * A subclass passes the item layout to the constructor and implements clone, the two bind steps
 * and the three diff checks. The diff checks take positions into oldData and data. setData copies
 * the current list into oldData and swaps in the new one. DiffUtil then dispatches inserts,
 * removals, moves and changes to this adapter. A change that carries a Bundle arrives at the
 * three-argument onBindViewHolder and goes to partialBindData, while every other bind goes through
 * entirelyBindData.
 */
package com.dalvotix.fun.libraryfuyakeyboard.recycler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of one layout. A new list (setData) is compared with a copy of the old one
 * (clone of each item) by position: items the subclass calls the same but changed are bound again
 * with their change payload (partialBindData), others in full (entirelyBindData). A tap on an item
 * goes to the item click listener.
 */
public abstract class FuYaCommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<FuYaCommonRecyclerViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T itemData, int position);
    }

    protected final Context context;
    /**
     * data is the list being shown, held by reference. oldData keeps clones of the previous list,
     * so the subclass's diff checks can read old and new items by position.
     */
    protected List<T> data;
    protected List<T> oldData = new ArrayList<>();
    private final int layoutId;
    private OnItemClickListener<T> onItemClickListener;

    public FuYaCommonRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setData(List<T> newData) {
        oldData = new ArrayList<>();
        // Each old item is cloned because the new list may hold the same objects changed in place.
        // Without copies, old and new would compare as equal and no change would be dispatched.
        for (T item : data) oldData.add(clone(item));
        data = newData;
        // calculateDiff runs on the calling thread, and its callback reads the oldData and data
        // fields. Neither field may change before dispatchUpdatesTo has notified the adapter.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldData.size();
            }

            @Override
            public int getNewListSize() {
                return data.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return FuYaCommonRecyclerViewAdapter.this.areItemsTheSame(oldItemPosition, newItemPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return FuYaCommonRecyclerViewAdapter.this.areContentsTheSame(oldItemPosition, newItemPosition);
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // A null payload leaves the payload list empty at bind time, so that item is bound
                // in full.
                return FuYaCommonRecyclerViewAdapter.this.getChangePayload(oldItemPosition, newItemPosition);
            }
        }).dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public FuYaCommonRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FuYaCommonRecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FuYaCommonRecyclerViewHolder holder, int position) {
        T item = data.get(position);
        entirelyBindData(holder, item, position);
        // The listener is set again on every full bind. The position is read at tap time, because
        // the item may have moved since it was bound. NO_POSITION, for a removed or still pending
        // item, drops the tap.
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, data.get(at), at);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull FuYaCommonRecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is applied when several changes are waiting for one bind. A
            // partial bind keeps the click listener from the last full bind, and that listener
            // still reads the item at tap time.
            partialBindData(holder, (Bundle) payloads.get(0));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    protected abstract T clone(T itemData);

    protected abstract void entirelyBindData(FuYaCommonRecyclerViewHolder holder, T itemData, int position);

    protected abstract void partialBindData(FuYaCommonRecyclerViewHolder holder, Bundle payloads);

    protected abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

    protected abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

    protected abstract Bundle getChangePayload(int oldItemPosition, int newItemPosition);
}
