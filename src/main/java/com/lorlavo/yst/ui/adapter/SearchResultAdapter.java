/*
 * Binds search result entries into text rows and handles their focus and clicks. When unfocused,
 * the name is rendered from HTML by setText. On focus it becomes plain text with the tags
 * stripped, marquee scrolling and black text; on blur it goes back to the rendered form, an end
 * ellipsis and white text. Every focus change is first passed to mOnItemFocusChangeListener, which
 * has no null check and so must be set before a row takes focus. A click records an analytics
 * "Search" event and then opens VideoDetailsActivity with the item's content id.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.config.App;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ItemSearchBinding;
import com.lorlavo.yst.model.SearchResultBean;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.TimeUtils;
import com.lorlavo.yst.widget.AlwaysMarqueeTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索结果 列表适配器
 */
public class SearchResultAdapter extends BaseAdapter<ItemSearchBinding, SearchResultBean.RetResultBean> {
    public OnItemFocusChangeListener mOnItemFocusChangeListener;
    public Context mContext;

    public SearchResultAdapter(List<SearchResultBean.RetResultBean> data) {
        super(data);
    }


    /**
     * 去除字符串中的HTML标签
     */
    private static String delHTMLTag(String htmlStr) {
        // Each span from '<' to the next '>' is dropped and the rest is trimmed, so "<em>Ab</em> "
        // gives "Ab". A lone '<' with no later '>' stays in the text.
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式
        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        return m_html.replaceAll("").trim();    //过滤html标签
    }

    @Override
    public ItemSearchBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // The colours, the analytics event and the activity launch all read mContext, so a row
        // must be created here before it is bound.
        mContext = parent.getContext();
        return ItemSearchBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onConvert(ItemSearchBinding binding, SearchResultBean.RetResultBean bean, int position) {
        setText(binding.tvNameItemSearch, bean);
        binding.tvTypeItemSearch.setText(bean.getProgramType());
        binding.consItemSearch.setOnFocusChangeListener((v, hasFocus) -> {
            mOnItemFocusChangeListener.onItemFocusChange(v, hasFocus, position);
            if (hasFocus) {
                // Focus swaps in the plain stripped name, so styling from the HTML is not shown
                // while the row is highlighted.
                binding.tvNameItemSearch.setText(delHTMLTag(bean.getCName()));
                binding.tvNameItemSearch.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                binding.tvNameItemSearch.setTextColor(mContext.getResources().getColor(R.color.black));
                binding.tvTypeItemSearch.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                // Blur renders the HTML again, replacing the plain text set on focus.
                setText(binding.tvNameItemSearch, bean);
                binding.tvNameItemSearch.setEllipsize(TextUtils.TruncateAt.END);
                binding.tvNameItemSearch.setTextColor(mContext.getResources().getColor(R.color.white));
                binding.tvTypeItemSearch.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        });
        binding.consItemSearch.setOnClickListener(v -> {
            // 推荐点击触发事件
            Map<String, String> map = new HashMap<>();
            // Id, stripped name and type are joined by two spaces, so "7", "<b>Ab</b>" and "X"
            // become "7  Ab  X".
            map.put("ContentId+ContentName+ProgramType", bean.getContentId() + "  " + delHTMLTag(bean.getCName()) + "  " + bean.getProgramType());
            map.put("ProgramType", bean.getProgramType());
            map.put("SpId", AppConfig.SPID);
            map.put("Time", TimeUtils.getCurrentTime());
            map.put("UserId", App.spUtils.getString("userId"));
            Log.d("Search", map.toString());
            MobclickAgent.onEvent(mContext, "Search", map);

            Intent intent = new Intent(mContext, VideoDetailsActivity.class);
            // With CLEAR_TOP, activities stacked above an existing VideoDetailsActivity in the
            // task are closed before it is shown.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("contentId", bean.getContentId());
            mContext.startActivity(intent);
        });
    }

    /**
     * API 24 and newer need the mode argument; FROM_HTML_MODE_LEGACY gives the same parsing as the
     * older one-argument call used below 24.
     */
    public final void setText(AlwaysMarqueeTextView name, SearchResultBean.RetResultBean bean) {
        String content = bean.getCName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            name.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        } else {
            name.setText(Html.fromHtml(content));
        }
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        mOnItemFocusChangeListener = onItemFocusChangeListener;
    }

    public interface OnItemFocusChangeListener {
        void onItemFocusChange(View view, boolean hasFocus, int position);
    }
}
