/*
 * Builds a remote-control menu for the player with two tabs: an episode tab, made of a row of page
 * buttons of 20 episodes each plus a horizontal episode list, and a format tab holding a
 * horizontal format list. setMultiData or setSingleData must run first, since they fill the lists
 * that the other methods read. D-pad keys move focus between the tab labels, the page row and the
 * two lists, and dispatchKeyEvent and onKeyDown keep focusedIndex, itemPathIndex and
 * indexNeedSelectFlag in step as they do. Episode clicks pass through to mClickListener, and
 * picking a format other than the current one goes to onFormatItemClickListener.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.config.App;
import com.lorlavo.yst.listener.OnCustomFocusChangeListener;
import com.lorlavo.yst.listener.OnCustomItemClickListener;
import com.lorlavo.yst.model.FormatModel;
import com.lorlavo.yst.model.PlayerContentInfo;
import com.lorlavo.yst.ui.adapter.MenuEpisodeAdapter;
import com.lorlavo.yst.ui.adapter.MenuFormatAdapter;
import com.lorlavo.yst.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

// 设置菜单列表
public class PlayerMenuView extends FrameLayout implements OnCustomFocusChangeListener, View.OnFocusChangeListener, OnCustomItemClickListener, MenuFormatAdapter.OnItemClickListener {

    /**
     * Set to true by setSingleData and to false by setMultiData. When true, refresh hides the
     * episode tab and a Left key on the format label is consumed.
     */
    public boolean isSingle = false;
    /**
     * Set when Down moves from the page row to the episode label, so the page button that loses
     * focus keeps its selected look. Left or Right inside the page row clears it.
     */
    public boolean indexNeedSelectFlag = false;
    public final Context mContext;
    public RecyclerView mEpisodeRv;
    public RecyclerView mFormatRv;
    public MenuEpisodeAdapter episodeAdapter;
    public OnCustomItemClickListener mClickListener;
    public OnItemClickListener onFormatItemClickListener;

    public TextView episode;
    public TextView pixel;
    public List<EpisodeIndexView> mEpisodeIndexViews;
    public LinearLayout mEpisodeIndexList;
    public List<FormatModel> mFormatList;
    public ArrayList<PlayerContentInfo> mDataList;
    /**
     * Zero-based position of the episode now playing. Its page button is playingIndex / 20, so 40
     * falls on page 2.
     */
    public int playingIndex;
    /**
     * Episode position that was focused last, or the first episode of the last page button
     * focused. onKeyDown uses it to choose which page button gets focus back.
     */
    public int focusedIndex;
    /**
     * Index among the attached children, not an adapter position, of the episode that had focus
     * when Down left the list, so Up can return to that slot. The value -1 means none; then
     * focusing a page button scrolls the list to that page.
     */
    public int itemPathIndex = -1;
    /**
     * Index in mFormatList of the current format. Up from the format label focuses it, and picking
     * it again only shows a toast.
     */
    public int mDefaultPosition;
    /**
     * Scroll step, in pixels, for each page button when onCustomFocusChange scrolls the page row.
     */
    public int mDimen;

    public HorizontalScrollView horizontalScrollView;

    public PlayerMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // 解析layout
        LayoutInflater.from(mContext).inflate(R.layout.layout_player_menu_view, this);
        episode = findViewById(R.id.player_menu_episode_tv);
        pixel = findViewById(R.id.player_menu_pixel_tv);

        mEpisodeIndexViews = new ArrayList<>();
        mEpisodeIndexList = findViewById(R.id.ll_episode_index);
        mEpisodeRv = findViewById(R.id.rv_episode_item);
        // Giving focus to the episode label switches the menu to the episode tab.
        episode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showEpisodeContainer();
        });


        mFormatRv = findViewById(R.id.rv_format);
        // This runs both when the format label gains focus and when it loses it, and each time it
        // shows only the format list.
        pixel.setOnFocusChangeListener((v, hasFocus) -> {
            mEpisodeIndexList.setVisibility(View.GONE);
            mEpisodeRv.setVisibility(View.GONE);
            episode.setSelected(false);

            mFormatRv.setVisibility(View.VISIBLE);
        });
    }


    // 选集view
    public final void initIndexRecyclerView() {
        horizontalScrollView = findViewById(R.id.sv_episode_index);
        // Clearing both collections lets a second setMultiData rebuild the row instead of adding
        // to it.
        mEpisodeIndexList.removeAllViews();
        mEpisodeIndexViews.clear();
        int total = mDataList.size();
        // Rounds up, so 45 episodes give 3 pages and 40 give 2. An empty list gives no buttons.
        int pages = total % 20 == 0 ? total / 20 : total / 20 + 1;
        for (int i = 0; i < pages; i++) {
            EpisodeIndexView episodeIndexView = new EpisodeIndexView(mContext);
            // The tag holds the page index; onFocusChange multiplies it by 20 to get the first
            // episode of the page.
            episodeIndexView.setTag(i);
            episodeIndexView.setFocusable(true);
            episodeIndexView.setOnFocusChangeListener(this);

            int start = i * 20 + 1;
            // Page i labels the 1-based episodes i*20+1 to min(i*20+20, total), so with 45
            // episodes page 2 reads 41 to 45.
            int end = i * 20 + 20 > total ? total : i * 20 + 20;
            String startStr = String.valueOf(start);
            String endStr = String.valueOf(end);
            // 个位数补零
            if (start < 10) startStr = "0" + start;
            // For example, with 5 episodes the only label reads "01 - 05".
            if (end < 10) endStr = "0" + end;
            episodeIndexView.setEpisodeIndexText(startStr + " - " + endStr);
            // Marks the page that holds the playing episode. playingIndex is zero-based, so
            // position 19 is on page 0 and position 20 is on page 1.
            if (playingIndex / 20 == i) {
                episodeIndexView.setSelectedState();
            }
            mEpisodeIndexViews.add(episodeIndexView);
            mEpisodeIndexList.addView(episodeIndexView);
        }
    }

    // 选集RecycleView adapter
    public final void initItemRecyclerView() {
        LinearLayoutManager layoutManager = new FocusLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mEpisodeRv.setLayoutManager(layoutManager);

        episodeAdapter = new MenuEpisodeAdapter(mDataList);
        mEpisodeRv.setAdapter(episodeAdapter);
        // The playing number is set before the data is refreshed, so the playing item is marked on
        // its first bind.
        episodeAdapter.setPlayingNumber(playingIndex);
        episodeAdapter.notifyDataSetChanged();
        // This view receives both the clicks and the focus changes; the focus changes drive the
        // page-row highlight in onCustomFocusChange.
        episodeAdapter.setItemClickListener(this);
        episodeAdapter.setItemFocusListener(this);
    }


    // 清晰度recycle view
    public final void initFormatRecyclerView() {
        LinearLayoutManager layoutManager = new FocusLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The spacing is added once, however often the data is set.
        if (mFormatRv.getItemDecorationCount() == 0) {
            mFormatRv.addItemDecoration(new HorizontalItemDecoration(20));
        }
        mFormatRv.setLayoutManager(layoutManager);
        MenuFormatAdapter formatAdapter = new MenuFormatAdapter(mFormatList);
        mFormatRv.setAdapter(formatAdapter);

        // Compares each format with the saved resolution, sdr and format settings. The last match
        // wins; if none match, mDefaultPosition keeps its previous value, which starts at 0.
        for (int i = 0; i < mFormatList.size(); i++) {
            FormatModel formatModel = mFormatList.get(i);
            if (formatModel.getSolution().equals(App.spUtils.getString("resolution"))
                    && formatModel.getHdr().equals(App.spUtils.getString("sdr"))
                    && formatModel.getFormat().equals(App.spUtils.getString("format"))) {
                mDefaultPosition = i;
            }
        }
        formatAdapter.setDefaultPosition(mDefaultPosition);
        formatAdapter.setOnItemClickListener(this);
    }


    // 设置多集数据
    public void setMultiData(ArrayList<PlayerContentInfo> dataList, int number, List<FormatModel> formatList) {
        // Fields are set before the init methods because they read mDataList, playingIndex and
        // mFormatList. number is a zero-based episode position.
        isSingle = false;
        this.mDataList = dataList;
        this.mFormatList = formatList;
        playingIndex = number;
        focusedIndex = number;

        // Read here so that scrolling the page row can use it later.
        mDimen = mContext.getResources().getDimensionPixelSize(R.dimen.px536);
        initIndexRecyclerView();
        initItemRecyclerView();
        initFormatRecyclerView();
    }

    // 单集数据设置
    public void setSingleData(List<FormatModel> formatList) {
        // Only the format tab is set up; mDataList is not filled, and refresh skips the episode
        // parts while isSingle is true.
        isSingle = true;
        this.mFormatList = formatList;
        mEpisodeIndexList.setVisibility(View.GONE);
        mEpisodeRv.setVisibility(View.GONE);
        episode.setVisibility(View.GONE);
        pixel.setSelected(true);
        initFormatRecyclerView();
    }

    public void showEpisodeContainer() {
        mEpisodeIndexList.setVisibility(View.VISIBLE);
        mEpisodeRv.setVisibility(View.VISIBLE);
        pixel.setSelected(false);
        pixel.setEnabled(true);
        episode.setSelected(true);
        episode.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the space of the format list, unlike the GONE used for the episode rows.
        mFormatRv.setVisibility(View.INVISIBLE);
    }


    // 选集事件回调
    @Override
    public void onCustomItemClick(View view, int position) {
        if (mClickListener != null) {
            mClickListener.onCustomItemClick(view, position);
        }
    }

    // 选集数焦点效果
    @Override
    public void onCustomFocusChange(View v, boolean hasFocus, int position) {
        // The page button of an episode is position / 20, so position 45 lights button 2.
        EpisodeIndexView indexView = mEpisodeIndexViews.get(position / 20);
        if (hasFocus) {
            focusedIndex = position;
            indexView.setSelectedState();
            // With more than 7 page buttons, scrolls so the focused page sits in the seventh slot:
            // page 10 scrolls to 4 * mDimen. Pages below 6 give a negative value, which
            // HorizontalScrollView clamps to the start.
            if (mEpisodeIndexViews.size() > 7)
                horizontalScrollView.scrollTo((position / 20 - 6) * mDimen, 0);
        } else {
            indexView.setEmptyState();
        }
    }

    // 第一行选集
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only page buttons register this listener, so the cast holds.
        EpisodeIndexView indexView = (EpisodeIndexView) v;
        if (hasFocus) {
            indexView.setFocusedState();
            // Skipped when returning from the list with Down, which leaves the list where it was.
            // Otherwise tag 2 scrolls position 40 to the left edge and records 40 as focusedIndex.
            if (itemPathIndex < 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mEpisodeRv.getLayoutManager();
                if (layoutManager == null) return;
                int index = (int) v.getTag() * 20;// 第几个选集
                focusedIndex = index;
                layoutManager.scrollToPositionWithOffset(index, 0);
            }
        } else {
            if (indexNeedSelectFlag) {
                indexView.setSelectedState();
            } else {
                indexView.setEmptyState();
            }
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key presses are handled here. Returning true consumes the key; other keys go to the
        // default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // There is nothing below the labels, so Down there is swallowed.
                    if (episode.hasFocus() || pixel.hasFocus()) {
                        return true;
                    } else if (mEpisodeIndexList.hasFocus()) {
                        // The flag is set before requestFocus so that the focus loss it causes on
                        // the page button keeps the selected look.
                        indexNeedSelectFlag = true;
                        episode.requestFocus();
                        return true;
                    } else if (mFormatRv.hasFocus()) {
                        pixel.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up is swallowed in both lists because nothing sits above them.
                    if (mEpisodeRv.hasFocus() || mFormatRv.hasFocus()) {
                        return true;
                    } else if (mEpisodeIndexList.hasFocus()) {
                        // If no page button has focus, 0 is used.
                        int currentIndex = 0;
                        for (int i = 0; i < mEpisodeIndexViews.size(); i++) {
                            EpisodeIndexView childEpisodeIndexView = mEpisodeIndexViews.get(i);
                            if (childEpisodeIndexView.hasFocus()) {
                                currentIndex = i;
                                break;
                            }
                        }
                        RecyclerView.LayoutManager layoutManager = mEpisodeRv.getLayoutManager();
                        // Returns to the same visible slot that Down left from.
                        if (itemPathIndex >= 0) {
                            if (layoutManager != null) {
                                View focusView = layoutManager.getChildAt(itemPathIndex);
                                if (focusView != null) {
                                    focusView.requestFocus();
                                    return true;
                                }
                            }
                        } else {
                            // On a last page with 1 to 6 episodes after earlier pages, the row
                            // cannot scroll the page's first episode to slot 0, so with 7 visible
                            // slots it sits at 7 - remainder. With 45 episodes, position 40 is
                            // child 2. A full last page, or a single page, starts at child 0.
                            if (currentIndex == mEpisodeIndexViews.size() - 1 && mDataList.size() > 20
                                    && mDataList.size() % 20 != 0 && mDataList.size() % 20 < 7) {
                                if (layoutManager != null) {
                                    View focusView = layoutManager.getChildAt(7 - mDataList.size() % 20);
                                    if (focusView != null) {
                                        focusView.requestFocus();
                                        return true;
                                    }
                                }
                            } else {
                                if (layoutManager != null) {
                                    View focusView = layoutManager.getChildAt(0);
                                    if (focusView != null) {
                                        focusView.requestFocus();
                                        return true;
                                    }
                                }
                            }
                        }
                        // Returns false without asking the superclass when no child view was
                        // found.
                        return false;
                    } else if (pixel.hasFocus()) {
                        // 回到当前清晰度
                        View focusView = mFormatRv.getChildAt(mDefaultPosition);
                        if (focusView != null) {
                            focusView.requestFocus();
                            return true;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Parsed as episode focused OR (format label focused AND single), so Left on
                    // the format label is swallowed only when no episode label is shown.
                    if (episode.hasFocus() || pixel.hasFocus() && isSingle) {
                        return true;
                    }
                    if (mEpisodeIndexList.hasFocus()) {
                        // Moving sideways in the page row forgets the remembered slot, so the next
                        // page button that gets focus scrolls the list.
                        indexNeedSelectFlag = false;
                        itemPathIndex = -1;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (pixel.hasFocus()) {
                        return true;
                    } else if (mEpisodeIndexList.hasFocus()) {
                        itemPathIndex = -1;
                        indexNeedSelectFlag = false;
                        // Right on the last page button is swallowed so focus stays in the row.
                        if (mEpisodeIndexViews.get(mEpisodeIndexViews.size() - 1).hasFocus()) {
                            return true;
                        }
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (mEpisodeRv.hasFocus()) {
                RecyclerView.LayoutManager layoutManager = mEpisodeRv.getLayoutManager();
                if (layoutManager != null) {
                    // Records the index of the attached child that holds focus; if more than one
                    // matched, the last would win.
                    for (int i = 0; i < layoutManager.getChildCount(); i++) {
                        View childView = layoutManager.getChildAt(i);
                        if (childView != null && childView.hasFocus()) {
                            itemPathIndex = i;
                        }
                    }
                }
                // Goes to the page of focusedIndex, so 45 lands on button 2.
                mEpisodeIndexViews.get(focusedIndex / 20).requestFocus();
                return true;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            if (episode.hasFocus()) {
                // Up from the episode label goes back to the page of the last focused episode, not
                // to the nearest button.
                mEpisodeIndexViews.get(focusedIndex / 20).requestFocus();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    // 切换选择
    @Override
    public void onFormatItemClick(FormatModel formatModel, int position) {
        // Picking the current format only shows a toast, and the listener is not called.
        if (mDefaultPosition == position) {
            ToastUtils.showShortToast(mContext, mContext.getString(R.string.current_play_format));
        } else {
            // Updated before the callback so later checks and Up from the format label use the new
            // format.
            mDefaultPosition = position;
            if (onFormatItemClickListener != null) {
                onFormatItemClickListener.onFormatItemClick(formatModel);
            }
        }
    }


    // -------------- 对外方法 -----------------------

    // 清晰度切换回掉接口
    public interface OnItemClickListener {
        void onFormatItemClick(FormatModel formatModel);
    }

    // 选集点击回调
    public void setItemClickListener(OnCustomItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setOnFormatItemClickListener(OnItemClickListener listener) {
        this.onFormatItemClickListener = listener;
    }

    // 更新播放集正在播放的number
    public void updateNumber(int number) {
        // focusedIndex is reset too, so the next return to the page row lands on the page of the
        // new episode.
        playingIndex = number;
        focusedIndex = number;
        // The null check allows calls before setMultiData or in single mode.
        if (episodeAdapter != null) {
            episodeAdapter.setPlayingNumber(number);
            episodeAdapter.notifyDataSetChanged();
        }
    }


    public void setTitle(String title) {
        ((TextView) findViewById(R.id.player_menu_episode_title)).setText(title);
    }

    // 刷新菜单显示与焦点
    public void refresh() {
        // Clears any remembered slot so focus is placed by the rules below.
        itemPathIndex = -1;
        if (isSingle) {
            mEpisodeIndexList.setVisibility(GONE);
            mEpisodeRv.setVisibility(GONE);
            episode.setVisibility(GONE);

            mFormatRv.setVisibility(VISIBLE);
            pixel.setSelected(true);
            pixel.requestFocus();
        } else {
            showEpisodeContainer();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mEpisodeRv.getLayoutManager();
            if (layoutManager == null) return;
            // Puts the playing episode at the left edge, as far as the list can scroll.
            layoutManager.scrollToPositionWithOffset(playingIndex, 0);
            for (int i = 0; i < mEpisodeIndexViews.size(); i++) {
                EpisodeIndexView episodeIndexView = mEpisodeIndexViews.get(i);
                episodeIndexView.setEmptyState();
            }
            // The 100 ms delay gives the list time to lay out its children after the scroll before
            // getChildAt is read.
            new Handler().postDelayed(() -> {
                // With fewer than 7 episodes the list does not scroll, so the child index equals
                // the position: with 5 episodes, playing 3 focuses child 3.
                if (mDataList.size() < 7) {
                    View focusView = layoutManager.getChildAt(playingIndex);
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                } else {
                    View focusView = layoutManager.getChildAt(0);
                    // Near the end the playing episode cannot reach slot 0, so with 7 slots it
                    // sits at 7 - pathNum. With 45 episodes and playing 42, pathNum is 3 and child
                    // 4 gets focus, since positions 38 to 44 are visible.
                    int pathNum = mDataList.size() - playingIndex;
                    if (pathNum < 7) {
                        focusView = layoutManager.getChildAt(7 - pathNum);
                    }
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                }

            }, 100);
        }
    }
}
