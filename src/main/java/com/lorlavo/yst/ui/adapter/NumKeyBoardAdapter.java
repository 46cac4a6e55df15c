/*
 * Feeds key labels from mValueList into a grid, reusing item views through a ViewHolder stored as
 * each view's tag. Each call to getView reattaches the click and focus listeners, so a recycled
 * key reports the position it now shows.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlavo.yst.R;

import java.util.List;

/**
 * Grid adapter for an on-screen number keyboard. The click listener receives only the position.
 */
public class NumKeyBoardAdapter extends BaseAdapter {

    public List<String> mValueList;
    public final Context mContext;

    public NumKeyBoardAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // mValueList is only assigned by setData, so setData must be called before the grid asks
        // for a count.
        return mValueList.size();
    }

    @Override
    public Object getItem(int position) {
        return mValueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_key_board, parent, false);
            holder = new ViewHolder();
            holder.mKey = convertView.findViewById(R.id.tv_keys);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mKey.setText(mValueList.get(position));
        holder.mKey.setOnClickListener(v -> {
            if (onGridItemClickListener != null) {
                onGridItemClickListener.onItemClick(position);
            }
        });
        holder.mKey.setOnFocusChangeListener((v, hasFocus) -> {
            // Mirrors focus into the selected state, so a selector on the key can style the
            // focused key.
            v.setSelected(hasFocus);
        });
        return convertView;
    }

    public OnGridItemClickListener onGridItemClickListener;

    /**
     * Replaces the list reference and redraws the grid from it.
     */
    public void setData(@NonNull List<String> values) {
        mValueList = values;
        notifyDataSetChanged();
    }

    public void setOnGridItemClickListener(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    public interface OnGridItemClickListener {
        void onItemClick(int position);
    }

    public static final class ViewHolder {
        public TextView mKey;
    }
}
