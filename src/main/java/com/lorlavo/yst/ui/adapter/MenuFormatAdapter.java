/*
 * Lists playback formats as single-choice rows. defaultPosition marks the chosen row with a
 * checked box, and a click moves the mark and tells the listener which format was picked.
 */
package com.lorlavo.yst.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.ItemFormatViewBinding;
import com.lorlavo.yst.model.FormatModel;

import java.util.List;

public class MenuFormatAdapter extends BaseAdapter<ItemFormatViewBinding, FormatModel> {

    /**
     * -1 means that no row is marked.
     */
    public int defaultPosition = -1;

    public MenuFormatAdapter(List<FormatModel> formats) {
        super(formats);
    }

    @Override
    public void onConvert(ItemFormatViewBinding binding, FormatModel format, final int position) {
        // The label joins resolution, HDR and codec, so the values 4K, HDR10 and 265 give
        // 4K·HDR10·H.265.
        binding.tvFormat.setText(format.getSolution() + "·" + format.getHdr() + "·H." + format.getFormat());

        if (defaultPosition == position) {
            binding.ivSelectBox.setImageResource(R.drawable.player_menu_pixel_yes);
        } else {
            binding.ivSelectBox.setImageResource(R.drawable.player_menu_pixel_no);
        }
        binding.getRoot().setOnClickListener(v -> {
            // Only the previously marked row and the new one are rebound, which swaps the two
            // check images without redrawing the list; the old row is skipped when nothing was
            // marked.
            if (defaultPosition != -1) {
                notifyItemChanged(defaultPosition);
            }
            defaultPosition = position;

            notifyItemChanged(defaultPosition);

            if (onItemClickListener != null) {
                onItemClickListener.onFormatItemClick(format,position);
            }
        });
    }

    @Override
    public ItemFormatViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemFormatViewBinding.inflate(inflater, parent, false);
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Unlike a click, this rebinds every row and does not call the listener.
     */
    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onFormatItemClick(FormatModel formatModel, int position);
    }
}
