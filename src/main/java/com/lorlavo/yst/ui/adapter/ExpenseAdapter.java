/*
 * Adapts expense records to a ListView. Each row shows time, order name, name and price. Row views
 * are cached in a ViewHolder kept in the view's tag, so recycled rows skip the lookups. The row at
 * selectedPosition is drawn in the highlight color and every other row in the normal color.
 * setTextColor changes the selection and redraws the list.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.model.ExpenseModel;

import java.util.List;

/**
 * ListView adapter for expense records.
 */
public class ExpenseAdapter extends BaseAdapter {
    public final List<ExpenseModel> list;
    public final Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until setTextColor picks another.
     */
    public int selectedPosition;//选中的position


    public ExpenseAdapter(Context context, List<ExpenseModel> list) {
        super();
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it and cache its four text views in the tag;
        // otherwise reuse the cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expense, parent, false);
            holder.time = convertView.findViewById(R.id.tv_time);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.price = convertView.findViewById(R.id.tv_price);
            holder.type = convertView.findViewById(R.id.expense_tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set all four colors, so a recycled row does not keep the highlight from
        // its previous position.
        if (selectedPosition == position) {//判断是否为选中项
            holder.time.setTextColor(mContext.getResources().getColor(R.color.text_color_yellow));
            holder.name.setTextColor(mContext.getResources().getColor(R.color.text_color_yellow));
            holder.price.setTextColor(mContext.getResources().getColor(R.color.text_color_yellow));
            holder.type.setTextColor(mContext.getResources().getColor(R.color.text_color_yellow));
        } else {
            holder.time.setTextColor(mContext.getResources().getColor(R.color.text_bf));
            holder.name.setTextColor(mContext.getResources().getColor(R.color.text_bf));
            holder.price.setTextColor(mContext.getResources().getColor(R.color.text_bf));
            holder.type.setTextColor(mContext.getResources().getColor(R.color.text_bf));
        }
        // Every hyphen in the time string becomes a dot, e.g. "a-b-c" shows as "a.b.c".
        String time = list.get(position).getTime().replace("-", ".");

        holder.time.setText(time);

        holder.type.setText(list.get(position).getOrderName());
        holder.name.setText(list.get(position).getName());
        holder.price.setText(list.get(position).getPrice());

        return convertView;
    }

    /**
     * Stores the new selection, and notifyDataSetChanged redraws the visible rows, so the old row
     * loses its highlight and the new one gains it.
     */
    public void setTextColor(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's text views so getView can rebind without calling findViewById again.
     */
    public static class ViewHolder {
        public TextView time;
        public TextView type;
        public TextView name;
        public TextView price;
    }
}
