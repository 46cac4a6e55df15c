/*
 * Shows a user's watch history, favourites and purchased items on a D-pad driven screen where
 * three tab buttons share one RecyclerView and one empty-state text. Focusing a button runs
 * onFocusChange, which either reattaches that tab's cached adapter or calls the matching init*View
 * request. The request callback stores a bean, switches between list and empty text, and calls
 * set*Data, which builds an adapter whose item-focus listener records the focused position. The
 * three position fields hold -1 when no item of that tab has focus, and they tell dispatchKeyEvent
 * which tab is active for Back, Menu and D-pad keys. Deleting an item, or receiving a
 * CollectEvent, PaymentEvent or PlayRecordEvent, clears a tab's adapter and moves focus to its
 * button so the data is fetched again.
 */
package com.lorlavo.yst.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ActivityRecordBinding;
import com.lorlavo.yst.event.CollectEvent;
import com.lorlavo.yst.event.DeleteHistory;
import com.lorlavo.yst.event.PaymentEvent;
import com.lorlavo.yst.event.PlayRecordEvent;
import com.lorlavo.yst.model.CollectBean;
import com.lorlavo.yst.model.HistoryBean;
import com.lorlavo.yst.model.SingleBean;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.CollectAdapter;
import com.lorlavo.yst.ui.adapter.HistoryAdapter;
import com.lorlavo.yst.ui.adapter.SingleAdapter;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.widget.CustomGridLayoutManager;
import com.lorlavo.yst.widget.FullScreenDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnFocusChangeListener so the three tab buttons report focus to onFocusChange, which
 * is where each tab's content gets chosen and shown.
 */
public class RecordActivity extends BaseActivity<ActivityRecordBinding> implements View.OnFocusChangeListener {

    /**
     * 历史记录焦点position
     */
    public int mHistoryPosition = -1;

    /**
     * 收藏焦点position
     */
    public int mCollectPosition = -1;

    /**
     * 点播焦点position
     */
    public int mSinglePosition = -1;

    /**
     * One grid layout manager, created in initData and handed to recordRv by each set*Data method,
     * so all three tabs reuse the same instance.
     */
    public CustomGridLayoutManager mGridLayoutManager;

    /**
     * Cached adapter per tab (this one and the two below). Null means the next focus on that tab's
     * button must fetch again, which is how deletes and events force a refresh.
     */
    public HistoryAdapter mHistoryAdapter;

    public CollectAdapter mCollectAdapter;

    public SingleAdapter mSingleAdapter;

    /**
     * Last successful response per tab (this and the two below). The Menu handler and the history
     * click listener index into these lists by the stored positions, so they must match what the
     * attached adapter shows.
     */
    public HistoryBean mHistoryBean;

    public CollectBean mCollectBean;

    public SingleBean mSingleBean;

    /**
     * Type tags passed to the delete dialogs. They are final and initialised with literals, which
     * makes them constant expressions usable as switch case labels.
     */
    public final String DELETE_HISTORY = "DELETE_HISTORY";

    public final String DELETE_COLLECT = "DELETE_COLLECT";

    public final String DELETE_SINGLE = "DELETE_SINGLE";

    /**
     * Set when the last history load found no items or failed, or when there is no USER_ID.
     * DPAD_RIGHT reads it to keep focus on the button instead of moving into a hidden list, and
     * the two flags below do the same for the other tabs.
     */
    public boolean isHistoryEmpty = false;

    public boolean isCollectEmpty = false;

    public boolean isBuyEmpty = false;

