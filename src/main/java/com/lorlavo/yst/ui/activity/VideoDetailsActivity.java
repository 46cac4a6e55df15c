/*
 * Drives a detail page for one program on a remote-controlled screen: header metadata, an embedded
 * player that can switch to full screen, a paged episode strip, a recommendation grid, and
 * favourite and payment entry points. initData starts two requests, for base metadata and for the
 * program list. A successful program-list response triggers the state request, and a successful
 * state response builds the episode list, buttons and pages, then calls initPlayerData. That
 * method requests play credentials, and setPlayerInfo picks a URL and hands it to the player.
 * Player status callbacks and the shared mHandler then run startup, progress, auto-hide,
 * auto-advance and authorization failure, all through the shared fields mIndex,
 * mPlayerContentInfo, filmPercent and initReady.
 */
package com.lorlavo.yst.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.App;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.config.SNMManager;
import com.lorlavo.yst.databinding.ActivityDetailsBinding;
import com.lorlavo.yst.event.CollectEvent;
import com.lorlavo.yst.event.LoginEvent;
import com.lorlavo.yst.event.PaymentEvent;
import com.lorlavo.yst.event.PlayRecordEvent;
import com.lorlavo.yst.listener.OnCustomFocusChangeListener;
import com.lorlavo.yst.listener.OnCustomItemClickListener;
import com.lorlavo.yst.listener.PlayerControllerListener;
import com.lorlavo.yst.listener.PlayerStatusListener;
import com.lorlavo.yst.model.CDNModel;
import com.lorlavo.yst.model.DetailBaseBean;
import com.lorlavo.yst.model.DetailProgramBean;
import com.lorlavo.yst.model.DetailRecommendBean;
import com.lorlavo.yst.model.DetailStateBean;
import com.lorlavo.yst.model.FormatModel;
import com.lorlavo.yst.model.PlayerContentInfo;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.EpisodeAdapter;
import com.lorlavo.yst.ui.adapter.RecommendAdapter;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.SKLog;
import com.lorlavo.yst.utils.ShowUtils;
import com.lorlavo.yst.utils.TimeUtils;
import com.lorlavo.yst.utils.ToastUtils;
import com.lorlavo.yst.widget.DetailEpisodeIndexView;
import com.lorlavo.yst.widget.FocusLinearLayoutManager;
import com.lorlavo.yst.widget.HorizontalItemDecoration;
import com.lorlavo.yst.widget.PlayerMenuView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own listener for clicks, view focus, episode-adapter clicks and focus,
 * player-menu clicks and player status, so most behaviour enters through the overridden callbacks
 * below and then works on the shared fields.
 */
public class VideoDetailsActivity extends BaseActivity<ActivityDetailsBinding> implements View.OnClickListener, PlayerStatusListener, OnCustomItemClickListener, View.OnFocusChangeListener, EpisodeAdapter.OnItemClickListener, OnCustomFocusChangeListener, PlayerMenuView.OnItemClickListener {
    public Context mContext;
    /**
     * Filled by initDetailBaseData. It feeds the header texts and the extras of both payment
     * screens, so those screens expect the base request to have succeeded.
     */
    public DetailBaseBean mDetailBaseBean;
    /**
     * Its getPrograms() list lines up index for index with mDataList, because setPlayerData builds
     * one PlayerContentInfo per program in the same order, so mIndex addresses both.
     */
    public DetailProgramBean mDetailProgramBean;
    /**
     * Stays null until getDetailStateData succeeds. onItemClick, addHistory, setSmallScreenDesc
     * and the preview paths read it without a null check, so they expect the state request to have
     * succeeded first.
     */
    public DetailStateBean mDetailStateBean;
    public boolean isFavorite;

    public EpisodeAdapter mAdapter;
    public FocusLinearLayoutManager mLinearLayoutManager;
    /**
     * Rebuilt on each authorized credential response, with one entry per signed URL in response
     * order, and handed to the player menu as its format choices.
     */
    public List<FormatModel> mFormatList;

    /**
     * Replaced by a new list on every state response, which also resets the play flag and percent
     * of each entry.
     */
    public ArrayList<PlayerContentInfo> mDataList;
    public PlayerContentInfo mPlayerContentInfo;
    /**
     * Points at either the ExoPlayer view or the media-player view, depending on which one
     * initPlayer made visible. Every start, stop, seek and setUrl goes through this single
     * reference.
     */
    public PlayerControllerListener mPlayerController;

    /**
     * Screen size in pixels. switchFullScreen treats the video frame as full screen exactly when
     * its layout params equal these two values.
     */
    public int mWidthPixels;
    public int mHeightPixels;
    /**
     * Flipped by showDescription on every call. Back checks it first so that an open synopsis
     * closes before anything else.
     */
    public boolean isShowAll = false;

    /**
     * Starts true and is overwritten from the program bean before setButtonVisible reads it.
     */
    public boolean isFreeAuth = true;
    /**
     * True when the program list has exactly one entry. It suppresses the episode strip, the page
     * views and setPlayState.
     */
    public boolean isSingleEpisode;
    /**
     * Index of the playing episode. Integer division by 10 gives the page button that holds it,
     * e.g. mIndex 23 falls on page 2, which setEpisodeData labels "21-30" when there are 30 or
     * more episodes.
     */
    public int mIndex = 0;

    public String mContentId;
    public String mUrl;

    /**
     * Reset when the next episode starts automatically. It is the start time sent with every
     * report, and addHistory derives the watched seconds from it.
     */
    public long mStartTime;
    /**
     * Set to 0 when the credential response is authorized and to 1 otherwise, then sent with the
     * start-play report.
     */
    public int isEntitled;
    /**
     * Last byte total read by updateSpeed. A value of 0 means no baseline, so the next reading
     * only records one.
     */
    public long rxTotal;
    public HomeReceiver mHomeReceiver;

    /**
     * The reason extra and its home-key value, read by HomeReceiver from close-system-dialog
     * broadcasts.
     */
    public final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    /**
     * 播放器相关变量
     */
    public boolean initReady = false;
    /**
     * True between startPlay or startPlayer and pausePlay. It selects the pause or resume action,
     * whether the buffering spinner shows, and whether releasePlayer stops first.
     */
    public boolean isPlaying = false;
    /**
     * Set by the first resume seek in readyToPlay and never cleared in this class.
     */
    public boolean isSeekOut = false;
    /**
     * Set by any episode-strip click. After that, Back from full screen hands focus to the current
     * episode item instead of the video frame.
     */
    public boolean mItemSelected = false;
    public boolean isFullScreen = false;
    /**
     * True while a preview URL plays. It routes the centre key to payment, blocks the menu and
     * down key in full screen, and shows the try-see badge in the small frame.
     */
    public boolean isPreview = false;
    /**
     * Set when a preview has run out. It stops onResume from restarting playback over the
     * preview-end notice.
     */
    public boolean isPreviewEnd = false;

    /**
     * Set by left and right keys and cleared by up and down. onCustomFocusChange moves the page
     * highlight only when focus moved sideways inside the episode strip.
     */
    public boolean isRightOrLeft = false;
    /**
     * Last focused position in the recommendation grid, reported by its adapter. With six columns,
     * modulo 6 tells dispatchKeyEvent whether focus is on the first or last column.
     */
    public int recommendIndex;
    /**
     * Position and duration as the player controller reports them. filmPercent is derived from
     * them on a 0 to 100 scale.
     */
    public long filmCurrent;
    public long filmTotal;
    public float filmPercent = 0.0f;

    /**
     * 选集翻页相关变量
     */
    public List<DetailEpisodeIndexView> mIndexViewList;
    /**
     * Holds either the first episode of a focused page button (page times 10) or the focused
     * episode position. Dividing it by 10 always yields the page whose highlight the key handlers
     * toggle.
     */
    public int focusedIndex;
    /**
     * Last focused episode-strip position. Left at position 0 is swallowed so that focus does not
     * leave the strip.
     */
    public int focusPosition;

