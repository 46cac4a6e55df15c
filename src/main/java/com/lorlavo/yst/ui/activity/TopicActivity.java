package com.lorlavo.yst.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.databinding.ActivityTopicBinding;
import com.lorlavo.yst.model.TopicModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.TopicAdapter;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.ToastUtils;

/**
 * Topic (special) page, opened from a home cell with extras contentId (the special id) and type
 * (0 horizontal items, 1 vertical items). The topic's picture is the background; the focused
 * position shows as tvIndex over tvTotal, and a click opens the item's detail page.
 */
public class TopicActivity extends BaseActivity<ActivityTopicBinding> {

    public TopicAdapter mTopicAdapter;

    @Override
    public ActivityTopicBinding initViewBinding() {
        return ActivityTopicBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        int type = getIntent().getIntExtra("type", 0);
        mTopicAdapter = new TopicAdapter(this);
        mViewBind.rvTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mViewBind.rvTopic.setAdapter(mTopicAdapter);
        mTopicAdapter.setOnItemFocusListener(position -> mViewBind.tvIndex.setText(String.valueOf(position + 1)));
        mTopicAdapter.setOnItemClickListener((sid, action) ->
                startActivity(new Intent(this, VideoDetailsActivity.class).putExtra("contentId", sid)));

        RequestFactory.getTopicData(this, getIntent().getStringExtra("contentId"), new ResultCallback<TopicModel>() {
            @Override
            public void onSuccess(TopicModel response) {
                if (response == null || response.getContentList() == null) {
                    return;
                }
                GlideUtils.loadImage(mContext, response.getPictureurl(), mViewBind.ivBg);
                mTopicAdapter.setData(response.getContentList(), type);
                mViewBind.tvIndex.setText("1");
                mViewBind.tvTotal.setText("/" + response.getContentList().size());
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtils.showShortToast(mContext, errorMsg);
            }
        });
    }
}