    /**
     * delete all dialog
     */
    public final void deleteAllDialog(String tips, String type) {
        // Second-step confirmation for clearing a whole tab. If FullScreenDialog.getInstance
        // returns null, nothing is shown and no delete can start.
        Dialog dialog = FullScreenDialog.getInstance(RecordActivity.this, R.layout.dialog_delete_all_record);
        if (null == dialog) {
            return;
        }
        dialog.show();
        TextView tvDlg = dialog.findViewById(R.id.item_delete_all_tv);
        Button btConfirm = dialog.findViewById(R.id.item_delete_bt_del_confirm);
        Button btCancel = dialog.findViewById(R.id.item_delete_bt_del_cancel);
        tvDlg.setText(tips);
        // Confirm calls the delete method for the type with an empty id. deleteSingleRecord treats
        // an empty id as delete-all, while the history and collect requests receive the empty id
        // as is. The dialog is passed along so it closes only from a success callback.
        btConfirm.setOnClickListener((View v) -> {
            switch (type) {
                case DELETE_HISTORY:
                    deleteHistoryRecord("", dialog);
                    break;

                case DELETE_COLLECT:
                    deleteCollectRecord("", dialog);
                    break;

                case DELETE_SINGLE:
                    deleteSingleRecord("", dialog);
                    break;
            }
        });
        btCancel.setOnClickListener((View v) -> {
            dialog.dismiss();
        });
    }

