/*
 * Turns category types into focusable menu tabs that show their names. A focus change on a tab
 * goes to an optional listener with the tab view and position. The tab whose position equals
 * selectedPosition requests focus each time it is bound, so calling setSelectedPosition and then
 * rebinding moves focus to that tab.
 */
package com.lorlavo.yst.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.LayoutMenuTabBinding;
import com.lorlavo.yst.listener.OnItemFocusChangeListener;
import com.lorlavo.yst.model.CategoryTypeBean;

import java.util.List;

public class CategoryTabAdapter extends BaseAdapter<LayoutMenuTabBinding, CategoryTypeBean.ListBean> {
    public OnItemFocusChangeListener mOnMenuFocusChangeListener;
    /**
     * Defaults to 0, so the first tab takes focus on its first bind unless this is set earlier;
     * changing it does not rebind anything by itself.
     */
    public int selectedPosition;

    public CategoryTabAdapter(List<CategoryTypeBean.ListBean> list) {
        super(list);
    }

    @Override
    public void onConvert(LayoutMenuTabBinding binding, CategoryTypeBean.ListBean item, int position) {
        binding.menuTab.setText(item.getName());
        binding.menuTab.setOnFocusChangeListener((v, hasFocus) -> {
            if (mOnMenuFocusChangeListener != null) {
                mOnMenuFocusChangeListener.onItemFocusChangeListener(v, binding.menuTab, hasFocus, position);
            }
        });
        // requestFocus runs on every bind of the matching position, so rebinding that tab can pull
        // focus back to it.
        if (position == selectedPosition) {
            binding.menuTab.requestFocus();
        }
    }

    @Override
    public LayoutMenuTabBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return LayoutMenuTabBinding.inflate(inflater, viewGroup, false);
    }

    public void setOnItemFocusChangeLister(OnItemFocusChangeListener focusChangeListener) {
        this.mOnMenuFocusChangeListener = focusChangeListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
