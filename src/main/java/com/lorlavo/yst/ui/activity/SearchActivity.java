/*
 * A D-pad search screen: a six-column grid of letter and digit keys builds a query of up to 12
 * characters, and each change to the query text sends a remote search. Recommendations fill the
 * vertical list until results replace them; an empty result switches to a two-column hot grid, and
 * a failed request shows a retry panel. Item focus listeners on the three lists write the focused
 * list and position into shared fields. dispatchKeyEvent reads those fields to move focus between
 * the keys, the empty/delete buttons, the vertical list and the hot grid. The query is held both
 * in mLetters and in edtLettersSearch, and setText on the field is what starts a search.
 */
package com.lorlavo.yst.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ActivitySearchBinding;
import com.lorlavo.yst.model.SearchBean;
import com.lorlavo.yst.model.SearchResultBean;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.LettersAdapter;
import com.lorlavo.yst.ui.adapter.SearchRecAdapter;
import com.lorlavo.yst.ui.adapter.SearchResultAdapter;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.SKLog;
import com.lorlavo.yst.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements View.OnClickListener, TextWatcher {
    /**
     * Drives the vertical list; dispatchKeyEvent uses its first and last visible positions to
     * decide when to scroll.
     */
    public LinearLayoutManager mLinearLayoutManager;
    public SearchResultAdapter mSearchResultAdapter;
    public List<SearchBean.RecBean> mHotSearchBeans;
    public GridLayoutManager mGridLayoutManager;
    public SearchRecAdapter mHotSearchAdapter;
    public List<SearchResultBean.RetResultBean> mSearchResultBeans;
    /**
     * Query built from the key grid; kept equal to the edit field's text and capped at 12
     * characters by the key click listener.
     */
    public String mLetters = "";//填写的字母
    /**
     * Adapter position of the last focused item in the vertical list, or -1 before any has had
     * focus.
     */
    public int mCurrentSearchPos = -1;
    /**
     * Position of the last focused key (0 to 35), -2 once the delete button has had focus, -1
     * initially.
     */
    public int mLettersPos = -1;
    /**
     * Position of the last focused hot grid item, -1 for none.
     */
    public int mHotPos = -1;
    //1 无网  2 加载失败
    public int netState = 1;
    /**
     * Focus flags for the letter grid, the vertical list and the hot grid, set by their item focus
     * listeners.
     */
    public boolean mLetterHasFocus = false;
    public boolean mHasFocus = false;
    public boolean mHotHasFocus = false;

    @Override
    public void initData() {
        GlideUtils.loadGifImage(this, R.drawable.search_light, mViewBind.searchLight);
        ViewGroup.LayoutParams layoutParams = mViewBind.rvVerticalSearch.getLayoutParams();
        // Ten row heights, so scrolling by a tenth of the height in dispatchKeyEvent moves the
        // list by exactly one row.
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.px148) * 10;
        mViewBind.rvVerticalSearch.setLayoutParams(layoutParams);
        // Two columns; the parity tests on mHotPos in dispatchKeyEvent depend on it. Position 4 is
        // left, 5 is right.
        mGridLayoutManager = new GridLayoutManager(this, 2);
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mViewBind.rvHotSearch.setLayoutManager(mGridLayoutManager);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mViewBind.rvVerticalSearch.setLayoutManager(mLinearLayoutManager);

        // Six columns for 36 keys give six rows: positions 0 to 5 are the top row, 30 to 35 the
        // bottom row, and pos % 6 == 5 the right column.
        GridLayoutManager lettersLayoutManager = new GridLayoutManager(this, 6);
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mViewBind.rvLettersSearch.setLayoutManager(lettersLayoutManager);

        mViewBind.btEmpty.setOnClickListener(this);
        mViewBind.btDelete.setOnClickListener(this);
        mViewBind.edtLettersSearch.addTextChangedListener(this);
        letterViews();
        // -2 lets a left key press from either list send focus back to the delete button.
        mViewBind.btDelete.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mLettersPos = -2;
            }
        });

        getRecommendData();
    }

    //获取搜索推荐数据
    public final void getRecommendData() {
        // Both lists start non-null and empty, so isEmpty and clear elsewhere work before any
        // response arrives.
        mHotSearchBeans = new ArrayList<>();
        mSearchResultBeans = new ArrayList<>();
        RequestFactory.searchRecommend(this, new ResultCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean searchBean) {
                // Runs before the null check, so a null response still leaves the normal panels
                // showing.
                setRvVerticalVisible();
                if (searchBean == null) {
                    return;
                }
                // A missing hot list counts as an empty one, as the checks elsewhere expect a list.
                mHotSearchBeans = searchBean.getRec() == null ? new ArrayList<>() : searchBean.getRec();
                if (mHotSearchBeans == null || mHotSearchBeans.isEmpty()) {
                    ToastUtils.showShortToast(mContext, getString(R.string.not_loading));
                } else {
                    // Recommendations go into the vertical list, not the hot grid. This adapter is
                    // put back when the query is cleared.
                    mHotSearchAdapter = new SearchRecAdapter(mHotSearchBeans);
                    mViewBind.rvVerticalSearch.setAdapter(mHotSearchAdapter);
                    mHotSearchAdapter.setOnItemFocusChangeListener((v, hasFocus, pos) -> {
                        mHasFocus = hasFocus;
                        if (hasFocus) {
                            mCurrentSearchPos = pos;
                        }
                    });
                }
                // Position 15 is the letter P, in the third row and fourth column of the key grid.
                mViewBind.rvLettersSearch.getChildAt(15).requestFocus();
            }

            @Override
            public void onFailed(String exception) {
                ToastUtils.showShortToast(mContext, getString(R.string.not_loading));
                // netState 1 makes the retry button ask for recommendations again.
                netState = 1;
                noNet("", 1);
            }
        });
    }

    //推荐
    public final void setHotRecommend() {
        // The centre and right panels give way to llUnsearched, which holds the hot grid and the
        // configured service image.
        mViewBind.llCenterSearch.setVisibility(View.GONE);
        mViewBind.llRightSearch.setVisibility(View.GONE);
        mViewBind.llUnsearched.setVisibility(View.VISIBLE);

        String wxAddress = AppConfig.SERVICE_WECHAT;
        GlideUtils.loadImage(mContext, wxAddress, mViewBind.imgCodeSearch);
        if (mHotSearchBeans.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.not_loading), Toast.LENGTH_SHORT).show();
            return;
        }
        // The grid gets its own adapter: mHotSearchAdapter stays the vertical list's, which is put
        // back when the text is cleared.
        SearchRecAdapter hotGridAdapter = new SearchRecAdapter(mHotSearchBeans);
        mViewBind.rvHotSearch.setAdapter(hotGridAdapter);
        hotGridAdapter.setOnItemFocusChangeListener((v, hasFocus, pos) -> {
            mHotHasFocus = hasFocus;
            if (hasFocus) {
                mHotPos = pos;
            }
        });
    }

    public boolean mTextChanged = true;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are steered. Returning true consumes the press; other cases fall
        // through to the default focus search in super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                //向下
                if (mHasFocus && mCurrentSearchPos - mLinearLayoutManager.findFirstVisibleItemPosition() == 5
                        && mLinearLayoutManager.findLastVisibleItemPosition() < mLinearLayoutManager.getItemCount() - 1) {
                    // The focused item is the sixth visible one and more items lie below. The list
                    // scrolls one row and child 5 takes focus, so focus stays on the sixth row
                    // while the list moves. Example: first visible 3, focused 8, 8 - 3 = 5.
                    mViewBind.rvVerticalSearch.scrollBy(0, mViewBind.rvVerticalSearch.getHeight() / 10);
                    mViewBind.rvVerticalSearch.getChildAt(5).requestFocus();
                    return true;
                }
                // Down on the last item is consumed, so focus cannot leave the list downward.
                if (mHasFocus && mCurrentSearchPos == mLinearLayoutManager.getItemCount() - 1) {
                    return true;
                }
                if (mLetterHasFocus) {
                    // The bottom key row has nothing below it.
                    if (mLettersPos <= 35 && mLettersPos >= 30) {
                        return true;
                    }
                }
                // The last hot item, and the one before it when the count is even, form the bottom
                // row of the two-column grid, so down is consumed there.
                if (mHotHasFocus) {
                    // With 8 items both 6 and 7 are consumed. With 7 items only 6 is consumed, and
                    // 5 is left to the default search.
                    if (mHotPos == mHotSearchBeans.size() - 1 || (mHotPos == mHotSearchBeans.size() - 2 && mHotSearchBeans.size() % 2 == 0)) {
                        return true;
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                //向上
                if (mHasFocus && mLinearLayoutManager.findLastVisibleItemPosition() - mCurrentSearchPos == 4
                        && mLinearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    // Mirror of the down case: focus is four items above the last visible one and
                    // earlier items exist. Example: visible 2 to 11, focused 7, 11 - 7 = 4, so the
                    // list scrolls up one row.
                    mViewBind.rvVerticalSearch.scrollBy(0, -mViewBind.rvVerticalSearch.getHeight() / 10);
                    mViewBind.rvVerticalSearch.getChildAt(5).requestFocus();
                    return true;
                }
                if (mHotHasFocus) {
                    // Positions 0 and 1 are the top row of the two-column grid.
                    if (mHotPos == 0 || mHotPos == 1) {
                        return true;
                    }
                } else if (mLetterHasFocus) {
                    if (mLettersPos <= 2) {
                        // The top key row sends up to the buttons: keys 0 to 2 to the empty
                        // button, keys 3 to 5 to the delete button. The event is not consumed here
                        // and still reaches super.
                        mViewBind.btEmpty.requestFocus();
                    } else if (mLettersPos <= 5) {
                        mViewBind.btDelete.requestFocus();
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                //向右
                if ((mLetterHasFocus && mLettersPos % 6 == 5) || mViewBind.btDelete.hasFocus()) {
                    // Right from the right key column or the delete button. It is consumed when
                    // neither list has items, because there is nowhere to go.
                    if (mLinearLayoutManager.getItemCount() == 0 && mGridLayoutManager.getItemCount() == 0) {
                        return true;
                    } else if (mLinearLayoutManager.getItemCount() > 0) {
                        // llUnsearched gone means the vertical list is showing. The first item
                        // takes focus after a text change; otherwise the last focused item does,
                        // found by its offset from the first visible position.
                        if (mViewBind.llUnsearched.getVisibility() == View.GONE) {
                            //加载的时候移动到第一个位置，其他情况进行判断
                            if (mTextChanged) {
                                mViewBind.rvVerticalSearch.getChildAt(0).requestFocus();
                                mTextChanged = false;
                            } else {
                                mViewBind.rvVerticalSearch.getChildAt(
                                        mCurrentSearchPos - mLinearLayoutManager.findFirstVisibleItemPosition()).requestFocus();
                            }
                        } else {
                            // The hot grid is showing instead. After a text change mHotPos is
                            // reset and the first cell is focused. Otherwise a left-column
                            // position regains focus. In Java -1 % 2 is -1, so the even test skips
                            // -1 and the next branch handles it; odd positions focus nothing, but
                            // the press is still consumed.
                            if (mTextChanged) {
                                mHotPos = -1;
                                mTextChanged = false;
                                mViewBind.rvHotSearch.getChildAt(0).requestFocus();
                            } else if (mHotPos % 2 == 0) {
                                mViewBind.rvHotSearch.getChildAt(mHotPos).requestFocus();
                            } else if (mHotPos == -1) {
                                mViewBind.rvHotSearch.getChildAt(0).requestFocus();
                            }
                        }
                        return true;
                    } else if (mLinearLayoutManager.getItemCount() == 0 && mGridLayoutManager.getItemCount() > 0) {
                        // Same steering when the vertical list is empty but the hot grid has
                        // items.
                        if (mTextChanged) {
                            mHotPos = -1;
                            mTextChanged = false;
                            mViewBind.rvHotSearch.getChildAt(0).requestFocus();
                        } else if (mHotPos % 2 == 0) {
                            mViewBind.rvHotSearch.getChildAt(mHotPos).requestFocus();
                        } else if (mHotPos == -1) {
                            mViewBind.rvHotSearch.getChildAt(0).requestFocus();
                        }
                        return true;
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                //向左
                if (mHasFocus) {
                    // Left from the vertical list returns to the last key only if it was in the
                    // right column, or to the delete button when mLettersPos is -2. In every case
                    // the press is consumed.
                    if (mLettersPos % 6 == 5) {
                        View childAt = mViewBind.rvLettersSearch.getChildAt(mLettersPos);
                        childAt.requestFocus();
                        return true;
                    } else if (mLettersPos == -2) {
                        mViewBind.btDelete.requestFocus();
                        return true;
                    }
                    return true;
                } else if (mHotHasFocus) {
                    // Only left-column items jump back to the keys. Right-column items leave the
                    // press to the default search, which reaches their left neighbour.
                    if (mHotPos % 2 == 0) {//单列不做处理
                        if (mLettersPos % 6 == 5) {
                            View childAt = mViewBind.rvLettersSearch.getChildAt(mLettersPos);
                            childAt.requestFocus();
                            return true;
                        } else if (mLettersPos == -2) {
                            mViewBind.btDelete.requestFocus();
                            return true;
                        }
                        return true;
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Back with a non-empty query moves focus to key 15 and clears the text 100 ms
                // later on this thread's looper. The press is not consumed here.
                if (!mLetters.isEmpty()) {
                    mViewBind.rvLettersSearch.getChildAt(15).requestFocus();
                    new Handler().postDelayed(() -> {
                        mLetters = "";
                        mViewBind.edtLettersSearch.setText(mLetters);
                    }, 100);
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public ActivitySearchBinding initViewBinding() {
        return ActivitySearchBinding.inflate(LayoutInflater.from(this));
    }

    //初始化字母按键
    public final void letterViews() {
        // 36 keys: A to Z at 0 to 25 (char codes from 65), 1 to 9 at 26 to 34, then 0 at 35, which
        // fills the 6 by 6 grid.
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < 26; i++) {
            letters.add(((char) (i + 65)) + "");
        }
        for (int i = 1; i < 10; i++) {
            letters.add(i + "");
        }
        letters.add("0");
        LettersAdapter lettersAdapter = new LettersAdapter(letters);
        mViewBind.rvLettersSearch.setAdapter(lettersAdapter);
        //字母
        lettersAdapter.setOnItemClickListener((view, pos) -> {
            // Presses past 12 characters are ignored. setText fires onTextChanged, which sends the
            // search.
            if (mLetters.length() < 12) {
                TextView tv = (TextView) view;
                mLetters += tv.getText().toString();
                mViewBind.edtLettersSearch.setText(mLetters);
            }
        });
        lettersAdapter.setOnItemFocusChangeListener((v, pos, hasFocus) -> {
            mLetterHasFocus = hasFocus;
            if (hasFocus) {
                mLettersPos = pos;
            }
        });
        // Runs 50 ms later, after the grid has had a chance to lay out the children that
        // getChildAt needs.
        new Handler().postDelayed(() -> {
            if (mViewBind.llLeftSearch.getVisibility() == View.VISIBLE) {
                mViewBind.rvLettersSearch.getChildAt(15).requestFocus();
            }
        }, 50);
    }

    @Override
    public void onClick(View v) {
        // The empty button keeps this "", which clears the query. Delete drops the last character,
        // e.g. "ABC" becomes "AB". Empty text returns early for both buttons.
        String newLetters = "";
        if (v == mViewBind.btEmpty) {
            if (mLetters.isEmpty()) {
                return;
            }
        } else if (v == mViewBind.btDelete) {
            if (mViewBind.edtLettersSearch.getText().length() > 0) {
                newLetters = mLetters.substring(0, mLetters.length() - 1);
            } else {
                return;
            }
        } else {
            return;
        }
        mLetters = newLetters;
        // Going through setText makes onTextChanged react as it does for key presses.
        mViewBind.edtLettersSearch.setText(newLetters);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Marks the lists as refreshed, so the next right press from the keys focuses the first
        // item instead of a stale position.
        mTextChanged = true;
        // An empty query restores the recommendation layout. The vertical list switches back to
        // mHotSearchAdapter only if a result adapter was ever installed; otherwise it still holds
        // recommendations.
        if (s.toString().isEmpty()) {
            mViewBind.searchLight.setVisibility(View.GONE);
            mViewBind.edtLettersSearch.setHint(getString(R.string.please_search_movies));
            setRvVerticalVisible();
            if (mSearchResultAdapter != null) {
                if (mHotSearchBeans.isEmpty()) {
                    ToastUtils.showShortToast(mContext, getString(R.string.not_loading));
                }
                mSearchResultBeans.clear();
                mViewBind.rvVerticalSearch.setAdapter(mHotSearchAdapter);
            }
        } else {
            mViewBind.edtLettersSearch.setHint("");
            // Each non-empty change sends its own request with the query lowercased.
            getSearchResultData(s);
        }
    }

    /**
     * Differs from setResultVisible only in the centre title text.
     */
    public final void setRvVerticalVisible() {
        mViewBind.tvTitleCenterSearch.setText(getString(R.string.popular_recommendation));
        mViewBind.llUnsearched.setVisibility(View.GONE);
        mViewBind.llNoNetSearch.setVisibility(View.GONE);
        mViewBind.tvTitleSearch.setVisibility(View.VISIBLE);
        mViewBind.llLeftSearch.setVisibility(View.VISIBLE);
        mViewBind.llCenterSearch.setVisibility(View.VISIBLE);
        mViewBind.llRightSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Same panels as setRvVerticalVisible, titled for search results.
     */
    public final void setResultVisible() {
        mViewBind.tvTitleCenterSearch.setText(getString(R.string.you_looking));
        mViewBind.llNoNetSearch.setVisibility(View.GONE);
        mViewBind.llUnsearched.setVisibility(View.GONE);
        mViewBind.tvTitleSearch.setVisibility(View.VISIBLE);
        mViewBind.llLeftSearch.setVisibility(View.VISIBLE);
        mViewBind.llCenterSearch.setVisibility(View.VISIBLE);
        mViewBind.llRightSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    //搜索结果数据
    public final void getSearchResultData(CharSequence s) {
        RequestFactory.getSearchResult(this, s.toString().toLowerCase(), new ResultCallback<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean bean) {
                if (bean == null) {
                    return;
                }
                // A missing result list counts as empty and leads to the hot grid.
                mSearchResultBeans = bean.getRetResult() == null ? new ArrayList<>() : bean.getRetResult();
                if (mSearchResultBeans == null || mSearchResultBeans.isEmpty()) {
                    SKLog.i("search result null");
                    setHotRecommend();
                } else {
                    // The query was cleared before this response arrived. The recommendation
                    // layout is shown and the results are not installed; e.g. type "A", delete it,
                    // and the late "a" results are dropped.
                    if (mLetters.isEmpty()) {
                        setRvVerticalVisible();
                        if (mSearchResultAdapter == null) return;
                        if (mHotSearchBeans.isEmpty()) {
                            ToastUtils.showShortToast(mContext, getString(R.string.not_loading));
                        }
                    } else {
                        setResultVisible();
                        // A new adapter per response. Its focus listener writes the same fields as
                        // the recommendation adapter, so key handling treats both lists alike.
                        mSearchResultAdapter = new SearchResultAdapter(mSearchResultBeans);
                        mViewBind.rvVerticalSearch.setAdapter(mSearchResultAdapter);
                        mSearchResultAdapter.setOnItemFocusChangeListener((v, hasFocus, pos) -> {
                            mHasFocus = hasFocus;
                            if (hasFocus) {
                                mCurrentSearchPos = pos;
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailed(String exception) {
                ToastUtils.showShortToast(mContext, getString(R.string.net_error));
                // netState 2 makes the retry button resend this same query.
                netState = 2;
                noNet(s, 2);
            }
        });
    }

    /**
     * type chooses the image and text: 1 for no network, 2 for load failure. The retry button reads
     * netState when clicked, and reuses query only for a search retry.
     */
    public final void noNet(CharSequence query, int type) {
        // Every normal panel is hidden, leaving only the retry panel shown below.
        mViewBind.tvTitleSearch.setVisibility(View.GONE);
        mViewBind.llLeftSearch.setVisibility(View.GONE);
        mViewBind.llCenterSearch.setVisibility(View.GONE);
        mViewBind.llRightSearch.setVisibility(View.GONE);
        mViewBind.llUnsearched.setVisibility(View.GONE);

        mViewBind.llNoNetSearch.setVisibility(View.VISIBLE);
        mViewBind.imgNoNetSearch.setVisibility(View.VISIBLE);
        if (type == 1) {
            mViewBind.imgNoNetSearch.setImageResource(R.drawable.search_no_net);
            mViewBind.tvNotNetSearch.setText(getString(R.string.net_error_tips));
        } else if (type == 2) {
            mViewBind.imgNoNetSearch.setImageResource(R.drawable.search_no_cache);
            mViewBind.tvNotNetSearch.setText(getString(R.string.data_load_failed));
        }
        // Focus moves to the retry button, the only focusable view left visible.
        mViewBind.tvNoNetSearch.requestFocus();
        mViewBind.tvNoNetSearch.setOnClickListener((v) -> {
            if (netState == 1) {
                getRecommendData();
            } else if (netState == 2) {
                getSearchResultData(query);
            }
        });
    }
}
