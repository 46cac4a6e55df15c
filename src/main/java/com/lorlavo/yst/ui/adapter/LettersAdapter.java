/*
 * Shows one letter per item through the BaseAdapter binding pattern, and forwards each item's
 * focus changes and clicks, with its position, to listeners set from outside.
 */
package com.lorlavo.yst.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.ItemTvLettersBinding;

import java.util.List;

public class LettersAdapter extends BaseAdapter<ItemTvLettersBinding, String> {

    public LettersAdapter(List<String> letters) {
        super(letters);
    }

    @Override
    public void onConvert(ItemTvLettersBinding binding, String letter, final int position) {
        binding.tvLetters.setText(letter);
        // Both listeners are called without a null check, so their setters must run before any
        // letter can take focus or be clicked.
        binding.tvLetters.setOnFocusChangeListener((v, hasFocus) -> mOnItemFocusChangeListener.onItemFocus(v, position, hasFocus));
        binding.tvLetters.setOnClickListener(view -> mOnItemClickListener.onItemClick(binding.tvLetters, position));
    }

    @Override
    public ItemTvLettersBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemTvLettersBinding.inflate(inflater, parent, false);
    }

    //region 点击事件
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    //endregion

    //region 焦点事件
    public OnItemFocusChangeListener mOnItemFocusChangeListener;

    public void setOnItemFocusChangeListener(
            OnItemFocusChangeListener onItemFocusChangeListener) {
        mOnItemFocusChangeListener = onItemFocusChangeListener;
    }

    public interface OnItemFocusChangeListener {
        void onItemFocus(View view, int position, boolean hasFocus);
    }
    //endregion
}
