/*
 * Binds membership product entries into item views: onCreateViewBinding inflates an item and keeps
 * the parent's context, and onConvert fills in the struck-through original price, the product name
 * and the current price. Focus changes toggle the selected state of the four text views and pass
 * the focus flag and position to an optional OnItemFocusListener.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.LayoutVipItemBinding;
import com.lorlavo.yst.model.MemberModel;

import java.util.List;

public class PaymentAdapter extends BaseAdapter<LayoutVipItemBinding, MemberModel.ListBean> {
    public OnItemFocusListener onItemFocusListener;
    public Context mContext;

    public PaymentAdapter(List<MemberModel.ListBean> data) {
        super(data);
    }

    @Override
    public LayoutVipItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // onConvert reads mContext to format the original price, so a view must be created here
        // before it is bound.
        mContext = parent.getContext();
        return LayoutVipItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onConvert(LayoutVipItemBinding binding, MemberModel.ListBean bean, int position) {
        binding.tvOriginalPrice.setText(String.format(mContext.getResources().getString(R.string.original_price_yuan), bean.getAnnouncePrice()));
        binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // setFlags replaces every paint flag, including anti-aliasing, with the strike-through
        // flag alone, so anti-aliasing has to be switched back on after it.
        binding.tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        binding.tvVipType.setText(bean.getProductName());
        binding.tvCurrentPrice.setText(bean.getPrice());
        // The lambda keeps this bind's position, and binding the view again replaces the listener,
        // so the reported position follows the item the view now shows.
        binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> {
            binding.tvCurrentPrice.setSelected(hasFocus);
            binding.tvOriginalPrice.setSelected(hasFocus);
            binding.tvUnit.setSelected(hasFocus);
            binding.tvVipType.setSelected(hasFocus);
            if (onItemFocusListener != null) {
                onItemFocusListener.onVipItemFocus(hasFocus, position);
            }
        });
    }


    public void setOnItemFocusListener(OnItemFocusListener onItemFocusListener) {
        this.onItemFocusListener = onItemFocusListener;
    }

    public interface OnItemFocusListener {
        void onVipItemFocus(boolean hasFocus, int position);
    }
}
