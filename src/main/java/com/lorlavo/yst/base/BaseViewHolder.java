/*
 * Row holder that keeps the view binding it was built from, using the binding's root as the item
 * view.
 */
package com.lorlavo.yst.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class  BaseViewHolder extends RecyclerView.ViewHolder {

    public final ViewBinding mViewBind;

    public BaseViewHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        mViewBind = binding;
    }

    public ViewBinding getViewBind() {
        return mViewBind;
    }
}
