/*
 * Builds the home page grid for a RecyclerView. Each row of mDataList uses its template id to pick
 * one of seven cell layouts, and its cells are filled from the row's cell data. A click on a cell
 * logs an analytics event and then opens the screen that the cell's action code names.
 * getItemViewType also stamps each cell with its 1-based row and column, and the event reports
 * those values later. onCreateViewHolder passes the view type to the holder through the shared
 * itemType field, so the holder must be constructed after that field is assigned.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.model.HomeDataBean;
import com.lorlavo.yst.ui.activity.CategoryActivity;
import com.lorlavo.yst.ui.activity.PaymentActivity;
import com.lorlavo.yst.ui.activity.TopicActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.widget.HomeCellView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    public final Context mContext;
    public List<HomeDataBean> mDataList;
    /**
     * Written by onCreateViewHolder just before it builds a holder, and read by the HomeViewHolder
     * constructor to decide which cell views to collect; it only ever holds the type of the most
     * recently created holder.
     */
    public int itemType;

    public HomeAdapter(Context context, List<HomeDataBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Must be assigned before the holder is constructed below, because HomeViewHolder reads it
        // in its constructor to collect the cells of this layout.
        itemType = viewType;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_page_type_1, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_page_type_2, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_page_type_3, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_page_type_4, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_page_type_5, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_page_type_6, parent, false);
                break;
            case 7:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_page_type_7, parent, false);
                break;
            // Template ids outside 1 to 7, and the 0 returned for null rows, land here; the holder
            // then collects no cells, so onBindViewHolder returns before touching any cell.
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.home_default_view, parent, false);
        }
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        HomeDataBean bean = mDataList.get(position);

        if (bean == null) {
            return;
        }

        List<HomeDataBean.CellDataBean> cellData = bean.getCellData();
        if (cellData == null || cellData.isEmpty()) {
            return;
        }

        List<HomeCellView> cellViews = holder.cells;

        if (cellViews == null || cellViews.isEmpty()) {
            return;
        }

        // The loop runs once per cell view that has an entry in cellData. Extra entries are
        // ignored, and a cell without an entry, or with a null one, keeps its old content and
        // listener.
        for (int cellIndex = 0; cellIndex < cellViews.size() && cellIndex < cellData.size(); cellIndex++) {
            HomeDataBean.CellDataBean cellDataBean = cellData.get(cellIndex);
            if (cellDataBean != null) {
                cellViews.get(cellIndex).setCellData(cellDataBean);
                cellViews.get(cellIndex).setOnClickListener(v -> onCellClick(cellDataBean));
            }
        }

        // Rows without an icon hide it, so a recycled holder does not keep showing an earlier
        // row's image; layouts without a cell_icon view leave holder.icon null and skip both
        // branches.
        if (TextUtils.isEmpty(bean.getIcon())) {
            if (holder.icon != null) {
                holder.icon.setVisibility(View.GONE);
            }
        } else {
            if (holder.icon != null) {
                holder.icon.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, bean.getIcon(), holder.icon);
            }
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null row gets the default layout, which binding leaves empty.
        if (mDataList.get(position) == null) {
            return 0;
        }
        List<HomeDataBean.CellDataBean> cellData = mDataList.get(position).getCellData();
        for (int i = 0; cellData != null && i < cellData.size(); i++) {
            if (cellData.get(i) != null) {
                cellData.get(i).setPosition(i + 1);
                cellData.get(i).setLine(position + 1);
            }
        }
        // The template id doubles as the view type, so it must match a case in onCreateViewHolder
        // and in HomeViewHolder for the row to get any cells.
        return mDataList.get(position).getTemplateId();
    }

    /**
     * Replaces the whole list and rebinds every row; view types are asked for again, which
     * restamps lines and positions for the new list.
     */
    public void setDataList(List<HomeDataBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so its constructor can read the adapter's itemType; cells are collected in
     * the order that onBindViewHolder fills them from cellData.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public List<HomeCellView> cells = new ArrayList<>();

        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.cell_icon);
            switch (itemType) {
                case 1:
                    cells.add(itemView.findViewById(R.id.type_1_cell_1));
                    break;
                case 2:
                    cells.add(itemView.findViewById(R.id.type_2_cell_1));
                    cells.add(itemView.findViewById(R.id.type_2_cell_2));
                    cells.add(itemView.findViewById(R.id.type_2_cell_3));
                    break;
                case 3:
                    cells.add(itemView.findViewById(R.id.type_3_cell_1));
                    cells.add(itemView.findViewById(R.id.type_3_cell_2));
                    cells.add(itemView.findViewById(R.id.type_3_cell_3));
                    break;
                case 4:
                    // Type 4 has six cells: the four of the first group, then cell 2 and cell 3,
                    // matching cellData indexes 0 to 5.
                    cells.add(itemView.findViewById(R.id.type_4_cell_1_1));
                    cells.add(itemView.findViewById(R.id.type_4_cell_1_2));
                    cells.add(itemView.findViewById(R.id.type_4_cell_1_3));
                    cells.add(itemView.findViewById(R.id.type_4_cell_1_4));

                    cells.add(itemView.findViewById(R.id.type_4_cell_2));
                    cells.add(itemView.findViewById(R.id.type_4_cell_3));
                    break;
                case 5:
                    cells.add(itemView.findViewById(R.id.type_5_cell_1));
                    cells.add(itemView.findViewById(R.id.type_5_cell_2));
                    cells.add(itemView.findViewById(R.id.type_5_cell_3));
                    cells.add(itemView.findViewById(R.id.type_5_cell_4));
                    cells.add(itemView.findViewById(R.id.type_5_cell_5));
                    cells.add(itemView.findViewById(R.id.type_5_cell_6));
                    break;
                case 6:
                    cells.add(itemView.findViewById(R.id.type_6_cell_1));
                    cells.add(itemView.findViewById(R.id.type_6_cell_2));
                    cells.add(itemView.findViewById(R.id.type_6_cell_3));
                    cells.add(itemView.findViewById(R.id.type_6_cell_4));
                    cells.add(itemView.findViewById(R.id.type_6_cell_5));
                    cells.add(itemView.findViewById(R.id.type_6_cell_6));
                    break;
                case 7:
                    cells.add(itemView.findViewById(R.id.type_7_cell_1));
                    cells.add(itemView.findViewById(R.id.type_7_cell_2));
                    cells.add(itemView.findViewById(R.id.type_7_cell_3));
                    cells.add(itemView.findViewById(R.id.type_7_cell_4));
                    cells.add(itemView.findViewById(R.id.type_7_cell_5));
                    cells.add(itemView.findViewById(R.id.type_7_cell_6));
                    cells.add(itemView.findViewById(R.id.type_7_cell_7));
                    cells.add(itemView.findViewById(R.id.type_7_cell_8));
                    cells.add(itemView.findViewById(R.id.type_7_cell_9));
                    break;
            }
        }
    }


    /**
     * Logs the click first, then starts the activity chosen by the action code; codes other than
     * 1, 2, 4, 6 and 7 only log. Codes 4 and 6 open the same topic screen and differ only in the
     * type extra, 0 or 1.
     */
    public final void onCellClick(HomeDataBean.CellDataBean cellBean) {
        agentUploadMain(cellBean);

        switch (cellBean.getAction()) {
            case 1: //进入栏目
                mContext.startActivity(new Intent(mContext, CategoryActivity.class)
                        .putExtra("columnId", cellBean.getColumnId()));
                break;
            case 2: // 跳转详情
                mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class)
                        .putExtra("contentId", cellBean.getContentId()));
                break;
            case 4: //进入专题
                mContext.startActivity(new Intent(mContext, TopicActivity.class)
                        .putExtra("contentId", cellBean.getContentId())
                        .putExtra("type", 0));
                break;
            case 6: // 进入专题
                mContext.startActivity(new Intent(mContext, TopicActivity.class)
                        .putExtra("contentId", cellBean.getContentId())
                        .putExtra("type", 1));
                break;
            case 7: //进入支付
                mContext.startActivity(new Intent(mContext, PaymentActivity.class));
                break;
        }
    }

    public final void agentUploadMain(HomeDataBean.CellDataBean cellBean) {
        Map<String, String> map = new HashMap<>();
        map.put("Line+Position", "第" + cellBean.getLine() + "行第" + cellBean.getPosition() + "位");
        if (cellBean.getAction() == 1) {
            map.put("columnId", cellBean.getColumnId());
        } else if (cellBean.getAction() != 7) {
            map.put("contentId", cellBean.getContentId());
        }
        MobclickAgent.onEvent(mContext, "main_jump", map);
    }
}