    /**
     * delete collect record
     */
    public final void deleteCollectRecord(String id, Dialog dialog) {
        // On success the collect adapter is dropped and focus moves back to the collect button.
        // That focus change makes onFocusChange find no adapter and call initCollectView, so the
        // list is fetched again; the dialog is dismissed after the refocus.
        RequestFactory.cancelCollection(RecordActivity.this, id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mCollectAdapter = null;
                mViewBind.btRecordCollect.requestFocus();
                if (null != dialog) {
                    dialog.dismiss();
                }
            }

            // A failed request leaves the dialog open and the list unchanged.
            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * delete dialog
     *
     * @param tips    tips
     * @param btOne   bt_one
     * @param btAll   bt_all
     * @param id      content id
     * @param type    delete type
     */
    public final void deleteDialog(String tips, String btOne, String btAll, String id, String type) {
        // First-step dialog opened by the Menu key on a focused item. One button deletes that item
        // by id, and the other opens deleteAllDialog for the same type.
        Dialog dialog = FullScreenDialog.getInstance(RecordActivity.this, R.layout.dialog_delete_record);
        if (null == dialog) {
            return;
        }
        dialog.show();
        TextView tvDlg = dialog.findViewById(R.id.item_delete_dlg_tv);
        Button btDelOne = dialog.findViewById(R.id.item_delete_bt_del_one);
        Button btDelAll = dialog.findViewById(R.id.item_delete_bt_del_all);
        tvDlg.setText(tips);
        btDelOne.setText(btOne);
        btDelAll.setText(btAll);
        btDelOne.setOnClickListener((View v) -> {
            switch (type) {
                case DELETE_HISTORY:
                    deleteHistoryRecord(id, dialog);
                    break;

                case DELETE_COLLECT:
                    deleteCollectRecord(id, dialog);
                    break;

                case DELETE_SINGLE:
                    deleteSingleRecord(id, dialog);
                    break;
            }
        });
        // This dialog is dismissed right after deleteAllDialog shows its confirmation, so only the
        // confirmation stays on screen. The single-item button instead leaves closing to the
        // delete callback.
        btDelAll.setOnClickListener((View v) -> {
            switch (type) {
                case DELETE_HISTORY:
                    deleteAllDialog(getString(R.string.delete_all_history_records) + "？", DELETE_HISTORY);
                    break;

                case DELETE_COLLECT:
                    deleteAllDialog(getString(R.string.delete_all_collection_records) + "？", DELETE_COLLECT);
                    break;

                case DELETE_SINGLE:
                    deleteAllDialog(getString(R.string.delete_all_purchased_records) + "？", DELETE_SINGLE);
                    break;
            }
            dialog.dismiss();
        });
    }

    /**
     * delete history record
     */
    public final void deleteHistoryRecord(String id, Dialog dialog) {
        // Uses the same refresh pattern as deleteCollectRecord, and also posts a DeleteHistory
        // event on the default EventBus for other subscribers; this class has no handler for it.
        RequestFactory.cancelHistory(RecordActivity.this, id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mHistoryAdapter = null;
                mViewBind.btRecordHistory.requestFocus();
                EventBus.getDefault().post(new DeleteHistory());
                if (null != dialog) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * delete single record
     */
    public final void deleteSingleRecord(String id, Dialog dialog) {
        // An empty id, as sent by deleteAllDialog, selects the delete-all request, and any other
        // id deletes that one row. Both success paths drop the single adapter and refocus its
        // button so onFocusChange reloads the tab.
        if (TextUtils.isEmpty(id)) {
            RequestFactory.deleteAllSingleRecord(RecordActivity.this, new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    mSingleAdapter = null;
                    mViewBind.btRecordSingle.requestFocus();
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailed(String message) {

                }
            });
        } else {
            RequestFactory.deleteSingleRecord(RecordActivity.this, id, new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    mSingleAdapter = null;
                    mViewBind.btRecordSingle.requestFocus();
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailed(String message) {

                }
            });
        }
    }

    /**
     * Only ACTION_DOWN events are inspected. Key-up events, and any case that does not return
     * true, fall through to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                // Back while an item of a tab has focus returns focus to that tab's button and
                // consumes the key. With all three positions at -1, Back goes to super. Tabs are
                // checked in the order history, collect, single, as in getCurrentFocusedPosition.
                case KeyEvent.KEYCODE_BACK:
                    if (mHistoryPosition != -1) {
                        mViewBind.btRecordHistory.requestFocus();
                        return true;
                    } else {
                        if (mCollectPosition != -1) {
                            mViewBind.btRecordCollect.requestFocus();
                            return true;
                        } else {
                            if (mSinglePosition != -1) {
                                mViewBind.btRecordSingle.requestFocus();
                                return true;
                            }
                        }
                    }
                    break;

                case KeyEvent.KEYCODE_MENU:
                    // Menu opens the delete dialog only while the list holds focus. The id is read
                    // from the bean at the focused position: the content id for history and
                    // collect, the delete id for purchased rows. Example: with history item 3
                    // focused, mHistoryPosition is 3, so the dialog targets
                    // getContentList().get(3).
                    if (mViewBind.recordRv.hasFocus()) {
                        if (mHistoryPosition != -1) {
                            String tips = getString(R.string.delete_history_record);
                            String btOne = getString(R.string.delete_history);
                            String btAll = getString(R.string.delete_all);
                            String id = mHistoryBean.getContentList().get(mHistoryPosition).getContentId();
                            String type = DELETE_HISTORY;
                            deleteDialog(tips, btOne, btAll, id, type);
                        } else {
                            if (mCollectPosition != -1) {
                                String tips = getString(R.string.delete_collection_record);
                                String btOne = getString(R.string.delete_history);
                                String btAll = getString(R.string.delete_all);
                                String id = mCollectBean.getContentList().get(mCollectPosition).getContentId();
                                String type = DELETE_COLLECT;
                                deleteDialog(tips, btOne, btAll, id, type);
                            } else {
                                if (mSinglePosition != -1) {
                                    String tips = getString(R.string.delete_purchased_record);
                                    String btOne = getString(R.string.delete_history);
                                    String btAll = getString(R.string.delete_all);
                                    String id = mSingleBean.getRows().get(mSinglePosition).getDelId();
                                    String type = DELETE_SINGLE;
                                    deleteDialog(tips, btOne, btAll, id, type);
                                }
                            }
                        }
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // A position divisible by 5 (0, 5, 10, ...) moves focus to that tab's button.
                    // Java's % keeps the sign, so -1 % 5 is -1, and a tab with no focused item
                    // never matches; the next tab is then tried. Example: history item 7 gives 2,
                    // and collect and single are -1, so focus is left alone here. The key is not
                    // consumed and still reaches super.dispatchKeyEvent.
                    if (mHistoryPosition % 5 == 0) {
                        mViewBind.btRecordHistory.requestFocus();
                    } else {
                        if (mCollectPosition % 5 == 0) {
                            mViewBind.btRecordCollect.requestFocus();
                        } else {
                            if (mSinglePosition % 5 == 0) {
                                mViewBind.btRecordSingle.requestFocus();
                            }
                        }
                    }
                    break;


                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // When the focused tab's list is empty, pointing next-focus-right at the
                    // button itself and consuming the key keeps focus on the button. Otherwise
                    // next-focus-right is cleared again and the button gets the grey background
                    // while focus moves into the list; onFocusChange restores the selector when
                    // the button is focused again.
                    if (mViewBind.btRecordHistory.hasFocus()) {
                        if (isHistoryEmpty) {
                            mViewBind.btRecordHistory.setNextFocusRightId(R.id.bt_record_history);
                            mViewBind.btRecordHistory.setBackgroundResource(R.drawable.bt_record_selector);
                            return true;
                        } else {
                            mViewBind.btRecordHistory.setNextFocusRightId(View.NO_ID);
                            mViewBind.btRecordHistory.setBackgroundResource(R.drawable.ic_grey_bg);
                        }
                    } else {
                        if (mViewBind.btRecordCollect.hasFocus()) {
                            if (isCollectEmpty) {
                                mViewBind.btRecordCollect.setNextFocusRightId(R.id.bt_record_collect);
                                mViewBind.btRecordCollect.setBackgroundResource(R.drawable.bt_record_selector);
                                return true;
                            } else {
                                mViewBind.btRecordCollect.setNextFocusRightId(View.NO_ID);
                                mViewBind.btRecordCollect.setBackgroundResource(R.drawable.ic_grey_bg);
                            }
                        } else {
                            if (mViewBind.btRecordSingle.hasFocus()) {
                                if (isBuyEmpty) {
                                    mViewBind.btRecordSingle.setNextFocusRightId(R.id.bt_record_single);
                                    mViewBind.btRecordSingle.setBackgroundResource(R.drawable.bt_record_selector);
                                    return true;
                                } else {
                                    mViewBind.btRecordSingle.setNextFocusRightId(View.NO_ID);
                                    mViewBind.btRecordSingle.setBackgroundResource(R.drawable.ic_grey_bg);
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取当前焦点position
     *
     * @return position
     */
    public int getCurrentFocusedPosition() {
        // Returns the position of the first tab, in history, collect, single order, whose position
        // is not -1. Returns -1 when no list item of any tab is recorded as focused.
        if (mHistoryPosition != -1) {
            return mHistoryPosition;
        } else {
            if (mCollectPosition != -1) {
                return mCollectPosition;
            } else {
                if (mSinglePosition != -1) {
                    return mSinglePosition;
                } else {
                    return -1;
                }
            }
        }
    }

    /**
     * 初始化收藏布局
     */
    public final void initCollectView() {
        // Fetches favourites. If the collect tab is still active, it stores the result and either
        // shows the empty hint or builds the adapter through setCollectData.
        RequestFactory.getCollectionList(RecordActivity.this, new ResultCallback<CollectBean>() {
            @Override
            public void onSuccess(CollectBean response) {
                // A null response, or one that comes after focus left this tab's button and items
                // for another tab, leaves the previous bean and views untouched.
                if (null == response || (!mViewBind.btRecordCollect.hasFocus() && mCollectPosition == -1)) {
                    return;
                }
                mCollectBean = response;
                if (mCollectBean.getContentList().isEmpty()) {
                    isCollectEmpty = true;
                    mViewBind.recordRv.setVisibility(View.GONE);
                    mViewBind.recordTvEmpty.setVisibility(View.VISIBLE);
                    mViewBind.recordTvEmpty.setText(getString(R.string.collect_film));
                } else {
                    mViewBind.recordTvEmpty.setVisibility(View.GONE);
                    mViewBind.recordRv.setVisibility(View.VISIBLE);
                    isCollectEmpty = false;
                    setCollectData();
                }
            }

            @Override
            public void onFailed(String message) {
                // A failure while the tab is still active is shown as an empty tab and sets
                // isCollectEmpty, so DPAD_RIGHT keeps focus on the button.
                if (!mViewBind.btRecordCollect.hasFocus() && mCollectPosition == -1) {
                    return;
                }
                isCollectEmpty = true;
                mViewBind.recordRv.setVisibility(View.GONE);
                mViewBind.recordTvEmpty.setVisibility(View.VISIBLE);
                mViewBind.recordTvEmpty.setText(getString(R.string.collect_film));
            }
        });
    }

    @Override
    public void initData() {
        // Registers first so the three event handlers stay active until onDestroy unregisters.
        EventBus.getDefault().register(this);
        // An empty MAIN_BG_URL falls back to the bundled background drawable. Otherwise GlideUtils
        // loads the configured image into the same view.
        if (TextUtils.isEmpty(AppConfig.MAIN_BG_URL)){
            mViewBind.mainBgView.setBackgroundResource(R.drawable.app_back);
        }else{
            GlideUtils.loadImage(this, AppConfig.MAIN_BG_URL, mViewBind.mainBgView);
        }
        // Created here but attached to recordRv only when a set*Data method runs.
        mGridLayoutManager = new CustomGridLayoutManager(this);
        mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The focus listeners are installed before the requestFocus calls below, so focusing a
        // button from the intent already triggers that tab's load.
        mViewBind.btRecordHistory.setOnFocusChangeListener(this);
        mViewBind.btRecordCollect.setOnFocusChangeListener(this);
        mViewBind.btRecordSingle.setOnFocusChangeListener(this);


        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        // The "from" extra picks the starting tab. With no intent or no extra the method returns
        // and focus stays wherever the layout puts it; an unrecognised value focuses the list
        // itself.
        String from = intent.getStringExtra("from");
        if (TextUtils.isEmpty(from)) {
            return;
        }

        switch (from) {
            case "history":
                mViewBind.btRecordHistory.requestFocus();
                break;

            case "collect":
                mViewBind.btRecordCollect.requestFocus();
                break;

            case "single":
                mViewBind.btRecordSingle.requestFocus();
                break;

            default:
                mViewBind.recordRv.requestFocus();
                break;
        }
    }

    /**
     * 初始化历史布局
     */
    public final void initHistoryView() {
        // Fetches history. If the history tab is still active, it stores the result and either
        // builds the adapter through setHistoryData or shows the empty hint. A null content list
        // counts as empty here, as with purchased rows.
        RequestFactory.getHistoryList(RecordActivity.this, 200, new ResultCallback<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean response) {
                // An answer that comes after focus left this tab's button and items is dropped, as
                // the list is shared with the other tabs.
                if (null == response || (!mViewBind.btRecordHistory.hasFocus() && mHistoryPosition == -1)) {
                    return;
                }
                mHistoryBean = response;
                if (null != mHistoryBean && null != mHistoryBean.getContentList() && !mHistoryBean.getContentList().isEmpty()) {
                    mViewBind.recordTvEmpty.setVisibility(View.GONE);
                    mViewBind.recordRv.setVisibility(View.VISIBLE);
                    setHistoryData(mHistoryBean);
                    isHistoryEmpty = false;
                } else {
                    isHistoryEmpty = true;
                    mViewBind.recordRv.setVisibility(View.GONE);
                    mViewBind.recordTvEmpty.setText(getString(R.string.like_film));
                    mViewBind.recordTvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String message) {
                // A failure while the tab is active shows the empty hint and sets isHistoryEmpty.
                if (!mViewBind.btRecordHistory.hasFocus() && mHistoryPosition == -1) {
                    return;
                }
                isHistoryEmpty = true;
                mViewBind.recordRv.setVisibility(View.GONE);
                mViewBind.recordTvEmpty.setText(getString(R.string.like_film));
                mViewBind.recordTvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 初始化购买布局
     */
    public final void initPurchasedView() {
        // Fetches purchased rows with the same active-tab guard as the other loaders: a result is
        // applied only if the single button has focus or one of its items does.
        RequestFactory.getSingleList(RecordActivity.this, new ResultCallback<SingleBean>() {
            @Override
            public void onSuccess(SingleBean response) {
                if (null == response || (!mViewBind.btRecordSingle.hasFocus() && mSinglePosition == -1)) {
                    return;
                }
                mSingleBean = response;
                // Null or empty rows show the purchase hint and set isBuyEmpty. Otherwise
                // setSingleData builds the adapter from mSingleBean.
                if (null == mSingleBean.getRows() || mSingleBean.getRows().isEmpty()) {
                    isBuyEmpty = true;
                    mViewBind.recordRv.setVisibility(View.GONE);
                    mViewBind.recordTvEmpty.setVisibility(View.VISIBLE);
                    mViewBind.recordTvEmpty.setText(getString(R.string.purchase_film));
                } else {
                    mViewBind.recordTvEmpty.setVisibility(View.GONE);
                    mViewBind.recordRv.setVisibility(View.VISIBLE);
                    isBuyEmpty = false;
                    setSingleData();
                }
            }

            @Override
            public void onFailed(String message) {
                // A failure while the tab is active shows the purchase hint and sets isBuyEmpty.
                if (!mViewBind.btRecordSingle.hasFocus() && mSinglePosition == -1) {
                    return;
                }
                isBuyEmpty = true;
                mViewBind.recordRv.setVisibility(View.GONE);
                mViewBind.recordTvEmpty.setVisibility(View.VISIBLE);
                mViewBind.recordTvEmpty.setText(getString(R.string.purchase_film));
            }
        });
    }

    @Override
    public ActivityRecordBinding initViewBinding() {
        return ActivityRecordBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first so unregister is only called for a registered subscriber,
        // matching the register in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(CollectEvent event) {
        if (null == event) {
            return;
        }
        if (mCollectPosition != -1) {
            mCollectAdapter = null;
            mViewBind.btRecordCollect.requestFocus();

        } else {
            if (mViewBind.btRecordCollect.hasFocus()) {
                initCollectView();
            } else {
                mCollectAdapter = null;
            }
        }
    }

    /**
     * Only a payment event with pay type 2 affects this screen. The purchased adapter is dropped,
     * and focus returns to the single button if one of its items has focus, which reloads the tab;
     * in other focus states the reload waits for the next button focus.
     */
    @Subscribe
    public void onEventMainThread(PaymentEvent event) {
        if (null == event) {
            return;
        }

        if (event.getPayType() == 2) {
            mSingleAdapter = null;
            if (mSinglePosition != -1) {
                mViewBind.btRecordSingle.requestFocus();
            }
        }
    }

    /**
     * Any play record event invalidates the history adapter. Unlike the collect handler, there is
     * no direct reload when the history button itself holds focus, so the list refreshes the next
     * time the button gains focus.
     */
    @Subscribe
    public void onEventMainThread(PlayRecordEvent event) {
        if (null == event) {
            return;
        }
        mHistoryAdapter = null;
        if (mHistoryPosition != -1) {
            mViewBind.btRecordHistory.requestFocus();
        }
    }

    /**
     * Gaining focus on a tab button hides recordTvEdit, restores the selector background that
     * DPAD_RIGHT may have replaced with the grey one, and shows that tab's content. Losing focus
     * on any tab button shows recordTvEdit again.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            mViewBind.recordTvEdit.setVisibility(View.GONE);
            if (v == mViewBind.btRecordHistory) {
                mViewBind.btRecordHistory.setBackgroundResource(R.drawable.bt_record_selector);
                // Without a USER_ID the tab is shown empty and no request is made. With a cached
                // non-empty bean and adapter, the adapter is reattached, first swapping the empty
                // hint back to the list if another tab left it showing. Anything else triggers
                // initHistoryView.
                if (!TextUtils.isEmpty(AppConfig.USER_ID)) {
                    if (null != mHistoryBean && null != mHistoryBean.getContentList() && !mHistoryBean.getContentList().isEmpty() && null != mHistoryAdapter) {
                        if (mViewBind.recordRv.getVisibility() == View.GONE && mViewBind.recordTvEmpty.getVisibility() == View.VISIBLE) {
                            mViewBind.recordTvEmpty.setVisibility(View.GONE);
                            mViewBind.recordRv.setVisibility(View.VISIBLE);
                        }
                        // No setLayoutManager call is needed: a non-null adapter means some
                        // set*Data already attached the shared mGridLayoutManager.
                        mViewBind.recordRv.setAdapter(mHistoryAdapter);
                    } else {
                        initHistoryView();
                    }
                } else {
                    isHistoryEmpty = true;
                    mViewBind.recordRv.setVisibility(View.GONE);
                    mViewBind.recordTvEmpty.setText(getString(R.string.like_film));
                    mViewBind.recordTvEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                if (v == mViewBind.btRecordCollect) {
                    mViewBind.btRecordCollect.setBackgroundResource(R.drawable.bt_record_selector);
                    // Same three-way choice as the history branch, for favourites.
                    if (!TextUtils.isEmpty(AppConfig.USER_ID)) {
                        if (null != mCollectBean && null != mCollectBean.getContentList() && !mCollectBean.getContentList().isEmpty() && null != mCollectAdapter) {
                            if (mViewBind.recordRv.getVisibility() == View.GONE && mViewBind.recordTvEmpty.getVisibility() == View.VISIBLE) {
                                mViewBind.recordTvEmpty.setVisibility(View.GONE);
                                mViewBind.recordRv.setVisibility(View.VISIBLE);
                            }
                            mViewBind.recordRv.setAdapter(mCollectAdapter);
                        } else {
                            initCollectView();
                        }
                    } else {
                        isCollectEmpty = true;
                        mViewBind.recordRv.setVisibility(View.GONE);
                        mViewBind.recordTvEmpty.setText(getString(R.string.collect_film));
                        mViewBind.recordTvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (v == mViewBind.btRecordSingle) {
                        mViewBind.btRecordSingle.setBackgroundResource(R.drawable.bt_record_selector);
                        // Same three-way choice as the history branch, for purchased rows.
                        if (!TextUtils.isEmpty(AppConfig.USER_ID)) {
                            if (null != mSingleBean && null != mSingleBean.getRows() && !mSingleBean.getRows().isEmpty() && null != mSingleAdapter) {
                                if (mViewBind.recordRv.getVisibility() == View.GONE && mViewBind.recordTvEmpty.getVisibility() == View.VISIBLE) {
                                    mViewBind.recordTvEmpty.setVisibility(View.GONE);
                                    mViewBind.recordRv.setVisibility(View.VISIBLE);
                                }
                                mViewBind.recordRv.setAdapter(mSingleAdapter);
                            } else {
                                initPurchasedView();
                            }
                        } else {
                            isBuyEmpty = true;
                            mViewBind.recordRv.setVisibility(View.GONE);
                            mViewBind.recordTvEmpty.setText(getString(R.string.purchase_film));
                            mViewBind.recordTvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            if (v == mViewBind.btRecordHistory || v == mViewBind.btRecordCollect || v == mViewBind.btRecordSingle) {
                mViewBind.recordTvEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化收藏数据
     */
    public final void setCollectData() {
        // Builds the favourites adapter from mCollectBean and attaches it. setHasStableIds is
        // called before setAdapter because RecyclerView rejects that change once the adapter has
        // observers.
        mCollectAdapter = new CollectAdapter(mCollectBean.getContentList());
        mViewBind.recordRv.setLayoutManager(mGridLayoutManager);
        mViewBind.recordRv.setItemAnimator(null);
        mViewBind.recordRv.setHasFixedSize(true);
        mCollectAdapter.setHasStableIds(true);
        mViewBind.recordRv.setAdapter(mCollectAdapter);
        // Within this class, this listener is where mCollectPosition changes. It holds the focused
        // index and goes back to -1 when the item loses focus, which is how the key handler and
        // the loaders tell that the collect tab is active.
        mCollectAdapter.setOnItemFocusChangeListener((view, position, hasFocus) -> {
            if (hasFocus) {
                mCollectPosition = position;
            } else {
                mCollectPosition = -1;
            }
        });
    }

    /**
     * Set the collect current focused position
     */
    public void setCollectFocusedPosition() {
        // Takes the position from getCurrentFocusedPosition, so any tab's recorded item is used,
        // despite the method's name. If no view is found for that position, such as -1 or an item
        // not laid out, nothing is focused.
        if (mViewBind.recordRv.getLayoutManager() != null) {
            View itemView = mViewBind.recordRv.getLayoutManager().findViewByPosition(getCurrentFocusedPosition());
            if (itemView != null) {
                itemView.requestFocus();
            }
        }
    }

    /**
     * 初始化历史数据
     *
     * @param historyBean historyData
     */
    public final void setHistoryData(HistoryBean historyBean) {
        // Builds the history adapter from the given bean's list. As in setCollectData,
        // setHasStableIds comes before setAdapter.
        mHistoryAdapter = new HistoryAdapter(historyBean.getContentList());
        mViewBind.recordRv.setLayoutManager(mGridLayoutManager);
        mViewBind.recordRv.setItemAnimator(null);
        mViewBind.recordRv.setHasFixedSize(true);
        mHistoryAdapter.setHasStableIds(true);
        mViewBind.recordRv.setAdapter(mHistoryAdapter);
        // The click handler reads the item at mHistoryPosition from mHistoryBean rather than using
        // its position argument. It opens VideoDetailsActivity with that content id under the
        // "contentId" extra.
        mHistoryAdapter.setOnItemClickListener((view, position) -> {
            String contentId = mHistoryBean.getContentList().get(mHistoryPosition).getContentId();
            startActivity(new Intent(mContext, VideoDetailsActivity.class).putExtra("contentId", contentId));
        });
        // Keeps mHistoryPosition in step with the focused history item, and sets it to -1 once
        // focus leaves it.
        mHistoryAdapter.setOnItemFocusChangeListener((view, position, hasFocus) -> {
            if (hasFocus) {
                mHistoryPosition = position;
            } else {
                mHistoryPosition = -1;
            }
        });
    }

    /**
     * 初始化购买数据
     */
    public final void setSingleData() {
        // Builds the purchased adapter from mSingleBean rows. Rows get no click listener, only
        // focus tracking through mSinglePosition, which the Menu key uses to read each row's
        // delete id.
        mSingleAdapter = new SingleAdapter(mSingleBean.getRows());
        mSingleAdapter.setHasStableIds(true);
        mViewBind.recordRv.setLayoutManager(mGridLayoutManager);
        mViewBind.recordRv.setItemAnimator(null);
        mViewBind.recordRv.setHasFixedSize(true);
        mViewBind.recordRv.setAdapter(mSingleAdapter);
        mSingleAdapter.setOnItemFocusChangeListener((view, position, hasFocus) -> {
            if (hasFocus) {
                mSinglePosition = position;
            } else {
                mSinglePosition = -1;
            }
        });
    }
}
