/*
 * Fills each list item with a poster and name from its bean, and makes the item react to focus and
 * clicks. onCreateViewBinding inflates the item binding and stores the parent's context in
 * mContext. onConvert then uses that context to load the image and to start the details screen, so
 * it relies on a binding having been created first.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.ItemSingleOrderBinding;
import com.lorlavo.yst.model.OrderModel;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;

import java.util.List;

public class SingleOrderAdapter extends BaseAdapter<ItemSingleOrderBinding, OrderModel.SingleBean> {


    /**
     * Set from the parent view each time a binding is inflated, and null until the first
     * inflation.
     */
    public Context mContext;

    public SingleOrderAdapter(List<OrderModel.SingleBean> list) {
        super(list);
    }

    @Override
    public ItemSingleOrderBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        mContext = parent.getContext();
        return ItemSingleOrderBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onConvert(ItemSingleOrderBinding binding, OrderModel.SingleBean bean, int position) {
        // TextUtils.isEmpty is true for null as well as for "", so either one skips the image
        // load.
        if (!TextUtils.isEmpty(bean.getPosterUrl()))
            GlideUtils.loadImage(mContext, bean.getPosterUrl(), binding.ivSinglePoster);
        binding.tvName.setText(bean.getName());
        // Focus grows the item to 1.08 and shows the name and mark. Losing focus returns the item
        // to scale 1 and hides both with GONE, so they take no space.
        binding.getRoot().setOnFocusChangeListener((view, hasFocus) ->{
            if (hasFocus){
                AnimUtils.startScaleAnimation(view,1.08f);
                binding.tvName.setVisibility(View.VISIBLE);
                binding.ivOrderMark.setVisibility(View.VISIBLE);
            }
            else{
                AnimUtils.startScaleAnimation(view,1f);
                binding.tvName.setVisibility(View.GONE);
                binding.ivOrderMark.setVisibility(View.GONE);
            }
        });
        // Opens the details screen and passes this bean's content ID under the "contentId" extra.
        binding.getRoot().setOnClickListener(v->{
            mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class)
                    .putExtra("contentId", bean.getContentId())
            );
        });



    }
}