    /**
     * Main-thread handler for four message codes. 1001 is the repeating progress tick, 1002 the
     * auto-hide of overlays, 1003 the repeating speed sample, and 1004 the reaction to a failed
     * play authorization.
     */
    public final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // Removes any pending tick before posting the next one, so that repeated Ready
                    // callbacks do not start parallel one-second loops.
                    mHandler.removeMessages(1001);
                    updateProgress();
                    mHandler.sendEmptyMessageDelayed(1001, 1000);
                    break;
                case 1002:
                    // Posted ten seconds after a key or playback start. It hides the controller
                    // and the menu and refreshes the preview tips that
                    // setControllerViewVisible(false) has just made visible.
                    setControllerViewVisible(false);
                    setFullScreenDesc();
                    mViewBind.playerMenu.setVisibility(View.INVISIBLE);
                    break;
                case 1003:
                    updateSpeed();
                    break;
                case 1004:
                    // Sent 200 ms after a failed authorization report. Playback stops, full screen
                    // is left with its overlays hidden, and the small-frame notice shows the
                    // authorization-failure text.
                    mPlayerController.stop();
                    if (isFullScreen) {
                        if (mViewBind.playerMenu.getVisibility() == View.VISIBLE) {
                            mViewBind.playerMenu.setVisibility(View.INVISIBLE);
                        }
                        if (mViewBind.playerController.getVisibility() == View.VISIBLE) {
                            setControllerViewVisible(false);
                        }
                        switchFullScreen();
                    }
                    if (isPreview) {
                        mViewBind.trySee.mTrySeeView.setVisibility(View.GONE);
                    }
                    mViewBind.trySee.mSmallBg.setVisibility(View.VISIBLE);
                    mViewBind.trySee.mProgramType.setVisibility(View.VISIBLE);
                    mViewBind.trySee.mProgramType.setText(R.string.yst_play_auth_fail);
                    break;
                default:
                    break;
            }
            // Returning false tells the Handler to treat the message as not fully handled, which
            // has no further effect here because no handleMessage override exists.
            return false;
        }
    });

    @Override
    public ActivityDetailsBinding initViewBinding() {
        return ActivityDetailsBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        // Keeps the screen on for as long as this window is shown, since playback can run without
        // any key presses.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registered here and unregistered in onDestroy. Once registered, the three
        // onEventMainThread subscribers receive login, payment and play-record events.
        EventBus.getDefault().register(this);

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Requests lasting music-stream focus with no listener. onDestroy abandons it with the
        // same null listener.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        mContext = this;
        mStartTime = System.currentTimeMillis();
        // The "contentId" extra keys every detail, recommendation and collection request below.
        mContentId = getIntent().getStringExtra("contentId");

        SKLog.i("mStartTime = " + mStartTime + ", mContentId = " + mContentId);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        mWidthPixels = dm.widthPixels;
        mHeightPixels = dm.heightPixels;

        SKLog.i("mWidthPixels = " + mWidthPixels + ", mHeightPixels = " + mHeightPixels);

        // initPlayer must run before the requests, so that mPlayerController exists by the time
        // setPlayerInfo hands it a URL. The base and program requests run in parallel, and the
        // state request starts only after the program list has arrived.
        initViews();
        initPlayer();
        initDetailBaseData();
        initDetailProgramData();
        registerHomeReceiver();
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        // A horizontal strip with item animations off, so that notifyItemChanged during episode
        // switches redraws without an animation.
        mLinearLayoutManager = new FocusLinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mViewBind.rvEpisode.setLayoutManager(mLinearLayoutManager);
        mViewBind.rvEpisode.setItemAnimator(null);
        mViewBind.rvEpisode.addItemDecoration(new HorizontalItemDecoration(20));
        mViewBind.flDetailVideo.setOnClickListener(this);
        mViewBind.flDetailVideo.setOnFocusChangeListener(this);
        mViewBind.btnDetailFull.setOnClickListener(this);
        mViewBind.btnBuyMember.setOnClickListener(this);
        mViewBind.btnDetailMember.setOnClickListener(this);
        mViewBind.btnDetailCollect.setOnClickListener(this);
        mViewBind.btMainPage.setOnClickListener(this);
        mViewBind.btUserCenter.setOnClickListener(this);
        mViewBind.btSearch.setOnClickListener(this);

        // Loads the animated loading drawable into the buffering indicator that onStatusChange and
        // setControllerViewVisible show and hide.
        GlideUtils.loadGifImage(mContext, R.drawable.player_loading, mViewBind.bufferingLoading);
    }

    /**
     * 初始化播放器
     */
    public final void initPlayer() {
        // Skips setup when the activity is already finishing. This matters when onError calls this
        // method again late in the lifecycle.
        if (isFinishing()) {
            return;
        }
        // The stored "isExoPlayer" flag selects the backend. onError's default branch sets it to
        // true and calls back here, so the switch only goes from the media player to ExoPlayer.
        if (App.spUtils.getBoolean("isExoPlayer")) {
            mViewBind.mediaPlayer.setVisibility(View.GONE);
            mViewBind.exoPlayer.setVisibility(View.VISIBLE);
            mViewBind.exoPlayer.setPlayerCallback(this);
            mPlayerController = mViewBind.exoPlayer;
        } else {
            mViewBind.exoPlayer.setVisibility(View.GONE);
            mViewBind.mediaPlayer.setVisibility(View.VISIBLE);
            mViewBind.mediaPlayer.setPlayerCallback(this);
            mPlayerController = mViewBind.mediaPlayer;
        }
    }

    /**
     * 初始化影片基本数据
     */
    public final void initDetailBaseData() {
        RequestFactory.getDetailBase(this, mContentId, new ResultCallback<DetailBaseBean>() {
            @Override
            public void onSuccess(DetailBaseBean bean) {
                // A null bean is ignored silently, which leaves the header empty but keeps the
                // page open.
                if (bean == null) {
                    return;
                }
                mDetailBaseBean = bean;
                setProgramBaseInfo();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShortToast(mContext, msg);
                // Failing to load base metadata closes the page, unlike the program, state and
                // recommendation requests, which only show a toast.
                finish();
            }
        });
    }

    /**
     * 初始化详情节目列表数据
     */
    public final void initDetailProgramData() {
        RequestFactory.getDetailProgram(this, mContentId, new ResultCallback<DetailProgramBean>() {
            @Override
            public void onSuccess(DetailProgramBean bean) {
                if (bean == null) {
                    return;
                }
                mDetailProgramBean = bean;
                // Copied before getDetailStateData so that setButtonVisible sees the value from
                // this program bean rather than the initial true.
                isFreeAuth = mDetailProgramBean.isFreeAuth();
                getDetailStateData();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShortToast(mContext, msg);
            }
        });
    }

    /**
     * 获取详情状态数据
     */
    public final void getDetailStateData() {
        RequestFactory.getDetailState(this, mContentId, new ResultCallback<DetailStateBean>() {
            @Override
            public void onSuccess(DetailStateBean bean) {
                if (bean == null) {
                    return;
                }
                mDetailStateBean = bean;
                // setButtonVisible runs first because it can move mIndex to the episode named by
                // the state's current number. setPlayerData then gives that episode the stored
                // resume percent, setEpisodeData highlights its page, and initPlayerData starts
                // it.
                setButtonVisible(mDetailStateBean);
                setPlayerData();
                setEpisodeData();
                initPlayerData();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShortToast(mContext, msg);
            }
        });
    }

    /**
     * 初始化播放器数据信息
     */
    public final void initPlayerData() {
        // Returns when the program list was empty or missing, so no credentials or reports are
        // requested.
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        SKLog.i("play index = " + mIndex);
        // The chosen entry becomes the shared current episode. Its play flag drives the adapter's
        // playing marker and its percent drives readyToPlay's resume seek.
        mPlayerContentInfo = mDataList.get(mIndex);
        mPlayerContentInfo.setPlayer(true);
        // The splash appears before the credential request so that the title and download speed
        // show while the URL is fetched.
        setStartSplash();
        getPlayAuthData();

        // These run only from initPlayerData, so the recommendation request and the info and start
        // reports repeat whenever onResume, onError or a state refresh comes back through here.
        getRecommendList();
        reportPlayInfo();
        reportPlayStart();
    }

    /**
     * 获取播放凭证信息
     */
    public final void getPlayAuthData() {
        // Credentials are requested for the current episode's program code. The response goes to
        // setPlayerInfo, which sets the URL and reports authorization.
        RequestFactory.getPlayAuthData(this, mPlayerContentInfo.getContentId(), mPlayerContentInfo.getProgramCode(), new ResultCallback<CDNModel>() {
            @Override
            public void onSuccess(CDNModel bean) {
                if (bean == null) {
                    return;
                }
                setPlayerInfo(bean);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShortToast(mContext, msg);
            }
        });
    }

    /**
     * 获取推荐列表
     */
    public final void getRecommendList() {
        RequestFactory.getDetailRecommend(this, mContentId, new ResultCallback<DetailRecommendBean>() {
            @Override
            public void onSuccess(DetailRecommendBean bean) {
                if (bean == null) {
                    return;
                }
                setRecommendData(bean);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShortToast(mContext, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each route that leaves for another screen stores "homeKey" false first, and onResume
        // stores true again on return. The main-page route instead goes through addHistory, which
        // closes this activity.
        Intent intent;
        if (v == mViewBind.btUserCenter) {
            // Saving the percent first lets onResume resume playback from the same point after the
            // user returns.
            savePlayPercent();
            App.spUtils.putBoolean("homeKey", false, true);
            intent = new Intent(mContext, UserActivity.class);
            startActivity(intent);
        } else if (v == mViewBind.btMainPage) {
            // addHistory finishes this activity when no user is logged in or after the history
            // request succeeds, so the home screen replaces the detail page.
            addHistory(false);
            intent = new Intent(mContext, HomeActivity.class);
            startActivity(intent);
        } else if (v == mViewBind.btSearch) {
            savePlayPercent();
            App.spUtils.putBoolean("homeKey", false, true);
            intent = new Intent(mContext, SearchActivity.class);
            startActivity(intent);
        } else if (v == mViewBind.rlDetailSeriesDesc) {
            showDescription(true);
        } else if (v == mViewBind.btnDetailMember) {
            savePlayPercent();
            App.spUtils.putBoolean("homeKey", false, true);
            startMemberPayment();
        } else if (v == mViewBind.btnBuyMember) {
            savePlayPercent();
            App.spUtils.putBoolean("homeKey", false, true);
            startSinglePayment();
        } else if (v == mViewBind.flDetailVideo || v == mViewBind.btnDetailFull) {
            // Clicks on the video or the full-screen button are ignored until the first ready
            // callback has set initReady and a URL exists.
            if (!initReady || TextUtils.isEmpty(mUrl)) {
                return;
            }
            // A preview may always go full screen. The try-see badge is hidden first because
            // setViewVisible only touches it through the visibility it is given.
            if (isPreview && !isFullScreen) {
                mViewBind.trySee.mTrySeeView.setVisibility(View.GONE);
                switchFullScreen();
            } else {
                // Otherwise full screen opens only when the user is authorized or the current
                // episode is free, and a second click while already full does nothing.
                DetailProgramBean.ProgrameListBean bean = (DetailProgramBean.ProgrameListBean) mDetailProgramBean.getPrograms().get(mIndex);
                boolean isVip = mDetailStateBean.isAuth();
                boolean isFree = bean.isFree();
                boolean isAcquisition = isVip || isFree;
                if (!isFullScreen && isAcquisition) {
                    switchFullScreen();
                }
            }
        } else if (v == mViewBind.btnDetailCollect) {
            // A non-empty user id means logged in. Without one, the login screen opens and
            // collecting waits for a later click.
            if (!TextUtils.isEmpty(AppConfig.USER_ID)) {
                addCollect();
            } else {
                App.spUtils.putBoolean("homeKey", false, true);
                intent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mViewBind.rlDetailSeriesDesc) {
            // The synopsis text turns black while focused and returns to the regular text colour
            // when focus leaves.
            mViewBind.tvDetailSeriesDesc.setTextColor(hasFocus ? getResources().getColor(R.color.black) : getResources().getColor(R.color.text_C9));
        } else if (v instanceof DetailEpisodeIndexView) {
            DetailEpisodeIndexView episodeIndexView = (DetailEpisodeIndexView) v;
            if (hasFocus) {
                episodeIndexView.setFocusedState(true);
                // Page buttons carry their page number as tag, so focusing page 2 sets
                // focusedIndex to 20 and scrolls episode 20 to the start of the strip.
                focusedIndex = (int) v.getTag() * 10;
                mLinearLayoutManager.scrollToPositionWithOffset(focusedIndex, 0);
            } else {
                episodeIndexView.setFocusedState(false);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Handles clicks in the episode strip. Status 0 episodes only show a toast. Clicking the
        // playing episode goes full screen, and clicking another switches playback to it.
        SKLog.d("episode play index: " + mIndex + ", click position: " + position);

        mItemSelected = true;
        DetailProgramBean.ProgrameListBean bean = (DetailProgramBean.ProgrameListBean) mDetailProgramBean.getPrograms().get(position);
        // Check status 0 stops here before mItemSelected's effects matter, so an unavailable
        // episode never touches mIndex or playback.
        if (bean.getCheckStatus() == 0) {
            ToastUtils.showShortToast(mContext, getString(R.string.program_be_launched));
            return;
        }

        boolean isVip = mDetailStateBean.isAuth();
        boolean isFree = bean.isFree();
        boolean isAcquisition = isVip || isFree;

        // For the episode already playing, full screen opens for a preview, or for an authorized
        // or free episode whose status is 1.
        if (mIndex == position && !isFullScreen) {
            if (isPreview || isAcquisition && bean.getCheckStatus() == 1) {
                switchFullScreen();
            }
        } else {

            // The old page highlight, play flag, list item and mIndex are updated before the
            // status check below, so they change even when the new episode is not started.
            mIndexViewList.get(mIndex / 10).setSelectedState(false);
            mDataList.get(mIndex).setPlayer(false);
            mAdapter.notifyItemChanged(mIndex);
            mIndex = position;
            if (bean.getCheckStatus() == 1) {
                setPreviewEnd(false);
                setSmallScreenDesc(false);
                mIndexViewList.get(mIndex / 10).setSelectedState(true);
                mPlayerContentInfo = mDataList.get(mIndex);
                // A zero percent makes readyToPlay start from the beginning instead of the
                // episode's saved position.
                mPlayerContentInfo.setPercent(0);
                mViewBind.playerMenu.updateNumber(position);
                // Stopping and clearing initReady before new credentials ensures that the next
                // Ready callback runs readyToPlay for the new URL.
                mPlayerController.stop();
                initReady = false;
                setStartSplash();
                getPlayAuthData();
            } else {
                ToastUtils.showShortToast(this, getString(R.string.offline_tips));
            }
        }
    }

    @Override
    public void onCustomFocusChange(View view, boolean hasFocus, int position) {
        // Called by the episode adapter for each focus change. It records the position and, only
        // during sideways moves, moves the page highlight to the focused episode's page.
        focusPosition = position;
        DetailEpisodeIndexView episodeIndexView = mIndexViewList.get(position / 10);
        if (isRightOrLeft) {
            episodeIndexView.setSelectedState(hasFocus);
            if (hasFocus) {
                focusedIndex = position;
            }
        }
    }

    @Override
    public void onCustomItemClick(View view, int position) {
        // Handles an episode picked in the full-screen player menu, which passes positions in the
        // same order as mDataList.
        SKLog.d("menu play index: " + mIndex + ", click position: " + position);

        // Picking the episode already playing does nothing, and status 0 episodes only show a
        // toast.
        if (mIndex == position) {
            return;
        }

        if (((PlayerContentInfo) mDataList.get(position)).getCheckStatus() == 0) {
            ToastUtils.showShortToast(mContext, getString(R.string.program_be_launched));
            return;
        }

        ((PlayerContentInfo) mDataList.get(mIndex)).setPlayer(false);
        mIndex = position;
        mPlayerContentInfo = (PlayerContentInfo) mDataList.get(mIndex);
        mPlayerContentInfo.setPercent(0);
        mViewBind.playerMenu.updateNumber(mIndex);
        mViewBind.playerMenu.setVisibility(View.INVISIBLE);
        // Logged-in users and free episodes restart playback through new credentials. Anyone else
        // is sent to login, while mIndex and mPlayerContentInfo already point at the picked
        // episode.
        if (!TextUtils.isEmpty(AppConfig.USER_ID) || mPlayerContentInfo.isFree()) {
            mPlayerController.stop();
            initReady = false;
            mViewBind.playerController.setPlayerIconVisible(false);
            getPlayAuthData();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onStatusChange(int type) {
        // The type codes are labelled in the log lines: 1 idle, 2 buffering, 3 ready, 4 stopped at
        // the end.
        switch (type) {
            case 1:
                SKLog.i("onStatusChange: Idle.");
                break;
            case 2:
                SKLog.i("onStatusChange: Buffering.");
                // The buffering spinner shows only while playing, so a paused player that buffers
                // keeps its pause icon unobstructed.
                isBuffering = true;
                if (isPlaying) {
                    mViewBind.bufferingLoading.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.bufferingLoading.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                SKLog.i("onStatusChange: Ready.");
                isBuffering = false;
                mViewBind.bufferingLoading.setVisibility(View.INVISIBLE);
                // Every Ready callback restarts the one-second progress loop, which removes its
                // own duplicates in the handler.
                mHandler.sendEmptyMessageDelayed(1001, 1000);
                SKLog.d("initReady:" + initReady);
                // Only the first Ready after a new URL runs readyToPlay. Ready callbacks caused by
                // later seeks just hide the spinner.
                if (!initReady) {
                    readyToPlay();
                }
                break;
            case 4:
                SKLog.i("onStatusChange: Stop play.");
                mPlayerController.stop();
                // A finished preview leaves full screen and shows the preview-end notice, which
                // also clears isPreview and blocks onResume from restarting.
                if (isPreview) {
                    if (isFullScreen) {
                        switchFullScreen();
                    }
                    setPreviewEnd(true);
                    break;
                }
                // A single episode that ends sends the end and time reports and records the
                // history at 100 percent, which closes the page.
                if (isSingleEpisode) {
                    SKLog.i("The single episode has already been played.");
                    reportPlayEnd();
                    reportPlayTime();
                    addHistory(true);
                } else {
                    // When a next episode exists it starts automatically from its own stored
                    // percent, with a fresh start time for its reports. For example, with 12
                    // episodes, index 10 advances to 11 and index 11 counts as the last.
                    if (mIndex < (mDataList.size() - 1)) {
                        SKLog.i("Auto play the next episode, current episode: " + (mIndex + 1));
                        reportPlayEnd();
                        reportPlayTime();
                        mIndex++;
                        mStartTime = System.currentTimeMillis();
                        mPlayerContentInfo = mDataList.get(mIndex);
                        mPlayerContentInfo.setPlayer(true);
                        mViewBind.playerMenu.updateNumber(mIndex);
                        mViewBind.playerMenu.setVisibility(View.INVISIBLE);
                        initReady = false;
                        setStartSplash();
                        getPlayAuthData();
                        setPlayState();
                    } else {
                        reportPlayEnd();
                        reportPlayTime();
                        addHistory(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Error codes 0 and 1 stop playback and show a toast about the format. Code 10 records history
     * and shows a dialog that closes the page.
     */
    @Override
    public void onError(int code, String msg) {
        switch (code) {
            case 0:
                SKLog.e("cause: " + msg);
                mPlayerController.stop();
                ToastUtils.showShortToast(mContext, getString(R.string.play_failed_change_format));
                break;
            case 1:
                SKLog.e("cause: " + msg);
                mPlayerController.stop();
                ToastUtils.showShortToast(mContext, getString(R.string.device_not_support_format));
                break;
            case 10:
                SKLog.e("cause: " + msg);
                mPlayerController.stop();
                addHistory(false);
                ShowUtils.showAlertTips(mContext, getString(R.string.net_awesome_try_again), VideoDetailsActivity.this::finish).show();
                break;
            default:
                // Any other code stops playback. If the media player was in use, the ExoPlayer
                // flag is stored and the player and current episode are set up again. With
                // ExoPlayer already in use, playback simply stays stopped.
                mPlayerController.stop();

                if (!App.spUtils.getBoolean("isExoPlayer")) {
                    App.spUtils.putBoolean("isExoPlayer", true, true);

                    initPlayer();
                    initPlayerData();
                }
                break;
        }
    }

    @Override
    public void onFormatItemClick(FormatModel info) {
        // The chosen HDR mode, codec and resolution are stored, so getPlayUrl and later episodes
        // use the same preference.
        App.spUtils.putString("sdr", info.getHdr(), true);
        App.spUtils.putString("format", info.getFormat(), true);
        App.spUtils.putString("resolution", info.getSolution(), true);
        mViewBind.playerMenu.setVisibility(View.INVISIBLE);
        // Keeping the current percent and clearing initReady makes readyToPlay seek back to the
        // same point once the new stream is ready.
        mPlayerContentInfo.setPercent(filmPercent);
        initReady = false;
        // getPlayUrl keeps the previous mUrl when no stored combination matches, so the old stream
        // is reloaded in that case.
        getPlayUrl();
        setPlayAddress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause calls to the analytics agent are paired in onResume and onPause.
        MobclickAgent.onResume(this);

        App.spUtils.putBoolean("homeKey", true, true);
        SKLog.d("initReady = " + initReady);
        // initReady is still true only when playback had become ready before the pause. In that
        // case the whole credential flow reruns from the percent onPause saved, unless a preview
        // has ended.
        if (initReady) {
            if (isPreviewEnd) {
                return;
            }
            initPlayerData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        if (mPlayerController != null) {
            // Playback always stops when the page leaves the foreground, and the position is kept
            // as a percent so that onResume can seek back to it.
            mPlayerController.stop();
        }

        if (mPlayerContentInfo != null) {
            mPlayerContentInfo.setPercent(filmPercent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SKLog.i("video details on destroy.");
        // Removing every pending message stops the self-repeating progress and speed loops, which
        // would otherwise keep touching views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (mHomeReceiver != null) {
            unregisterReceiver(mHomeReceiver);
        }
        releasePlayer();
        ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(null);
        if (EventBus.getDefault().isRegistered(VideoDetailsActivity.this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 定义接收首页按键广播
     */
    public class HomeReceiver extends BroadcastReceiver {

        /**
         * Reacts to close-system-dialog broadcasts. Only the home-key reason saves history, which
         * also closes the page.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                SKLog.i("reason = " + reason);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    addHistory(false);
                }
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event, down or up, pushes the ten-second auto-hide back.
        mHandler.removeMessages(1002);
        mHandler.sendEmptyMessageDelayed(1002, 10 * 1000);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                // 确认 / 暂停播放
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // Outside full screen, or with the menu open, the centre key falls through to
                    // normal view handling.
                    if (!isFullScreen || mViewBind.playerMenu.getVisibility() == View.VISIBLE) {
                        break;
                    }
                    // Until the first Ready the centre key is consumed without effect.
                    if (!initReady) {
                        return true;
                    }
                    // During a preview whose purchase tip is on screen, the centre key opens
                    // single purchase when the product state is 2 and member purchase otherwise.
                    if (isPreview && mViewBind.trySee.mFullTips.getVisibility() == View.VISIBLE) {
                        mViewBind.trySee.mFullTips.setVisibility(View.GONE);
                        savePlayPercent();
                        App.spUtils.putBoolean("homeKey", false, true);
                        if (mDetailStateBean.getProductState() == 2) {
                            startSinglePayment();
                        } else {
                            startMemberPayment();
                        }
                        return true;
                    }
                    if (isPlaying) {
                        pausePlay();
                    } else {
                        startPlay();
                    }
                    return true;
                // 上
                case KeyEvent.KEYCODE_DPAD_UP:
                    isRightOrLeft = false;
                    if (isFullScreen) {
                        // Up in full screen toggles the controller unless the menu is open.
                        if (mViewBind.playerMenu.getVisibility() != View.VISIBLE) {
                            setControllerViewVisible(mViewBind.playerController.getVisibility() != View.VISIBLE);
                        }
                        break;
                    }

                    // Leaving the button row upwards first makes the synopsis and video frame
                    // focusable again, since Back and episode focus handling can turn the frame's
                    // focusability off.
                    if (mViewBind.btnDetailFull.hasFocus() || mViewBind.btnDetailMember.hasFocus() || mViewBind.btnBuyMember.hasFocus() || mViewBind.btnDetailCollect.hasFocus()) {
                        mViewBind.rlDetailSeriesDesc.setFocusable(true);
                        mViewBind.flDetailVideo.setFocusable(true);
                        break;
                    }
                    // From the synopsis or the video frame, up jumps to the main-page button in
                    // the top bar.
                    if (mViewBind.rlDetailSeriesDesc.hasFocus() || mViewBind.flDetailVideo.hasFocus()) {
                        mViewBind.btMainPage.setFocusable(true);
                        mViewBind.btMainPage.requestFocus();
                        return true;
                    }
                    if (mViewBind.rvDetailRecommend.hasFocus()) {
                        // Positions 0 to 5 form the first grid row. Up from there scrolls the page
                        // to the top and focuses the current page button, or the full-screen
                        // button for a single episode.
                        if (recommendIndex < 6) {
                            mViewBind.scView.postDelayed(() -> {
                                mViewBind.scView.smoothScrollTo(0, 0);
                            }, 10);
                            View focusView;
                            if (isSingleEpisode) {
                                focusView = mViewBind.btnDetailFull;
                            } else {
                                focusView = mIndexViewList.get(mIndex / 10);
                            }
                            focusView.requestFocus();
                            return true;
                        }
                    } else if (mViewBind.rvEpisode.hasFocus()) {
                        // Leaving the episode strip upwards moves the page highlight from the last
                        // focused page back to the playing episode's page.
                        mViewBind.flDetailVideo.setFocusable(true);
                        mIndexViewList.get(focusedIndex / 10).setSelectedState(false);
                        mIndexViewList.get(mIndex / 10).setSelectedState(true);
                    } else if (mViewBind.episodeIndexLayout.hasFocus()) {
                        // Re-selecting after 30 ms lets the framework's own focus move happen
                        // first.
                        new Handler().postDelayed(() -> mIndexViewList.get(focusedIndex / 10).setSelectedState(true), 30);
                    }
                    break;
                // 下
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    isRightOrLeft = false;
                    if (isFullScreen) {
                        // Down in full screen is ignored during a preview, and otherwise opens the
                        // menu and hides the controller.
                        if (isPreview) {
                            return true;
                        }
                        if (mViewBind.playerMenu.getVisibility() != View.VISIBLE) {
                            mViewBind.playerMenu.setVisibility(View.VISIBLE);
                            mViewBind.playerMenu.refresh();
                            if (mViewBind.playerController.getVisibility() == View.VISIBLE) {
                                setControllerViewVisible(false);
                            }
                            return true;
                        }
                        break;
                    }

                    if (mViewBind.rlDetailSeriesDesc.hasFocus()) {
                        mViewBind.btnDetailFull.requestFocus();
                        return true;
                    }
                    // From the episode strip, down focuses the playing episode's page button
                    // rather than the button under the cursor.
                    if (mViewBind.rvEpisode.hasFocus()) {
                        mIndexViewList.get(focusedIndex / 10).setSelectedState(false);
                        mIndexViewList.get(mIndex / 10).requestFocus();
                        return true;
                    } else if (mViewBind.episodeIndexLayout.hasFocus()) {
                        mIndexViewList.get(focusedIndex / 10).setFocusedState(false);
                        mIndexViewList.get(mIndex / 10).setSelectedState(true);
                        // From the page buttons, down focuses the first recommendation and scrolls
                        // by two and a half item heights, e.g. 750 px for a 300 px item. Nothing
                        // happens when the grid has no child.
                        View view = mViewBind.rvDetailRecommend.getChildAt(0);
                        if (view != null) {
                            int height = view.getHeight();
                            mViewBind.scView.postDelayed(() -> {
                                mViewBind.scView.smoothScrollTo(0, 5 * height / 2);
                            }, 100);
                            view.requestFocus();
                            return true;
                        }
                    } else if (isSingleEpisode && (mViewBind.flDetailVideo.hasFocus() || mViewBind.btnDetailFull.hasFocus() || mViewBind.btnDetailCollect.hasFocus() || mViewBind.btnBuyMember.hasFocus() || mViewBind.btnDetailMember.hasFocus())) {
                        View view = mViewBind.rvDetailRecommend.getChildAt(0);
                        if (view != null) {
                            int height = view.getHeight();
                            mViewBind.scView.postDelayed(() -> {
                                mViewBind.scView.smoothScrollTo(0, 2 * height);
                            }, 100);
                            view.requestFocus();
                            return true;
                        }
                    }
                    break;
                // 左
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    isRightOrLeft = true;
                    // Left in full screen seeks back one percent and shows the controller, unless
                    // the menu is open.
                    if (isFullScreen) {
                        if (mViewBind.playerMenu.getVisibility() == View.VISIBLE) {
                            break;
                        }
                        if (mViewBind.playerController.getVisibility() != View.VISIBLE) {
                            setControllerViewVisible(true);
                        }
                        fastBackward();
                        return true;
                    }

                    if (mViewBind.btnDetailFull.hasFocus() || mViewBind.rlDetailSeriesDesc.hasFocus()) {
                        mViewBind.flDetailVideo.setFocusable(true);
                        break;
                    }
                    if (mViewBind.rvDetailRecommend.hasFocus()) {
                        mViewBind.flDetailVideo.setFocusable(true);
                        // A position divisible by 6 is in the first column, e.g. 0 or 6, so left
                        // is swallowed there instead of wrapping to the previous row.
                        if (recommendIndex % 6 == 0) {
                            return true;
                        }
                    } else if (!isSingleEpisode && mViewBind.episodeIndexLayout.hasFocus()) {
                        // Left over the page buttons focuses the previous page and stays on page
                        // 0.
                        int position = focusedIndex / 10;
                        if (position != 0) {
                            mIndexViewList.get(position - 1).requestFocus();
                        }
                        return true;
                    } else if (mViewBind.rvEpisode.hasFocus()) {
                        // Left on the first episode is swallowed. Elsewhere in the strip the
                        // playing page highlight is cleared before focus moves.
                        if (focusPosition == 0) {
                            return true;
                        }
                        mIndexViewList.get(mIndex / 10).setSelectedState(false);
                    }
                    break;
                // 右
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    isRightOrLeft = true;
                    if (isFullScreen) {
                        if (mViewBind.playerMenu.getVisibility() == View.VISIBLE) {
                            break;
                        }
                        if (mViewBind.playerController.getVisibility() != View.VISIBLE) {
                            setControllerViewVisible(true);
                        }
                        fastForward();
                        return true;
                    }

                    if (mViewBind.flDetailVideo.hasFocus()) {
                        mViewBind.rlDetailSeriesDesc.setFocusable(true);
                        break;
                    }
                    if (mViewBind.rvDetailRecommend.hasFocus()) {
                        // A position whose next number is divisible by 6 is in the last column,
                        // e.g. 5 or 11, so right is swallowed there.
                        if ((recommendIndex + 1) % 6 == 0) {
                            return true;
                        }
                    } else if (mViewBind.btMainPage.hasFocus()) {
                        // The top bar buttons become focusable one at a time as right moves along
                        // them.
                        mViewBind.btSearch.setFocusable(true);
                    } else if (mViewBind.btSearch.hasFocus()) {
                        mViewBind.btUserCenter.setFocusable(true);
                    } else if (!isSingleEpisode && mViewBind.episodeIndexLayout.hasFocus()) {
                        // Right over the page buttons focuses the next page and stops at the last,
                        // e.g. page 2 of three pages.
                        int position = focusedIndex / 10 + 1;
                        if (position == mIndexViewList.size()) {
                            return true;
                        }
                        mIndexViewList.get(position).requestFocus();
                        return true;
                    } else if (mViewBind.rvEpisode.hasFocus()) {
                        mIndexViewList.get(mIndex / 10).setSelectedState(false);
                    }
                    break;
                // 菜单
                case KeyEvent.KEYCODE_MENU:
                    // Menu is handled only in full screen and is swallowed during a preview. It
                    // toggles the player menu and hides the controller when the menu opens over
                    // it.
                    if (!isFullScreen) {
                        break;
                    }
                    if (isPreview) {
                        return true;
                    }
                    if (mViewBind.playerMenu.getVisibility() == View.VISIBLE) {
                        mViewBind.playerMenu.setVisibility(View.INVISIBLE);
                    } else {
                        mViewBind.playerMenu.setVisibility(View.VISIBLE);
                        mViewBind.playerMenu.refresh();
                    }
                    if (mViewBind.playerController.getVisibility() != View.VISIBLE) {
                        break;
                    }
                    setControllerViewVisible(false);
                    break;
                // 退出
                case KeyEvent.KEYCODE_BACK:
                    // Back closes things in order: the synopsis, then the menu, then full screen,
                    // where paused playback resumes first. Outside full screen it exits the page.
                    if (isShowAll) {
                        showDescription(false);
                        mViewBind.rlDetailSeriesDesc.requestFocus();
                        return true;
                    }

                    if (isFullScreen) {
                        if (mViewBind.playerMenu.getVisibility() == View.VISIBLE) {
                            mViewBind.playerMenu.setVisibility(View.INVISIBLE);
                            return true;
                        }
                        if (mViewBind.playerController.getVisibility() == View.VISIBLE) {
                            setControllerViewVisible(false);
                        }
                        if (!isPlaying) {
                            startPlay();
                        }
                        switchFullScreen();
                        if (mItemSelected) {
                            mViewBind.flDetailVideo.setFocusable(false);
                            // After an episode click, focus returns to that episode's strip item
                            // and the video frame stops being focusable.
                            View view = mLinearLayoutManager.findViewByPosition(mIndex);
                            if (view != null) {
                                view.requestFocus();
                            }
                        }
                        return true;
                    } else {
                        exitPlayer();
                    }
                    break;
                default:
                    break;
            }
        }
        // Unhandled keys and key-up events go to the normal dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * 退出播放页逻辑处理
     */
    public final void exitPlayer() {
        // The player is released before the final reports. addHistory then closes the page, right
        // away when there is no user or episode, or after the history request succeeds.
        releasePlayer();
        reportPlayEnd();
        reportPlayTime();
        addHistory(false);
    }

    /**
     * 保存播放百分比
     */
    public final void savePlayPercent() {
        // The percent is kept only for content the user may watch, meaning authorized or a free
        // episode, so a preview position is not saved as progress. Nothing is kept before an
        // episode is loaded.
        if (mDetailStateBean != null && mPlayerContentInfo != null) {
            if (mDetailStateBean.isAuth() || (mDetailProgramBean != null && ((DetailProgramBean.ProgrameListBean) mDetailProgramBean.getPrograms().get(mIndex)).isFree())) {
                mPlayerContentInfo.setPercent(filmPercent);
            }
        }
    }

    /**
     * 快退
     */
    public final void fastBackward() {
        // Seeks back by one percent of the duration, with at least 1 unit. For example, a duration
        // of 7,200,000 gives 72,000, and a position of 50,000 seeks to 0. A paused player is
        // started first.
        if (mPlayerController == null) {
            return;
        }
        if (!isPlaying) {
            mPlayerController.start();
            mViewBind.playerController.setPlayerIconVisible(false);
            setControllerViewVisible(false);
            isPlaying = !isPlaying;
        }
        long seekPart = filmTotal / 100;
        seekPart = seekPart > 1L ? seekPart : 1L;
        if (filmCurrent > seekPart) {
            mPlayerController.seekTo(filmCurrent - seekPart);
        } else {
            mPlayerController.seekTo(0);
        }
        updateProgress();
    }

    /**
     * 快进
     */
    public final void fastForward() {
        if (mPlayerController == null) {
            return;
        }
        if (!isPlaying) {
            mPlayerController.start();
            mViewBind.playerController.setPlayerIconVisible(false);
            setControllerViewVisible(false);
            isPlaying = !isPlaying;
        }
        long seekPart = filmTotal / 100;
        seekPart = seekPart > 1L ? seekPart : 1L;
        // Near the end, when the one-percent step would reach or pass the duration, no seek
        // happens and only the progress display refreshes.
        if (filmCurrent + seekPart < filmTotal) {
            mPlayerController.seekTo(filmCurrent + seekPart);
        }
        updateProgress();
    }

    /**
     * 暂停播放
     */
    public final void pausePlay() {
        // Pausing shows the play icon and the controller and leaves them visible until a key or
        // the auto-hide changes them.
        mPlayerController.pause();
        isPlaying = false;
        mViewBind.playerController.setPlayerIconVisible(true);
        setControllerViewVisible(true);
    }

    /**
     * 播放
     */
    public final void startPlay() {
        mPlayerController.start();
        isPlaying = true;
        mViewBind.playerController.setPlayerIconVisible(false);
        setControllerViewVisible(false);
    }

    /**
     * 播放器准备就绪
     */
    public final void readyToPlay() {
        // Reads the duration and the episode's saved percent. A percent under 0.1 or over 99.9
        // starts from 0. Otherwise playback seeks to duration times percent over 100, e.g. 45
        // percent of 3,600,000 gives 1,620,000.
        filmTotal = mPlayerController.getDuration();
        filmPercent = mPlayerContentInfo.getPercent();

        if ((filmPercent < 0.1) || (filmPercent > 99.9)) {
            filmPercent = 0;
            initReady = true;
            startPlayer();
        } else {
            if (!isSeekOut) {
                isSeekOut = true;
                // On the first resume with ExoPlayer, only the seek is issued and initReady stays
                // false, so the Ready callback that follows the seek re-enters here. By then
                // isSeekOut is true, so that pass seeks and starts.
                if (App.spUtils.getBoolean("isExoPlayer")) {
                    mPlayerController.seekTo((long) (mPlayerController.getDuration() * (filmPercent / 100)));
                } else {
                    initReady = true;
                    mPlayerController.seekTo((long) (mPlayerController.getDuration() * (filmPercent / 100)));
                    startPlayer();
                }
            } else {
                initReady = true;
                mPlayerController.seekTo((long) (mPlayerController.getDuration() * (filmPercent / 100)));
                startPlayer();
            }
        }
    }

    /**
     * 启动播放器
     */
    public final void startPlayer() {
        // Runs once per new stream. It fills the controller, ends the speed sampling and hides the
        // loading splash, then starts playback and schedules the ten-second auto-hide.
        setControllerView();
        setControllerViewVisible(true);
        updateProgress();
        mHandler.removeMessages(1003);
        mHandler.sendEmptyMessageDelayed(1002, 10 * 1000);
        mViewBind.startLoading.setVisibility(View.GONE);
        mPlayerController.start();
        isPlaying = true;
    }

    /**
     * 更新播放器进度
     */
    public final void updateProgress() {
        filmCurrent = mPlayerController.getCurrentPosition();
        mViewBind.playerController.setCurrentTime(TimeUtils.generateTime(filmCurrent));
        mViewBind.playerController.setProgress((int) filmCurrent);
        // Float division, e.g. 900,000 of 3,600,000 gives 25.0. A zero filmTotal yields Infinity
        // or NaN instead of throwing.
        filmPercent = filmCurrent * 100.0f / filmTotal;
    }

    /**
     * 设置播放器ControllerView控件
     */
    public final void setControllerView() {
        // The seek bar range is the duration cast to int, and progress is set in the same units by
        // updateProgress.
        mViewBind.playerController.setMax((int) filmTotal);
        mViewBind.playerController.setCurrentTime(TimeUtils.generateTime(filmCurrent));
        mViewBind.playerController.setTotalTime(TimeUtils.generateTime(filmTotal));
        mViewBind.playerController.setTitle(getTitleName());
    }

    /**
     * 设置播放器ControllerView控件的可见性
     *
     * @param visible 可见性
     */
    public final void setControllerViewVisible(boolean visible) {
        // The controller and the full-screen preview tips are shown opposite to each other, so
        // hiding the controller reveals the tips, which setFullScreenDesc then keeps or hides.
        if (visible) {
            mViewBind.playerController.setVisibility(View.VISIBLE);
            mViewBind.trySee.mFullTips.setVisibility(View.GONE);
        } else {
            mViewBind.playerController.setVisibility(View.INVISIBLE);
            mViewBind.trySee.mFullTips.setVisibility(View.VISIBLE);
        }
        // The buffering spinner shows only while buffering and when the play icon is hidden, so it
        // never covers the paused state.
        if (isBuffering && mViewBind.playerController.playerIcon.getVisibility() == View.INVISIBLE) {
            mViewBind.bufferingLoading.setVisibility(View.VISIBLE);
        } else {
            mViewBind.bufferingLoading.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 切换全屏方法
     */
    public final void switchFullScreen() {
        // The frame is full screen exactly when its layout params equal the stored screen size.
        // Each call flips between that size and the fixed small dimensions, and sets isFullScreen
        // to match.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewBind.flDetailVideo.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams.width == mWidthPixels && layoutParams.height == mHeightPixels) {
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen.px1786);
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.px1016);
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.px240);
                int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.px6);
                int verticalPadding = getResources().getDimensionPixelSize(R.dimen.px8);
                mViewBind.flDetailVideo.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                isFullScreen = false;
                mViewBind.playerController.setTitleVisible(false);
                mViewBind.llYstLogo.setVisibility(View.GONE);

                // Returning to the small frame restores the surrounding rows, and leaving it hides
                // them, through setViewVisible.
                setViewVisible(View.VISIBLE);
            } else {
                layoutParams.width = mWidthPixels;
                layoutParams.height = mHeightPixels;
                layoutParams.leftMargin = 0;
                mViewBind.flDetailVideo.setPadding(0, 0, 0, 0);
                isFullScreen = true;
                mViewBind.playerController.setTitleVisible(true);
                mViewBind.llYstLogo.setVisibility(View.VISIBLE);
                setViewVisible(View.GONE);
            }
            // The preview tips are recomputed for the new mode before the new layout params are
            // applied.
            setFullScreenDesc();
            mViewBind.flDetailVideo.setLayoutParams(layoutParams);
        }
    }

    /**
     * 根据全屏切换控件是否可见
     *
     * @param visibility 可见性
     */
    public final void setViewVisible(int visibility) {
        mViewBind.llTopButton.setVisibility(visibility);
        mViewBind.llRecommend.setVisibility(visibility);
        // The episode row is never shown for a single episode, and the try-see badge changes only
        // during a preview.
        if (!isSingleEpisode) {
            mViewBind.llEpisode.setVisibility(visibility);
        }
        if (isPreview) {
            mViewBind.trySee.mTrySeeView.setVisibility(visibility);
        }
    }

    /**
     * 显示或隐藏完整剧情简介
     */
    public final void showDescription(boolean show) {
        // isShowAll flips on every call whatever the argument. The click passes true and Back
        // passes false only while it is set, which keeps the two in step.
        isShowAll = !isShowAll;
        if (show) {
            mViewBind.rlShowAll.setVisibility(View.VISIBLE);
            mViewBind.flDetailVideo.setVisibility(View.GONE);
            mViewBind.llTopButton.setVisibility(View.GONE);
            mViewBind.llDetailTotal.setVisibility(View.GONE);
            mViewBind.llEpisode.setVisibility(View.GONE);
            mViewBind.llRecommend.setVisibility(View.GONE);
        } else {
            mViewBind.rlShowAll.setVisibility(View.GONE);
            mViewBind.flDetailVideo.setVisibility(View.VISIBLE);
            mViewBind.llTopButton.setVisibility(View.VISIBLE);
            mViewBind.llDetailTotal.setVisibility(View.VISIBLE);
            mViewBind.llRecommend.setVisibility(View.VISIBLE);
            if (!isSingleEpisode) {
                mViewBind.llEpisode.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示起播加载界面
     */
    public final void setStartSplash() {
        // Clearing the byte baseline makes the first updateSpeed only record a reading. That call
        // also starts the one-second 1003 loop that startPlayer removes.
        rxTotal = 0;
        mViewBind.startLoading.setVisibility(View.VISIBLE);
        mViewBind.startLoading.setStartTitle(getTitleName());
        updateSpeed();
    }

    /**
     * 获取播放的视频标题名称
     */
    public final String getTitleName() {
        // Returns an empty string before any episode is chosen or when the title is blank.
        if (mPlayerContentInfo == null) {
            return "";
        }
        String title = mPlayerContentInfo.getTitle();
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        // Type 0 keeps the plain title, type 1 adds the exhibition number through the episode
        // format, and any other type adds it through the term format unless the program has one
        // episode.
        switch (mPlayerContentInfo.getType()) {
            case 0:
                break;
            case 1:
                title = String.format(getString(R.string.title_episode), title, mPlayerContentInfo.getExhibition());
                break;
            default:
                if (!isSingleEpisode) {
                    title = String.format(getString(R.string.title_term), title, mPlayerContentInfo.getExhibition());
                }
                break;
        }
        return title;
    }

    /**
     * 设置详情按钮显示逻辑
     *
     * @param stateBean 详情按钮信息
     */
    public final void setButtonVisible(DetailStateBean stateBean) {
        // Picks which purchase buttons show and their artwork, sets the favourite state, posts the
        // initial focus, and may move mIndex to the state's current episode.
        SKLog.i("isMovie = " + stateBean.isMovie() + ", isAuth = " + stateBean.isAuth() + ", isFreeAuth = " + isFreeAuth + ", productState = " + stateBean.getProductState());

        if (stateBean.isMovie()) {
            // For a movie that is authorized, free, or in product state 1, only the member button
            // shows. Its artwork depends on whether a logged-in member is viewing.
            if (stateBean.isAuth() || isFreeAuth || stateBean.getProductState() == 1) {
                mViewBind.btnDetailMember.setVisibility(View.VISIBLE);
                mViewBind.btnBuyMember.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(AppConfig.USER_ID) && stateBean.isMember()) {
                    mViewBind.btnDetailMember.setBackgroundResource(R.drawable.detail_xf_selector);
                } else {
                    mViewBind.btnDetailMember.setBackgroundResource(R.drawable.detail_vip_selector);
                }
            } else {
                // Product state 2 shows only the buy button and state 4 shows both. Other states
                // leave the buttons as they were.
                if (stateBean.getProductState() == 2) {
                    mViewBind.btnDetailMember.setVisibility(View.GONE);
                    mViewBind.btnBuyMember.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> mViewBind.btnBuyMember.requestFocus(), 200);
                } else if (stateBean.getProductState() == 4) {
                    mViewBind.btnDetailMember.setVisibility(View.VISIBLE);
                    mViewBind.btnBuyMember.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (isFreeAuth || stateBean.isAuth()) {
                mViewBind.btnDetailMember.setBackgroundResource(R.drawable.detail_xf_selector);
            } else {
                mViewBind.btnDetailMember.setBackgroundResource(R.drawable.detail_vip_selector);
            }
        }

        setFavoriteState(stateBean.isFavorite());

        // A logged-in member gets focus on the full-screen button and everyone else on the member
        // button. These requests, with the same 200 ms delay, run after any buy-button request
        // posted above, because the looper keeps posting order.
        if (!TextUtils.isEmpty(AppConfig.USER_ID) && stateBean.isMember()) {
            new Handler().postDelayed(() -> {
                mViewBind.btnDetailFull.requestFocus();
            }, 200);
        } else {
            new Handler().postDelayed(() -> {
                mViewBind.btnDetailMember.requestFocus();
            }, 200);
        }

        int currentNum = stateBean.getCurrentNum();
        String term;
        // Numbers 0 to 9 are zero-padded so they match exhibition strings, e.g. 7 becomes "07" and
        // 12 stays "12".
        if (currentNum >= 0 && currentNum <= 9) {
            term = "0" + currentNum;
        } else {
            term = String.valueOf(currentNum);
        }
        if (mDetailProgramBean != null) {
            // The first program whose exhibition equals the padded number becomes mIndex. With no
            // match mIndex keeps its earlier value, including one set by a PlayRecordEvent.
            for (int i = 0; i < mDetailProgramBean.getPrograms().size(); i++) {
                if (term.equals(mDetailProgramBean.getPrograms().get(i).getExhibition())) {
                    mIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * 设置收藏前端显示
     *
     * @param isFavorite 是否收藏
     */
    public final void setFavoriteState(boolean isFavorite) {
        // Stores the flag that addCollect reads to choose between cancelling and adding, and swaps
        // the button artwork to match.
        this.isFavorite = isFavorite;
        if (isFavorite) {
            mViewBind.btnDetailCollect.setBackgroundResource(R.drawable.detail_collected_selector);
        } else {
            mViewBind.btnDetailCollect.setBackgroundResource(R.drawable.detail_collect_selector);
        }
    }

    /**
     * 更新网速
     */
    public final void updateSpeed() {
        // Samples the device-wide received byte total once per second and shows the difference in
        // whole KB, e.g. 2,097,152 new bytes shows 2048. Dividing the long first truncates toward
        // zero.
        mHandler.removeMessages(1003);
        long rxTotalNow = TrafficStats.getTotalRxBytes();
        long lastRxTotal = rxTotal;
        if (lastRxTotal == 0) {
            rxTotal = rxTotalNow;
        } else {
            rxTotal = rxTotalNow;
            int rxSpeed = (int) ((rxTotalNow - lastRxTotal) / 1024);
            String speed = String.format(getString(R.string.buffering_progress), rxSpeed);
            mViewBind.startLoading.setStartSpeed(speed);
        }
        mHandler.sendEmptyMessageDelayed(1003, 1000);
    }

    /**
     * 设置多集的剧集数据
     */
    public final void setEpisodeData() {
        // Builds the episode adapter and one page button per ten episodes, rounding up, e.g. 23
        // episodes give 3 pages.
        if (isSingleEpisode) {
            return;
        }
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        mViewBind.llEpisode.setVisibility(View.VISIBLE);
        mAdapter = new EpisodeAdapter(mDataList);
        mViewBind.rvEpisode.setAdapter(mAdapter);
        mAdapter.setLastPosition(mIndex);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemFocusListener(this);

        mIndexViewList = new ArrayList<>();
        mViewBind.episodeIndexLayout.removeAllViews();
        int itemCount = mDataList.size();
        int pageNum = itemCount % 10 == 0 ? itemCount / 10 : (itemCount / 10 + 1);
        for (int i = 0; i < pageNum; i++) {
            DetailEpisodeIndexView episodeIndexView = new DetailEpisodeIndexView(mContext);
            episodeIndexView.setTag(i);
            episodeIndexView.setFocusable(true);
            episodeIndexView.setOnFocusChangeListener(this);
            // Page labels run from i*10+1 to the page's last episode, capped at the episode count.
            // For example, with 23 episodes page 0 reads "01-10" and page 2 reads "21-23". Numbers
            // up to 9 get a leading zero.
            int start = i * 10 + 1;
            int end = start + 8;
            String startStr;
            String endStr;
            end = end < itemCount ? (end + 1) : itemCount;
            startStr = String.valueOf(start);
            endStr = String.valueOf(end);
            if (start <= 9) {
                startStr = "0" + start;
            }
            if (end <= 9) {
                endStr = "0" + end;
            }
            String episodeIndex = startStr + "-" + endStr;
            episodeIndexView.setEpisodeIndexText(episodeIndex);
            LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.px120), 0);
            episodeIndexView.setLayoutParams(layoutParams);

            // Only the page holding mIndex starts out selected, e.g. mIndex 12 selects page 1.
            if (mIndex / 10 == i) {
                episodeIndexView.setSelectedState(true);
            }
            mIndexViewList.add(episodeIndexView);
            mViewBind.episodeIndexLayout.addView(episodeIndexView);
        }
    }

    /**
     * 设置影片基本数据
     */
    public final void setProgramBaseInfo() {
        mViewBind.tvDetailSeriesName.setText(mDetailBaseBean.getSeriesTitle());
        // The title view is marked selected only when the title is longer than 12 characters.
        if (mDetailBaseBean.getSeriesTitle().length() > 12) {
            mViewBind.tvDetailSeriesName.setSelected(true);
        }
        if (!isFinishing()) {
            GlideUtils.blurTransformation(mContext, mDetailBaseBean.getPosterUrl2(), mViewBind.ivDetailBack);
        }
        int volumnCount = mDetailBaseBean.getVolumnCount();
        int volumnCountUpdate = mDetailBaseBean.getVolumnCountUpdate();
        // A volume count of 0 shows update-to wording, and a count above 0 shows completed-count
        // wording. The program type literal chooses between episode wording and period wording.
        if (volumnCount == 0) {
            if ("电视剧".equals(mDetailBaseBean.getProgramType())) {
                mViewBind.tvEpisodeNum.setText(getResources().getString(R.string.update_to) + volumnCountUpdate + getResources().getString(R.string.collection));
            } else {
                mViewBind.tvEpisodeNum.setText(getResources().getString(R.string.update_to) + mDetailBaseBean.getVarietyime() + getResources().getString(R.string.stage));
            }
        } else {
            if ("电视剧".equals(mDetailBaseBean.getProgramType())) {
                mViewBind.tvEpisodeNum.setText(volumnCount + getResources().getString(R.string.complete_set));
            } else {
                mViewBind.tvEpisodeNum.setText(volumnCount + getResources().getString(R.string.full_period));
            }
        }

        // Each optional field hides its view when the value is empty and otherwise shows it with
        // its label. The region line is always shown, even when the value is empty.
        if (TextUtils.isEmpty(mDetailBaseBean.getScore())) {
            mViewBind.tvDetailScore.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailScore.setText(mDetailBaseBean.getScore() + "分");
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getReleaseYear())) {
            mViewBind.tvDetailYear.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailYear.setText(mDetailBaseBean.getReleaseYear());
        }
        mViewBind.tvDetailRegion.setText("  |  " + mDetailBaseBean.getOriginalCountry());
        if (TextUtils.isEmpty(mDetailBaseBean.getMovieType())) {
            mViewBind.tvDetailClass.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailClass.setText("  |  " + mDetailBaseBean.getMovieType());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getDuration())) {
            mViewBind.tvDetailDuration.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailDuration.setText("  |  " + mDetailBaseBean.getDuration() + getResources().getString(R.string.minute));
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getActorDisplay())) {
            mViewBind.tvDetailDirector.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailDirector.setText(getResources().getString(R.string.director) + "  |  " + mDetailBaseBean.getActorDisplay());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getCompere())) {
            mViewBind.tvDetailCompere.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailCompere.setText(getResources().getString(R.string.host) + "  |  " + mDetailBaseBean.getCompere());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getMainFigure())) {
            mViewBind.tvDetailMainfigure.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailMainfigure.setText(getResources().getString(R.string.key_man) + "  |  " + mDetailBaseBean.getMainFigure());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getDub())) {
            mViewBind.tvDetailDub.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailDub.setText(getResources().getString(R.string.dubbing) + "  |  " + mDetailBaseBean.getDub());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getWriterDisplay())) {
            mViewBind.tvDetailActor.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailActor.setText(getResources().getString(R.string.to_star) + "  |  " + mDetailBaseBean.getWriterDisplay());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getGuest())) {
            mViewBind.tvDetailGust.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailGust.setText(getResources().getString(R.string.distinguished_guest) + "  |  " + mDetailBaseBean.getGuest());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getAccesser())) {
            mViewBind.tvDetailAccesser.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailAccesser.setText(getResources().getString(R.string.interviewee) + "  |  " + mDetailBaseBean.getAccesser());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getMainSpeak())) {
            mViewBind.tvDetailMainSpeak.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailMainSpeak.setText(getResources().getString(R.string.be_the_speaker) + "  |  " + mDetailBaseBean.getMainSpeak());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getCharacterName())) {
            mViewBind.tvDetailCharactername.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailCharactername.setText(getResources().getString(R.string.role) + "  |  " + mDetailBaseBean.getCharacterName());
        }
        if (TextUtils.isEmpty(mDetailBaseBean.getPerformer())) {
            mViewBind.tvDetailPerformer.setVisibility(View.GONE);
        } else {
            mViewBind.tvDetailPerformer.setText(getResources().getString(R.string.performer) + "  |  " + mDetailBaseBean.getPerformer());
        }
        mViewBind.tvDetailSeriesDesc.setText(mDetailBaseBean.getSeriesDesc());
        mViewBind.tvDetailAllDesc.setText("      " + mDetailBaseBean.getSeriesDesc());
        mViewBind.rlDetailSeriesDesc.setVisibility(View.VISIBLE);
        // The synopsis only becomes clickable and focus-aware once base data exists, so it cannot
        // open an empty description.
        mViewBind.rlDetailSeriesDesc.setOnClickListener(this);
        mViewBind.rlDetailSeriesDesc.setOnFocusChangeListener(this);
        mViewBind.scView.smoothScrollTo(0, 0);
    }

    /**
     * 设置推荐列表数据
     *
     * @param bean 数据源
     */
    public final void setRecommendData(DetailRecommendBean bean) {
        // The recommendation row shows in both cases. An empty or missing list shows a
        // no-recommendation tip instead of the grid.
        mViewBind.llRecommend.setVisibility(View.VISIBLE);
        if (bean.getRecommendList() == null || bean.getRecommendList().isEmpty()) {
            mViewBind.rvDetailRecommend.setVisibility(View.GONE);
            mViewBind.noRecommendTip.setVisibility(View.VISIBLE);
            return;
        }
        mViewBind.noRecommendTip.setVisibility(View.GONE);
        mViewBind.rvDetailRecommend.setVisibility(View.VISIBLE);
        // Six columns, which the modulo-6 edge checks in dispatchKeyEvent depend on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
        mViewBind.rvDetailRecommend.setLayoutManager(gridLayoutManager);
        mViewBind.rvDetailRecommend.setItemAnimator(null);
        mViewBind.rvDetailRecommend.setHasFixedSize(true);
        mViewBind.rvDetailRecommend.setItemViewCacheSize(12);
        RecommendAdapter adapter = new RecommendAdapter(bean.getRecommendList());
        // Clicking a recommendation records history, which closes this page.
        adapter.setOnItemClickListener(() -> addHistory(false));
        adapter.setOnItemFocusListener(position -> recommendIndex = position);
        mViewBind.rvDetailRecommend.setAdapter(adapter);
    }

    /**
     * 设置菜单数据
     */
    private void setMenuData() {
        // A single episode gets only format choices. Multiple episodes also get the list with the
        // current index and route episode picks to onCustomItemClick.
        if (isSingleEpisode) {
            mViewBind.playerMenu.setTitle(mPlayerContentInfo.getTitle());
            mViewBind.playerMenu.setSingleData(mFormatList);
        } else {
            mViewBind.playerMenu.setMultiData(mDataList, mIndex, mFormatList);
            mViewBind.playerMenu.setTitle(mPlayerContentInfo.getTitle());
            mViewBind.playerMenu.setItemClickListener(this);
        }
        mViewBind.playerMenu.setOnFormatItemClickListener(this);
    }

    /**
     * 发送鉴权上报
     *
     * @param type     资费类型
     * @param playType 播放类型
     */
    public final void snmPlayAuth(int type, int playType) {
        SKLog.i("feeType = " + type + ", playType = " + playType);
        // Reports the fee and play type for the current program. A failed report posts message
        // 1004 after 200 ms, which stops playback and shows the failure notice.
        SNMManager.getInstance().playAuth(mContext, mPlayerContentInfo.getProgramCode(), mPlayerContentInfo.getSeriesCode(), type, playType, (isSuccess, msg) -> {
            SKLog.i("isSuccess: " + isSuccess + ", msg: " + msg);
            if (!isSuccess) {
                mHandler.sendEmptyMessageDelayed(1004, 200);
            }
        });
    }

    /**
     * 播放器是否正在缓冲
     */
    public boolean isBuffering;

    /**
     * 获取播放地址
     */
    public final void getPlayUrl() {
        // Maps the stored resolution, HDR mode and codec to one of the episode's saved URLs. With
        // "4K", three SDR/HDR and codec pairs are recognised. Any other resolution with HDR and
        // 265 picks the 8K URL. With no match mUrl keeps its value.
        if (TextUtils.equals("4K", App.spUtils.getString("resolution"))) {
            if (TextUtils.equals("SDR", App.spUtils.getString("sdr")) && TextUtils.equals("265", App.spUtils.getString("format"))) {
                mUrl = mPlayerContentInfo.getSdrH265Url();
            } else if (TextUtils.equals("SDR", App.spUtils.getString("sdr")) && TextUtils.equals("264", App.spUtils.getString("format"))) {
                mUrl = mPlayerContentInfo.getSdrH264Url();
            } else if (TextUtils.equals("HDR", App.spUtils.getString("sdr")) && TextUtils.equals("265", App.spUtils.getString("format"))) {
                mUrl = mPlayerContentInfo.getHdrH265Url();
            }
        } else {
            if (TextUtils.equals("HDR", App.spUtils.getString("sdr")) && TextUtils.equals("265", App.spUtils.getString("format"))) {
                mUrl = mPlayerContentInfo.getHdr8KH265Url();
            }
        }
    }

    /**
     * 设置播放器数据
     */
    public final void setPlayerData() {
        // Returns when the program list is missing or empty, which leaves mDataList unchanged and
        // makes initPlayerData return.
        if (mDetailProgramBean == null
                || mDetailProgramBean.getPrograms() == null
                || mDetailProgramBean.getPrograms().isEmpty()) {
            return;
        }

        mDataList = new ArrayList<>();
        for (int i = 0; i < mDetailProgramBean.getPrograms().size(); i++) {
            PlayerContentInfo info = new PlayerContentInfo();
            info.setIndex(i);
            info.setContentId(mContentId);
            info.setPoster(mDetailProgramBean.getMainPoster());
            info.setTitle(mDetailProgramBean.getSeriesTitle());
            info.setSeriesCode(mDetailProgramBean.getSeriesCode());
            info.setTypeName(mDetailProgramBean.getProgramType());
            DetailProgramBean.ProgrameListBean bean = mDetailProgramBean.getPrograms().get(i);
            info.setProgramCode(bean.getProgramCode());
            info.setDescribe(bean.getvName());
            info.setFeature(bean.getvName());
            info.setFree(bean.isFree());
            info.setExhibition(bean.getExhibition());
            info.setPercent(bean.getPercent());
            info.setCheckStatus(bean.getCheckStatus());
            // The per-program poster replaces the series poster set a few lines above.
            info.setPoster(bean.getPosterUrl());
            info.setCornerMark(bean.getCornerMark());
            // Only the episode at mIndex takes the resume percent from the state response. The
            // others keep their own percents from the program list.
            if ((i == mIndex) && (mDetailStateBean != null)) {
                info.setPercent(mDetailStateBean.getCurrentPercent());
            }
            mDataList.add(info);
        }
        isSingleEpisode = mDataList.size() == 1;
    }

    /**
     * 根据播放凭证信息设置播放器数据
     *
     * @param bean 播放凭证数据
     */
    public final void setPlayerInfo(CDNModel bean) {
        int feeType;
        // The fee type passed to snmPlayAuth comes from the first matching rule: the episode
        // corner mark first, then the product state, and -1 when nothing matches.
        if ("free".equals(mPlayerContentInfo.getCornerMark())) {
            feeType = 0;
        } else if ("member".equals(mPlayerContentInfo.getCornerMark())) {
            feeType = 6;
        } else if (mDetailStateBean.getProductState() == 2) {
            feeType = 7;
        } else if (mDetailStateBean.getProductState() == 4) {
            feeType = 5;
        } else {
            feeType = -1;
        }

        // The address is chosen afresh for each episode, so an episode whose URLs match no stored
        // setting falls back to its own URLs rather than keeping the previous episode's.
        mUrl = "";
        mFormatList = new ArrayList();
        // An authorized response stores each signed URL on the episode by resolution, HDR mode and
        // codec. It then picks the address, fills the menu, hands the URL to the player, updates
        // the strip and reports authorization.
        if (bean.isAuth()) {
            isEntitled = 0;
            isPreview = false;
            mViewBind.trySee.mTrySeeView.setVisibility(View.GONE);
            List<CDNModel.SignUrlBean> playList = bean.getSignUrl();
            // An empty signed-URL list returns here with mUrl already cleared, so nothing plays
            // and no authorization report is sent.
            if (playList.isEmpty()) {
                return;
            }
            for (CDNModel.SignUrlBean info : playList) {
                if (TextUtils.equals("4K", info.getSolution())) {
                    if (TextUtils.equals("SDR", info.getHdr()) && TextUtils.equals("265", info.getFormat())) {
                        mPlayerContentInfo.setSdrH265Url(info.getPlayUrl());
                    } else if (TextUtils.equals("SDR", info.getHdr()) && TextUtils.equals("264", info.getFormat())) {
                        mPlayerContentInfo.setSdrH264Url(info.getPlayUrl());
                    } else if (TextUtils.equals("HDR", info.getHdr()) && TextUtils.equals("265", info.getFormat())) {
                        mPlayerContentInfo.setHdrH265Url(info.getPlayUrl());
                    }
                } else if (TextUtils.equals("8K", info.getSolution())) {
                    if (TextUtils.equals("HDR", info.getHdr()) && TextUtils.equals("265", info.getFormat())) {
                        mPlayerContentInfo.setHdr8KH265Url(info.getPlayUrl());
                    }
                }
                // Every signed URL adds a format entry, including ones that match none of the
                // saved combinations above.
                FormatModel formatInfo = new FormatModel();
                formatInfo.setSolution(info.getSolution());
                formatInfo.setHdr(info.getHdr());
                formatInfo.setFormat(info.getFormat());
                mFormatList.add(formatInfo);
            }
            getPlayUrl();
            setMenuData();
            setPlayAddress();
            setPlayState();
            snmPlayAuth(feeType, 0);
        } else {
            isEntitled = 1;
            // Preview needs both preview URLs. If either is missing, no stream loads and the
            // small-frame purchase notice shows instead.
            if (TextUtils.isEmpty(bean.getPreviewUrl264()) || TextUtils.isEmpty(bean.getPreviewUrl265())) {
                isPreview = false;
                mViewBind.trySee.mTrySeeView.setVisibility(View.GONE);
                setSmallScreenDesc(true);
            } else {
                isPreview = true;
                if (!isFullScreen) {
                    mViewBind.trySee.mTrySeeView.setVisibility(View.VISIBLE);
                }
                // A preview URL is picked only when the stored resolution is "4K". Otherwise mUrl
                // stays empty.
                if (TextUtils.equals("4K", App.spUtils.getString("resolution"))) {
                    if (TextUtils.equals("265", App.spUtils.getString("format"))) {
                        mUrl = bean.getPreviewUrl265();
                    } else if (TextUtils.equals("264", App.spUtils.getString("format"))) {
                        mUrl = bean.getPreviewUrl264();
                    }

                }
                setPlayAddress();
                setPlayState();
                snmPlayAuth(feeType, 2);
            }
        }
    }

    /**
     * 设置CDN播放地址
     */
    public final void setPlayAddress() {
        // An empty address falls back to the episode's HDR 265 URL, then its SDR 265 URL. If both
        // are empty, a toast shows and the player is not touched.
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = mPlayerContentInfo.getHdrH265Url();
            if (TextUtils.isEmpty(mUrl)) {
                mUrl = mPlayerContentInfo.getSdrH265Url();
            }
        }
        SKLog.d("play url: " + mUrl);
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtils.showShortToast(mContext, getString(R.string.play_url_empty));
            return;
        }
        // mUrl is non-empty at this point, so initReady becomes false and the next Ready callback
        // runs readyToPlay.
        initReady = TextUtils.isEmpty(mUrl);
        // The URL reaches the controller after 200 ms, and only if a controller exists by then.
        mHandler.postDelayed(() -> {
            if (mPlayerController != null) {
                mPlayerController.setUrl(mUrl);
            }
        }, 200);
    }

    /**
     * 设置播放集数和状态
     */
    public final void setPlayState() {
        // Only multi-episode programs have an adapter. It receives the previous index (-1 for the
        // first episode), marks the current one as playing, and scrolls it to the start of the
        // strip.
        if (isSingleEpisode) {
            return;
        }
        mAdapter.setLastPosition(mIndex - 1);
        mAdapter.setPlayState(mIndex, mPlayerContentInfo);
        mLinearLayoutManager.scrollToPositionWithOffset(mIndex, 0);
    }

    /**
     * 上报播放信息
     */
    public final void reportPlayInfo() {
        // Each report method returns early when no episode has been chosen, so leaving before
        // credentials arrive sends no reports.
        if (mPlayerContentInfo == null) {
            return;
        }
        RequestFactory.reportPlayInfo(this, mPlayerContentInfo.getProgramCode(), mPlayerContentInfo.getContentId(), mPlayerContentInfo.getSeriesCode());
    }

    /**
     * 上报开始播放信息
     */
    public final void reportPlayStart() {
        if (mPlayerContentInfo == null) {
            return;
        }
        int isCharge;
        // The start report maps the program's free flag to 1 or 2, and the series and episode
        // corner marks to "1" for free, "2" for single and "4" for member, with an empty string
        // otherwise.
        if (mDetailProgramBean.isFreeAuth()) {
            isCharge = 1;
        } else {
            isCharge = 2;
        }
        String detailCornerMark;
        if ("free".equals(mDetailProgramBean.getScornerMark())) {
            detailCornerMark = "1";
        } else if ("single".equals(mDetailProgramBean.getScornerMark())) {
            detailCornerMark = "2";
        } else if ("member".equals(mDetailProgramBean.getScornerMark())) {
            detailCornerMark = "4";
        } else {
            detailCornerMark = "";
        }
        int contentType;
        if (mPlayerContentInfo.isFree()) {
            contentType = 1;
        } else {
            contentType = 2;
        }

        String cornerMark;
        if ("free".equals(mPlayerContentInfo.getCornerMark())) {
            cornerMark = "1";
        } else if ("single".equals(mPlayerContentInfo.getCornerMark())) {
            cornerMark = "2";
        } else if ("member".equals(mPlayerContentInfo.getCornerMark())) {
            cornerMark = "4";
        } else {
            cornerMark = "";
        }

        RequestFactory.reportPlayStart(this, mStartTime, mPlayerContentInfo.getProgramCode(), mPlayerContentInfo.getPlayUrlTitle(), contentType, cornerMark,
                mPlayerContentInfo.getSeriesCode(), mPlayerContentInfo.getTitle(), isCharge, detailCornerMark, isEntitled);
    }

    /**
     * 上报播放时长
     */
    public final void reportPlayTime() {
        if (mPlayerContentInfo == null) {
            return;
        }
        RequestFactory.reportPlayTime(this, mStartTime, mPlayerContentInfo.getTitle(), mPlayerContentInfo.getContentId(), mPlayerContentInfo.getProgramCode(),
                mPlayerContentInfo.getSeriesCode(), mPlayerContentInfo.getTypeName());
    }

    /**
     * 上报播放结束
     */
    public final void reportPlayEnd() {
        SKLog.i("report play end, startTime: " + mStartTime);
        if (mPlayerContentInfo == null) {
            return;
        }
        RequestFactory.reportPlayEnd(this, mStartTime, mPlayerContentInfo.getProgramCode(), mPlayerContentInfo.getSeriesCode());
    }

    /**
     * 添加播放历史记录方法
     */
    public void addHistory(boolean isEnd) {
        SKLog.i("添加播放历史记录");
        // With no logged-in user or no chosen episode, the page closes at once without recording.
        if (TextUtils.isEmpty(AppConfig.USER_ID) || mPlayerContentInfo == null) {
            finish();
            return;
        }
        SKLog.i("isFree = " + mPlayerContentInfo.isFree() + ", isAuth = " + mDetailStateBean.isAuth() + ", isEnd = " + isEnd);
        // History is recorded only for free episodes or authorized users. Otherwise nothing
        // happens and the page stays open, even on the exit paths.
        if (mPlayerContentInfo.isFree() || mDetailStateBean.isAuth()) {
            if (isEnd) {
                filmPercent = 100;
            }
            // Watched seconds since mStartTime, truncated, e.g. 95,400 ms gives 95. A finished
            // episode is recorded at 100 percent.
            long playTime = (System.currentTimeMillis() - mStartTime) / 1000;
            RequestFactory.addHistory(this, String.valueOf(filmPercent), String.valueOf(playTime),
                    mPlayerContentInfo.getContentId(), mPlayerContentInfo.getSeriesCode(), mPlayerContentInfo.getProgramCode(), new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String value) {
                            // The posted event also reaches this activity's own subscriber, which
                            // sets mIndex, and then the page closes. A failed request only logs,
                            // so the page stays open.
                            EventBus.getDefault().post(new PlayRecordEvent(mIndex, filmPercent));
                            finish();
                        }

                        @Override
                        public void onFailed(String msg) {
                            SKLog.e(msg);
                        }
                    });
        }
    }

    /**
     * 添加或取消收藏
     */
    public final void addCollect() {
        // The server call decides the result. Only a successful response flips the stored flag and
        // artwork, notifies other screens, and reports the change once an episode exists.
        if (isFavorite) {
            RequestFactory.cancelCollection(this, mContentId, new ResultCallback<String>() {
                @Override
                public void onSuccess(String value) {
                    setFavoriteState(false);
                    EventBus.getDefault().post(new CollectEvent(false));
                    if (mPlayerContentInfo == null) {
                        return;
                    }
                    RequestFactory.reportCollect(mContext, "uncollect", mPlayerContentInfo.getProgramCode(),
                            mDetailProgramBean.getSeriesCode(), mDetailProgramBean.getSeriesTitle());
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.showShortToast(mContext, msg);
                }
            });
        } else {
            RequestFactory.addCollection(this, mContentId, mDetailBaseBean.getSeriesCode(), new ResultCallback<String>() {
                @Override
                public void onSuccess(String value) {
                    setFavoriteState(true);
                    EventBus.getDefault().post(new CollectEvent(true));
                    if (mPlayerContentInfo == null) {
                        return;
                    }
                    RequestFactory.reportCollect(mContext, "collect", mPlayerContentInfo.getProgramCode(),
                            mDetailProgramBean.getSeriesCode(), mDetailProgramBean.getSeriesTitle());
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.showShortToast(mContext, msg);
                }
            });
        }
    }

    /**
     * 跳转到会员购买
     */
    public final void startMemberPayment() {
        // Member purchase receives only the series code and the "detail" origin.
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("jump", "detail");
        intent.putExtra("code", mDetailBaseBean.getSeriesCode());
        startActivity(intent);
    }

    /**
     * 跳转到单集购买
     */
    public final void startSinglePayment() {
        // Single purchase receives the product id from the state response plus poster, title,
        // prices and description from the base metadata.
        Intent intent = new Intent(mContext, SinglePayActivity.class);
        intent.putExtra("jump", "detail");
        intent.putExtra("contentId", mContentId);
        intent.putExtra("productId", mDetailStateBean.getProductId());
        intent.putExtra("code", mDetailBaseBean.getSeriesCode());
        intent.putExtra("posterUrl", mDetailBaseBean.getPosterUrl2());
        intent.putExtra("title", mDetailBaseBean.getSeriesTitle());
        intent.putExtra("oldPrice", mDetailBaseBean.getPayShowOldPrice());
        intent.putExtra("nowPrice", mDetailBaseBean.getPayShowNowPrice());
        intent.putExtra("description", mDetailBaseBean.getPayShowDep());
        startActivity(intent);
    }

    /**
     * 设置小屏幕下的节目提示显示
     *
     * @param isShow 是否显示
     */
    public final void setSmallScreenDesc(boolean isShow) {
        // The notice texts are set only for unauthorized users. Product state 2 gets purchase
        // wording and every other state gets member wording.
        if (isShow) {
            mViewBind.trySee.mProgramType.setVisibility(View.VISIBLE);
            mViewBind.trySee.mProgramDesc.setVisibility(View.VISIBLE);
            mViewBind.trySee.mSmallBg.setVisibility(View.VISIBLE);
            boolean isVip = mDetailStateBean.isAuth();
            if (!isVip) {
                if (mDetailStateBean.getProductState() == 2) {
                    mViewBind.trySee.mProgramType.setText(R.string.paid_programs);
                    mViewBind.trySee.mProgramDesc.setText(R.string.program_purchase);
                } else {
                    mViewBind.trySee.mProgramType.setText(R.string.member_program);
                    mViewBind.trySee.mProgramDesc.setText(R.string.content_open_member);
                }
            }

        } else {
            mViewBind.trySee.mProgramType.setVisibility(View.GONE);
            mViewBind.trySee.mProgramDesc.setVisibility(View.GONE);
            mViewBind.trySee.mSmallBg.setVisibility(View.GONE);
        }
    }

    /**
     * 设置全屏试看提示显示
     */
    public final void setFullScreenDesc() {
        // During a full-screen preview the tip text and image are refreshed only while the tips
        // are visible, with buy wording for product state 2 and member wording otherwise. In any
        // other mode the tips are hidden.
        if (isPreview && isFullScreen) {
            if (mViewBind.trySee.mFullTips.getVisibility() == View.VISIBLE) {
                if (mDetailStateBean.getProductState() == 2) {
                    mViewBind.trySee.mFullDesc.setText(R.string.msg_preview_buy);
                    mViewBind.trySee.mFullImg.setImageResource(R.drawable.ic_buy_btn);
                } else {
                    mViewBind.trySee.mFullDesc.setText(R.string.msg_preview_open_vip);
                    mViewBind.trySee.mFullImg.setImageResource(R.drawable.ic_vip_btn);
                }
            }
        } else {
            mViewBind.trySee.mFullTips.setVisibility(View.GONE);
        }
    }

    /**
     * 设置预览体验完成的前端显示
     *
     * @param isPreviewEnd 是否体验完毕
     */
    public final void setPreviewEnd(boolean isPreviewEnd) {
        // Ending the preview clears isPreview, so later keys and clicks behave as for normal
        // content, and sets isPreviewEnd so that onResume does not restart playback.
        if (isPreviewEnd) {
            mViewBind.trySee.mFullTips.setVisibility(View.GONE);
            mViewBind.trySee.mTrySeeView.setVisibility(View.GONE);
            mViewBind.trySee.mProgramType.setVisibility(View.VISIBLE);
            mViewBind.trySee.mProgramDesc.setVisibility(View.VISIBLE);
            mViewBind.trySee.mSmallBg.setVisibility(View.VISIBLE);
            mViewBind.trySee.mProgramType.setText(getString(R.string.try_see_end));
            mViewBind.trySee.mProgramDesc.setText(getString(R.string.msg_bug_or_exchange));
            this.isPreview = false;
            this.isPreviewEnd = true;
        } else {
            mViewBind.trySee.mProgramType.setVisibility(View.GONE);
            mViewBind.trySee.mProgramDesc.setVisibility(View.GONE);
            mViewBind.trySee.mSmallBg.setVisibility(View.GONE);
            isPreviewEnd = false;
        }
    }

    /**
     * 释放播放器资源
     */
    public final void releasePlayer() {
        // Stops first only if playback was running, then always releases the controller.
        if (mPlayerController != null) {
            if (isPlaying) {
                mPlayerController.stop();
            }
            mPlayerController.releasePlayer();
        }
    }

    /**
     * 注册Home键广播监听
     */
    public final void registerHomeReceiver() {
        mHomeReceiver = new HomeReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // From API 26 the overload with an explicit exported flag is used, and older versions use
        // the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mHomeReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mHomeReceiver, intentFilter);
        }
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        getDetailStateData();
        setPreviewEnd(false);
        setSmallScreenDesc(false);
    }

    @Subscribe
    public void onEventMainThread(PaymentEvent event) {
        if (event == null) {
            return;
        }
        getDetailStateData();
        setPreviewEnd(false);
        setSmallScreenDesc(false);
    }

    @Subscribe
    public void onEventMainThread(PlayRecordEvent event) {
        if (event == null) {
            return;
        }
        mIndex = event.getPosition();
    }
}
