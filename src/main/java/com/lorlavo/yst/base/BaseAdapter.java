/*
 * Generic RecyclerView adapter over a list, where each subclass supplies a view binding per row
 * and fills it from the item. onCreateViewHolder wraps the subclass's binding in a BaseViewHolder,
 * and binding casts the holder back and passes the typed binding, item and position to onConvert.
 */
package com.lorlavo.yst.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class BaseAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter{

    /**
     * May be null, in which case the item count is zero; binding reads from it by position.
     */
    public List<T> mDataList;

    public abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void onConvert(VB binding, T data, int pos);

    public BaseAdapter(List<T> data) {
        mDataList = data;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                             int viewType) {
        return new BaseViewHolder(onCreateViewBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The unchecked cast holds only because every holder this adapter creates wraps a VB made
        // by onCreateViewBinding.
        VB viewBind = (VB) holder.getViewBind();
        onConvert(viewBind, mDataList.get(position), position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
