/*
 * Shows a numeric keypad by inflating a grid layout and building the 12 key labels. It sets no
 * adapter or click handling, so callers bind the exposed list to the exposed grid.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.lorlavo.yst.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字键盘
 *
 */
public class NumKeyboardView extends RelativeLayout {
    public List<String> mValueList;
    public GridView mGridView;

    public NumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.layout_keyboard, null);
        // If inflation yields nothing, the constructor returns early and leaves both fields null.
        if (view == null)
            return;
        mValueList = new ArrayList<>();
        mGridView = view.findViewById(R.id.gv_key_bord);
        initValueList();
        addView(view);
    }

    public GridView getGridView() {
        return mGridView;
    }

    public List<String> getValueList() {
        return mValueList;
    }

    public final void initValueList() {
        // 初始化按钮上应该显示的数字
        for (int i = 1; i < 13; i++) {
            String item = "";
            if (i < 10) {
                item = String.valueOf(i);
            } else if (i == 10) {
                item = "清空";
            } else if (i == 11) {
                item = String.valueOf(0);
            } else if (i == 12) {
                item = "删除";
            }
            mValueList.add(item);
        }
    }
}
