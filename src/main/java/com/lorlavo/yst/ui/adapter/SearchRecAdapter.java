/*
 * Binds search recommendation entries into text rows and handles their focus and clicks. When
 * unfocused, the row shows its name rendered from HTML through setText. On focus the name becomes
 * tag-stripped plain text with marquee scrolling and black text, and losing focus restores the
 * rendered form with an end ellipsis and white text. Each focus change is also passed to
 * mOnItemFocusChangeListener, which is called without a null check, so it must be set before a row
 * can take focus. A click logs an analytics "Search" event and opens VideoDetailsActivity for the
 * item's content id.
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
import com.lorlavo.yst.model.SearchBean;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.TimeUtils;
import com.lorlavo.yst.widget.AlwaysMarqueeTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchRecAdapter extends BaseAdapter<ItemSearchBinding, SearchBean.RecBean> {
    public OnItemFocusChangeListener mOnItemFocusChangeListener;
    public Context mContext;

    public SearchRecAdapter(List<SearchBean.RecBean> data) {
        super(data);
    }


    /**
     * 去除字符串中的HTML标签
     */
    public static String delHTMLTag(String htmlStr) {
        // delHTMLTag removes each run from '<' to the next '>' and then trims the result, so
        // "<b>Ab</b> " becomes "Ab". A '<' with no closing '>' is kept as it is.
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式
        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        return m_html.replaceAll("").trim();    //过滤html标签
    }

    @Override
    public ItemSearchBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // mContext supplies the colours, the analytics call and the activity start, so a view must
        // be created here before it is bound.
        mContext = parent.getContext();
        return ItemSearchBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onConvert(ItemSearchBinding binding, SearchBean.RecBean bean, int position) {
        setText(binding.tvNameItemSearch, bean);
        binding.tvTypeItemSearch.setText(bean.getProgramType());
        binding.consItemSearch.setOnFocusChangeListener((v, hasFocus) -> {
            mOnItemFocusChangeListener.onItemFocusChange(v, hasFocus, position);
            if (hasFocus) {
                // On focus the rendered HTML is replaced by the plain tag-stripped name, so any
                // styling from the markup is lost while the row is focused.
                binding.tvNameItemSearch.setText(delHTMLTag(bean.getCName()));
                binding.tvNameItemSearch.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                binding.tvNameItemSearch.setTextColor(mContext.getResources().getColor(R.color.black));
                binding.tvTypeItemSearch.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                // Losing focus renders the HTML again, undoing the plain text set on focus.
                setText(binding.tvNameItemSearch, bean);
                binding.tvNameItemSearch.setEllipsize(TextUtils.TruncateAt.END);
                binding.tvNameItemSearch.setTextColor(mContext.getResources().getColor(R.color.white));
                binding.tvTypeItemSearch.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        });
        binding.consItemSearch.setOnClickListener(v -> {
            // 推荐点击触发事件
            Map<String, String> map = new HashMap<>();
            // The first key packs the id, the stripped name and the type, joined by two spaces: id
            // "123", name "<b>Ab</b>" and type "X" give "123  Ab  X".
            map.put("ContentId+ContentName+ProgramType", bean.getContentId() + "  " + delHTMLTag(bean.getCName()) + "  " + bean.getProgramType());
            map.put("ProgramType", bean.getProgramType());
            map.put("SpId", AppConfig.SPID);
            map.put("Time", TimeUtils.getCurrentTime());
            map.put("UserId", App.spUtils.getString("userId"));
            Log.d("Search", map.toString());
            MobclickAgent.onEvent(mContext, "Search", map);

            Intent intent = new Intent(mContext, VideoDetailsActivity.class);
            // CLEAR_TOP closes any activities above an existing VideoDetailsActivity in the task,
            // so search and detail screens do not pile up.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("contentId", bean.getContentId());
            mContext.startActivity(intent);
        });
    }

    /**
     * Renders the name as HTML. On API 24 and up, FROM_HTML_MODE_LEGACY parses the same way as the
     * one-argument fromHtml used on older versions, which is deprecated from 24.
     */
    public final void setText(AlwaysMarqueeTextView name, SearchBean.RecBean bean) {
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
