/*
 * Runs a category screen with three focus areas: a vertical menu of tabs on the left, a
 * five-column poster grid, and a row of top buttons. initData reads columnId from the intent,
 * requests the menu and sets up the empty grid; when the menu arrives, setMenuData selects the tab
 * whose column matches columnId. Focusing a tab during an up or down move calls changeTab, which
 * after a 500 ms delay replaces posterList and requests page 1 through loadPosterData;
 * LoadMoreListener asks for later pages as the grid scrolls to its end. dispatchKeyEvent steers
 * D-pad focus between the areas and sets the shared flags isTabToRight, isTabToUpDown and
 * isTopBtnToDown, which the focus listeners read to decide whether a focus change reloads posters
 * or only restyles a tab.
 */
package com.lorlavo.yst.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ActivityCategoryBinding;
import com.lorlavo.yst.listener.OnItemFocusChangeListener;
import com.lorlavo.yst.model.CategoryDetailBean;
import com.lorlavo.yst.model.CategoryTypeBean;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.CategoryAdapter;
import com.lorlavo.yst.ui.adapter.CategoryTabAdapter;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.ToastUtils;
import com.lorlavo.yst.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CategoryActivity extends BaseActivity<ActivityCategoryBinding> implements View.OnClickListener {
    /**
     * Column from the "columnId" intent extra; it is used to request the menu and to pick the tab
     * that starts selected.
     */
    public String columnId;
    /**
     * Shared with mAdapter. Each tab switch replaces it with a new list, and loadPosterData relies
     * on that identity to tell stale answers apart.
     */
    public List<CategoryDetailBean.ListBean> posterList = new ArrayList<>();
    /**
     * Top button that held focus when DOWN was last pressed there; UP returns focus to it, or to
     * btMainPage before any such press.
     */
    public Button selectedBtn;
    /**
     * When true, a tab that loses focus keeps the list_tab_selected background instead of the
     * plain selector, marking the tab whose posters are shown.
     */
    public boolean isTabToRight = false;
    /**
     * When true, a tab that gains focus becomes tabIndex and may reload posters; UP, DOWN, LEFT
     * and RIGHT keys in the menu set it.
     */
    public boolean isTabToUpDown = true;
    /**
     * tabIndex is the adapter position of the current menu tab; pageIndex is the adapter position
     * of the focused poster. With five columns, pageIndex % 5 is the column and pageIndex < 5 is
     * the first row.
     */
    public int tabIndex = 0, pageIndex;
    public CategoryAdapter mAdapter;
    /**
     * Last view to lose focus, poster or tab, as set by both focus listeners; DOWN from the top
     * buttons sends focus back to it.
     */
    public View selectedPosterView;
    public String titleString;
    public List<CategoryTypeBean.ListBean> menuList;

    /**
     * top btn按下
     */
    public boolean isTopBtnToDown = false;

    /**
     * Acts only on ACTION_DOWN and branches on which area holds focus. Returning true consumes the
     * key so the default focus search does not move; any key not handled falls through to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        mViewBind.btSearch.setFocusable(true);
        if (mViewBind.rvCategory.hasFocus() && event.getAction() == KeyEvent.ACTION_DOWN) {
            isTopBtnToDown = false;
            // Keeps the default focus search from jumping into the menu; only the left-edge case
            // below opens it again.
            mViewBind.llLeft.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Only the first row (positions 0 to 4) hands focus to the top buttons. From
                    // lower rows the key is not consumed, so focus moves up inside the grid. The
                    // buttons are made focusable again because DOWN turns them off.
                    if (pageIndex < 5) {
                        mViewBind.btMainPage.setFocusable(true);
                        mViewBind.btUserCenter.setFocusable(true);
                        mViewBind.btSearch.setFocusable(true);
                        ((selectedBtn == null) ? mViewBind.btMainPage : selectedBtn).requestFocus();
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Takes the top buttons out of the focus search while the grid is in use. The
                    // key is not consumed, so the grid still moves down normally.
                    mViewBind.btMainPage.setFocusable(false);
                    mViewBind.btUserCenter.setFocusable(false);
                    mViewBind.btSearch.setFocusable(false);
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Column 0 (positions 0, 5, 10 and so on) hands focus to the menu tab at
                    // tabIndex. This index is an adapter position, so the tab is looked up by
                    // position, as the menu may be scrolled.
                    if (pageIndex % 5 == 0) {
                        //当移动到尽头时，焦点控制到左边的 tab
                        mViewBind.llLeft.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                        mViewBind.rvMenu.getLayoutManager().findViewByPosition(tabIndex).requestFocus();
                        isTabToRight = false;
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Stops at the last poster. For example, with 12 posters, pageIndex 11
                    // consumes RIGHT.
                    if (pageIndex >= Objects.requireNonNull(mViewBind.rvCategory.getAdapter()).getItemCount() - 1) {
                        //已经移动到尽头，不再右移
                        return true;
                    }
                    // Rightmost column (positions 4, 9, 14 and so on): for pageIndex 9, (9 + 1) %
                    // 5 is 0, so the key is consumed rather than letting focus go to the next row.
                    if ((pageIndex + 1) % 5 == 0) {
                        return true;
                    }
                    break;
            }
        } else if (mViewBind.rvMenu.hasFocus() && event.getAction() == KeyEvent.ACTION_DOWN) {
            isTopBtnToDown = false;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // From the first tab, UP goes to the top buttons. isTabToUpDown is cleared so
                    // that a later return of focus to a tab does not reload posters, and
                    // isTabToRight keeps the highlight on the tab that is left.
                    if (tabIndex == 0) {
                        //当前焦点 tab 在第一个上移
                        isTabToRight = true;
                        isTabToUpDown = false;
                        mViewBind.btMainPage.setFocusable(true);
                        mViewBind.btUserCenter.setFocusable(true);
                        mViewBind.btSearch.setFocusable(true);
                        ((selectedBtn == null) ? mViewBind.btMainPage : selectedBtn).requestFocus();
                        return true;
                    } else {
                        isTabToRight = false;
                        isTabToUpDown = true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    isTabToUpDown = true;
                    isTabToRight = false;
                    // menuList is already loaded here, since its tabs hold focus.
                    if (tabIndex == menuList.size() - 1) {
                        //当前焦点 tab 在最后一个，不再下移
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // RIGHT is always consumed. Focus moves only when the grid is visible and not
                    // empty, and it goes to the first child view currently attached.
                    if (mViewBind.rvCategory.getVisibility() != View.GONE && mViewBind.rvCategory.getAdapter() != null && mViewBind.rvCategory.getAdapter().getItemCount() != 0) {
                        isTabToUpDown = false;
                        isTabToRight = true;
                        View view = mViewBind.rvCategory.getChildAt(0);
                        if (view != null) {
                            view.requestFocus();
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Consumed, so focus stays in the menu.
                    isTabToUpDown = false;
                    isTabToRight = false;
                    return true;
            }
        } else if (mViewBind.llTopBt.hasFocus() && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // Only DOWN is handled here. isTopBtnToDown tells the menu listener that a tab
                // gaining focus now comes from the top buttons; that listener clears the flag
                // instead of reloading.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    mViewBind.btMainPage.setFocusable(false);
                    mViewBind.btUserCenter.setFocusable(false);
                    mViewBind.btSearch.setFocusable(false);
                    isTopBtnToDown = true;
                    selectedBtn = (Button) mViewBind.llTopBt.findFocus();
                    if (selectedPosterView != null) {
                        selectedPosterView.requestFocus();
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Index in menuList whose columnId matches; it stays 0 when no tab matches.
     */
    public int menuPos = 0;

    @Override
    public void initData() {
        //背景图片
        if (TextUtils.isEmpty(AppConfig.MAIN_BG_URL)) {
            mViewBind.mainBgView.setBackgroundResource(R.drawable.app_back);
        } else {
            GlideUtils.loadImage(this, AppConfig.MAIN_BG_URL, mViewBind.mainBgView);
        }

        // setMenuData compares each tab's column against this value.
        columnId = getIntent().getStringExtra("columnId");

        mViewBind.btMainPage.setOnClickListener(this);
        mViewBind.btSearch.setOnClickListener(this);
        mViewBind.btUserCenter.setOnClickListener(this);

        // initMenuData only starts an asynchronous request, so the grid is built first with an
        // empty posterList. In this class, posters are requested only by mChangePageRunnable and
        // LoadMoreListener.
        initMenuData();
        initListData();
    }

    /**
     * Sets up a five-column grid with spacing of 36, stable ids and the paging scroll listener.
     * The listener is added once here, because refreshRv later swaps only the adapter.
     */
    public final void initListData() {
        if (posterList == null)
            return;
        mViewBind.rvCategory.setLayoutManager(new GridLayoutManager(this, 5));
        mViewBind.rvCategory.setItemAnimator(null);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(36);
        mViewBind.rvCategory.addItemDecoration(spacesItemDecoration);
        mAdapter = new CategoryAdapter(posterList);
        mAdapter.setOnCateItemListener(onItemFocusChangeListener);
        mAdapter.setHasStableIds(true);
        mViewBind.rvCategory.setAdapter(mAdapter);
        mViewBind.rvCategory.addOnScrollListener(new LoadMoreListener());
    }

    public final void initMenuData() {
        // A null result returns without any change. A failure shows a toast and closes the screen,
        // since nothing can be shown without the menu.
        RequestFactory.getCategoryMenu(this, columnId, new ResultCallback<CategoryTypeBean>() {
            @Override
            public void onSuccess(CategoryTypeBean result) {
                if (result == null)
                    return;
                menuList = result.getList();
                titleString = result.getName();
                setMenuData();
            }

            @Override
            public void onFailed(String message) {
                ToastUtils.showShortToast(mContext, getString(R.string.net_error));
                finish();
            }
        });
    }

    @Override
    public ActivityCategoryBinding initViewBinding() {
        return ActivityCategoryBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Requires menuList to be loaded and tabIndex to be a valid position in it.
     */
    public void loadPosterData() {
        //加载中进度条
        mViewBind.pb.setVisibility(View.VISIBLE);
        // Requests pageNumber for the column of the tab at tabIndex. pageNumber is then replaced
        // by the value the server returns. An answer that comes after a tab switch has replaced
        // posterList belongs to the old tab and is dropped.
        final List list = posterList;
        RequestFactory.getCategoryList(this, menuList.get(tabIndex).getColumnId(), pageNumber, new ResultCallback<CategoryDetailBean>() {
            @Override
            public void onSuccess(CategoryDetailBean result) {
                if (result == null || list != posterList)
                    return;
                List<CategoryDetailBean.ListBean> contentList = result.getContentList();
                // Checked before addAll. A first page therefore rebuilds the adapter, while later
                // pages only notify the inserted range on the existing one.
                boolean isNewData = posterList == null || posterList.isEmpty();
                // Example: 20 posters held and a page of 20 arriving gives
                // notifyItemRangeInserted(20, 20).
                int oldSize = isNewData ? 0 : posterList.size();
                if (contentList != null && !contentList.isEmpty() && posterList != null) {
                    posterList.addAll(contentList);
                }
                // These two values drive LoadMoreListener's decision to ask for more.
                totalNum = result.getTotalNum();
                pageNumber = result.getPageNumber();

                if (posterList != null && !posterList.isEmpty()) {
                    if (isNewData) {
                        // After a tab switch, mAdapter still holds the old list, so a new adapter
                        // is built on the new one.
                        refreshRv();
                    } else {
                        mAdapter.notifyItemRangeInserted(oldSize, posterList.size() - oldSize);
                    }
                    mViewBind.ivNothing.setVisibility(View.GONE);
                    mViewBind.rvCategory.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.rvCategory.setVisibility(View.GONE);
                    mViewBind.ivNothing.setVisibility(View.VISIBLE);
                }
                //进度条隐藏
                mViewBind.pb.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(String message) {
                if (list != posterList)
                    return;
                if (posterList == null || posterList.isEmpty()) {
                    mViewBind.rvCategory.setVisibility(View.GONE);
                    mViewBind.ivNothing.setVisibility(View.VISIBLE);
                } else {
                    // A later page failed: LoadMoreListener counted it already, so it is asked
                    // for again on the next scroll to the end.
                    pageNumber--;
                    mViewBind.rvCategory.setVisibility(View.VISIBLE);
                    mViewBind.ivNothing.setVisibility(View.GONE);
                }
                mViewBind.pb.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (view == mViewBind.btMainPage) {
            intent = new Intent(this, HomeActivity.class);
        } else if (view == mViewBind.btSearch) {
            intent = new Intent(this, SearchActivity.class);
        } else if (view == mViewBind.btUserCenter) {
            intent = new Intent(this, UserActivity.class);
        } else
            return;
        startActivity(intent);
    }

    /**
     * Binds a new adapter to the current posterList, keeping the poster focus listener attached.
     */
    public void refreshRv() {
        if (posterList == null)
            return;
        mAdapter = new CategoryAdapter(posterList);
        mAdapter.setOnCateItemListener(onItemFocusChangeListener);
        mViewBind.rvCategory.setAdapter(mAdapter);
    }

    public final void setMenuData() {
        // The title is set even when menuList is null.
        mViewBind.categoryTitle.setText(titleString);
        if (menuList == null)
            return;

        // Picks the first tab whose column matches columnId.
        for (int i = 0; i < menuList.size(); i++) {
            if (columnId.equals(menuList.get(i).getColumnId())) {
                menuPos = i;
                break;
            }
        }
        tabIndex = menuPos;
        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(menuList);
        tabAdapter.setSelectedPosition(menuPos);
        tabAdapter.setOnItemFocusChangeLister(onMenuFocusChangeListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mViewBind.rvMenu.setLayoutManager(layoutManager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(36);
        mViewBind.rvMenu.addItemDecoration(spacesItemDecoration);
        mViewBind.rvMenu.setAdapter(tabAdapter);
        // Only positions 10 and above are scrolled to; lower positions are left with the list at
        // its top.
        if (menuPos >= 10) {
            //滚动到当前分类的列表位置
            mViewBind.rvMenu.scrollToPosition(menuPos);

        }
    }

    /**
     * Page to request next, starting at 1; mChangePageRunnable resets it on each tab switch, and
     * the server's answer overwrites it.
     */
    public int pageNumber = 1;
    public int totalNum = 0;
    /**
     * When a tab gains focus during an up or down move, it becomes tabIndex and triggers
     * changeTab, unless focus came down from the top buttons; in that case the flag is only
     * cleared. When a tab loses focus, it is recorded as tabIndex and as selectedPosterView, so
     * LEFT from the grid and DOWN from the top buttons return to it.
     */
    public final OnItemFocusChangeListener onMenuFocusChangeListener = new OnItemFocusChangeListener() {
        @Override
        public void onItemFocusChangeListener(View oldPosterView, View statusView, boolean isFocus, int position) {
            if (isFocus) {
                statusView.setBackground(mContext.getResources().getDrawable(R.drawable.tab_bg_selector));
                if (isTabToUpDown) {
                    tabIndex = position;
                    if (!isTopBtnToDown) {
                        changeTab();
                    } else {
                        isTopBtnToDown = false;
                    }
                }
            } else {
                tabIndex = position;
                selectedPosterView = oldPosterView;
                statusView.setBackground(mContext.getResources().getDrawable(isTabToRight ? R.drawable.list_tab_selected : R.drawable.tab_bg_selector));
            }
        }
    };

    /**
     * Debounces tab switching: each call cancels the pending load, so moving quickly through
     * several tabs loads only the one that keeps focus for 500 ms. The grid stays hidden until
     * loadPosterData shows it again.
     */
    public final void changeTab() {
        mViewBind.rvCategory.setVisibility(View.GONE);
        mHandler.removeCallbacks(mChangePageRunnable);
        mHandler.postDelayed(mChangePageRunnable, 500);
    }

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Resets paging and swaps in a new list; because the list is new, an answer still in flight
     * for the previous tab no longer matches posterList and is dropped.
     */
    public final Runnable mChangePageRunnable = () -> {
        pageNumber = 1;
        totalNum = 0;
        posterList = new ArrayList<>();
        loadPosterData();
    };

    /**
     * A focused poster becomes pageIndex and is scaled to 1.1 with its status view shown; on blur,
     * it returns to scale 1.0 and is kept as selectedPosterView.
     */
    public final OnItemFocusChangeListener onItemFocusChangeListener = new OnItemFocusChangeListener() {
        @Override
        public void onItemFocusChangeListener(View oldPosterView, View statusView, boolean isFocus, int position) {
            if (isFocus) {
                pageIndex = position;
                statusView.setVisibility(View.VISIBLE);
                AnimUtils.startScaleAnimation(oldPosterView, 1.1f);
            } else {
                statusView.setVisibility(View.INVISIBLE);
                AnimUtils.startScaleAnimation(oldPosterView, 1.0f);
                selectedPosterView = oldPosterView;
            }
        }
    };

    /**
     * Pauses Glide image requests while the grid scrolls and resumes them when it is idle, then
     * checks on each scroll whether to load the next page.
     */
    public class LoadMoreListener extends RecyclerView.OnScrollListener {
        private LoadMoreListener() {}

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(mContext).resumeRequests();
            } else {
                Glide.with(mContext).pauseRequests();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // The cast holds because initListData gives the grid a GridLayoutManager.
            int lastVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            // Keeps focus in the grid while it scrolls: it requests focus again on the focused
            // child's holder or, when no child has focus, on the item two before the last visible
            // one (last visible 14 gives position 12).
            if (mViewBind.rvCategory.hasFocus()) {
                View focusView = mViewBind.rvCategory.getFocusedChild();
                if (focusView != null) {
                    int position = mViewBind.rvCategory.getChildLayoutPosition(focusView);
                    RecyclerView.ViewHolder focusItem = mViewBind.rvCategory.findViewHolderForLayoutPosition(position);
                    if (focusItem != null) {
                        focusItem.itemView.requestFocus();
                    }
                } else {
                    RecyclerView.ViewHolder focusItem = mViewBind.rvCategory.findViewHolderForLayoutPosition(lastVisibleItemPosition - 2);
                    if (focusItem != null) {
                        focusItem.itemView.requestFocus();
                    }
                }
            }

            // Loads the next page once the last item is visible, more pages remain and no page is
            // loading (the progress bar shows while one is). For example, pageNumber 2 with
            // totalNum 3 loads page 3, and then no further page is loaded.
            if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1 && pageNumber < totalNum
                    && mViewBind.pb.getVisibility() != View.VISIBLE) {
                pageNumber++;
                loadPosterData();
            }
        }
    }
}
