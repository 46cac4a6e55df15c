/*
 * Holds typed references to the views of the activity_details layout, so callers read fields
 * instead of calling findViewById again and again. A caller gets an instance from inflate, which
 * builds the tree from R.layout.activity_details and can attach it to a parent, or from bind,
 * which takes a tree that already exists. Both paths end in bind. It looks up each id under the
 * root, stops at the first one that is absent, and only then calls the constructor, so a
 * constructed instance never holds a null view. Every field is final and set once, and the class
 * keeps no other state.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;
import com.lorlavo.yst.widget.ExoPlayerView;
import com.lorlavo.yst.widget.MediaPlayerView;
import com.lorlavo.yst.widget.MediumBoldTextView;
import com.lorlavo.yst.widget.PlayerControllerView;
import com.lorlavo.yst.widget.PlayerExperienceView;
import com.lorlavo.yst.widget.PlayerMenuView;
import com.lorlavo.yst.widget.PlayerStartView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated tree through
 * getRoot without knowing the concrete layout type.
 */
public final class ActivityDetailsBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts its argument to RelativeLayout, so the layout's outermost element
   * has to be one, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind fills each field below with the view whose id is the field name in snake case. For
   * example, btMainPage comes from R.id.bt_main_page. tvDetailMainSpeak is an exception: it is
   * bound to R.id.tv_detail_mainSpeak, where the id keeps its capital letter.
   */
  @NonNull
  public final Button btMainPage;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final Button btUserCenter;

  @NonNull
  public final Button btnBuyMember;

  @NonNull
  public final Button btnDetailCollect;

  @NonNull
  public final Button btnDetailFull;

  @NonNull
  public final Button btnDetailMember;

  @NonNull
  public final ImageView bufferingLoading;

  @NonNull
  public final LinearLayout episodeIndexLayout;

  /**
   * The declared type has to match the view's real class in the layout. findChildViewById hands
   * the view back through an unchecked generic cast, so a mismatch shows up as a
   * ClassCastException at the assignment in bind, not as a missing-view error.
   */
  @NonNull
  public final ExoPlayerView exoPlayer;

  @NonNull
  public final FrameLayout flDetailVideo;

  @NonNull
  public final HorizontalScrollView hsvEpisodeIndex;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final LinearLayout llDetailBtn;

  @NonNull
  public final LinearLayout llDetailTotal;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTopButton;

  @NonNull
  public final LinearLayout llYstLogo;

  @NonNull
  public final MediaPlayerView mediaPlayer;

  @NonNull
  public final TextView noRecommendTip;

  @NonNull
  public final PlayerControllerView playerController;

  @NonNull
  public final PlayerMenuView playerMenu;

  @NonNull
  public final RelativeLayout rlDetailSeriesDesc;

  @NonNull
  public final RelativeLayout rlShowAll;

  /**
   * Neither bind nor the constructor sets an adapter on the RecyclerView fields, so the caller has
   * to set one before any items can appear.
   */
  @NonNull
  public final RecyclerView rvDetailRecommend;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final NestedScrollView scView;

  @NonNull
  public final PlayerStartView startLoading;

  @NonNull
  public final PlayerExperienceView trySee;

  @NonNull
  public final TextView tvDetailAccesser;

  @NonNull
  public final TextView tvDetailActor;

  @NonNull
  public final TextView tvDetailAllDesc;

  @NonNull
  public final TextView tvDetailCharactername;

  @NonNull
  public final TextView tvDetailClass;

  @NonNull
  public final TextView tvDetailCompere;

  @NonNull
  public final TextView tvDetailDirector;

  @NonNull
  public final TextView tvDetailDub;

  @NonNull
  public final TextView tvDetailDuration;

  @NonNull
  public final TextView tvDetailGust;

  @NonNull
  public final TextView tvDetailMainSpeak;

  @NonNull
  public final TextView tvDetailMainfigure;

  @NonNull
  public final TextView tvDetailPerformer;

  @NonNull
  public final TextView tvDetailRegion;

  @NonNull
  public final TextView tvDetailScore;

  @NonNull
  public final TextView tvDetailSeriesDesc;

  /**
   * This field is declared as MediumBoldTextView rather than TextView, so the layout element with
   * this id has to be that class or a subclass of it.
   */
  @NonNull
  public final MediumBoldTextView tvDetailSeriesName;

  @NonNull
  public final TextView tvDetailYear;

  @NonNull
  public final TextView tvEpisodeNum;

  /**
   * Stores the views as given, without checking them. Only bind calls this in the code shown, and
   * it does so after every lookup has returned non-null. Many parameters share the type TextView,
   * so the argument order in bind must match this list exactly. If two arguments were swapped, the
   * code would still compile and would wire the wrong view to a field.
   */
  public ActivityDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btMainPage,
      @NonNull Button btSearch, @NonNull Button btUserCenter, @NonNull Button btnBuyMember,
      @NonNull Button btnDetailCollect, @NonNull Button btnDetailFull,
      @NonNull Button btnDetailMember, @NonNull ImageView bufferingLoading,
      @NonNull LinearLayout episodeIndexLayout, @NonNull ExoPlayerView exoPlayer,
      @NonNull FrameLayout flDetailVideo, @NonNull HorizontalScrollView hsvEpisodeIndex,
      @NonNull ImageView ivDetailBack, @NonNull LinearLayout llDetailBtn,
      @NonNull LinearLayout llDetailTotal, @NonNull LinearLayout llEpisode,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llTopButton,
      @NonNull LinearLayout llYstLogo, @NonNull MediaPlayerView mediaPlayer,
      @NonNull TextView noRecommendTip, @NonNull PlayerControllerView playerController,
      @NonNull PlayerMenuView playerMenu, @NonNull RelativeLayout rlDetailSeriesDesc,
      @NonNull RelativeLayout rlShowAll, @NonNull RecyclerView rvDetailRecommend,
      @NonNull RecyclerView rvEpisode, @NonNull NestedScrollView scView,
      @NonNull PlayerStartView startLoading, @NonNull PlayerExperienceView trySee,
      @NonNull TextView tvDetailAccesser, @NonNull TextView tvDetailActor,
      @NonNull TextView tvDetailAllDesc, @NonNull TextView tvDetailCharactername,
      @NonNull TextView tvDetailClass, @NonNull TextView tvDetailCompere,
      @NonNull TextView tvDetailDirector, @NonNull TextView tvDetailDub,
      @NonNull TextView tvDetailDuration, @NonNull TextView tvDetailGust,
      @NonNull TextView tvDetailMainSpeak, @NonNull TextView tvDetailMainfigure,
      @NonNull TextView tvDetailPerformer, @NonNull TextView tvDetailRegion,
      @NonNull TextView tvDetailScore, @NonNull TextView tvDetailSeriesDesc,
      @NonNull MediumBoldTextView tvDetailSeriesName, @NonNull TextView tvDetailYear,
      @NonNull TextView tvEpisodeNum) {
    // These are plain field copies. The fields are public and final, so callers read them directly
    // and cannot reassign them later.
    this.rootView = rootView;
    this.btMainPage = btMainPage;
    this.btSearch = btSearch;
    this.btUserCenter = btUserCenter;
    this.btnBuyMember = btnBuyMember;
    this.btnDetailCollect = btnDetailCollect;
    this.btnDetailFull = btnDetailFull;
    this.btnDetailMember = btnDetailMember;
    this.bufferingLoading = bufferingLoading;
    this.episodeIndexLayout = episodeIndexLayout;
    this.exoPlayer = exoPlayer;
    this.flDetailVideo = flDetailVideo;
    this.hsvEpisodeIndex = hsvEpisodeIndex;
    this.ivDetailBack = ivDetailBack;
    this.llDetailBtn = llDetailBtn;
    this.llDetailTotal = llDetailTotal;
    this.llEpisode = llEpisode;
    this.llRecommend = llRecommend;
    this.llTopButton = llTopButton;
    this.llYstLogo = llYstLogo;
    this.mediaPlayer = mediaPlayer;
    this.noRecommendTip = noRecommendTip;
    this.playerController = playerController;
    this.playerMenu = playerMenu;
    this.rlDetailSeriesDesc = rlDetailSeriesDesc;
    this.rlShowAll = rlShowAll;
    this.rvDetailRecommend = rvDetailRecommend;
    this.rvEpisode = rvEpisode;
    this.scView = scView;
    this.startLoading = startLoading;
    this.trySee = trySee;
    this.tvDetailAccesser = tvDetailAccesser;
    this.tvDetailActor = tvDetailActor;
    this.tvDetailAllDesc = tvDetailAllDesc;
    this.tvDetailCharactername = tvDetailCharactername;
    this.tvDetailClass = tvDetailClass;
    this.tvDetailCompere = tvDetailCompere;
    this.tvDetailDirector = tvDetailDirector;
    this.tvDetailDub = tvDetailDub;
    this.tvDetailDuration = tvDetailDuration;
    this.tvDetailGust = tvDetailGust;
    this.tvDetailMainSpeak = tvDetailMainSpeak;
    this.tvDetailMainfigure = tvDetailMainfigure;
    this.tvDetailPerformer = tvDetailPerformer;
    this.tvDetailRegion = tvDetailRegion;
    this.tvDetailScore = tvDetailScore;
    this.tvDetailSeriesDesc = tvDetailSeriesDesc;
    this.tvDetailSeriesName = tvDetailSeriesName;
    this.tvDetailYear = tvDetailYear;
    this.tvEpisodeNum = tvEpisodeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind. When inflate was used, this is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. Because there is no parent,
    // LayoutInflater does not turn the outer element's layout_ attributes into layout params. The
    // root gets params only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attachToParent is true. With true, LayoutInflater
    // returns parent instead of the new root, and bind would then search and cast the wrong view.
    // Passing parent still lets its type produce layout params for the root.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root goes after parent's existing children, with the layout params already set
    // by the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. So if an id is missing, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose ids match, not only one produced by inflate, so a caller may pass a
   * view built elsewhere. Lookups run in field order, and the first absent id ends the search.
   * Only that one id is reported, even when several views are missing.
   */
  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block sends every failed lookup, through a break, past the constructor call to
    // one shared error path. The success path returns from inside the block, so control reaches
    // the code after the block only through a break.
    missingId: {
      id = R.id.bt_main_page;
      // findChildViewById searches below rootView and returns null when no view there carries this
      // id. A null here jumps to the error path while id still equals R.id.bt_main_page.
      Button btMainPage = ViewBindings.findChildViewById(rootView, id);
      if (btMainPage == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_user_center;
      Button btUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (btUserCenter == null) {
        break missingId;
      }

      id = R.id.btn_buy_member;
      Button btnBuyMember = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMember == null) {
        break missingId;
      }

      id = R.id.btn_detail_collect;
      Button btnDetailCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailCollect == null) {
        break missingId;
      }

      id = R.id.btn_detail_full;
      Button btnDetailFull = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailFull == null) {
        break missingId;
      }

      id = R.id.btn_detail_member;
      Button btnDetailMember = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailMember == null) {
        break missingId;
      }

      id = R.id.buffering_loading;
      ImageView bufferingLoading = ViewBindings.findChildViewById(rootView, id);
      if (bufferingLoading == null) {
        break missingId;
      }

      id = R.id.episode_index_layout;
      LinearLayout episodeIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (episodeIndexLayout == null) {
        break missingId;
      }

      id = R.id.exo_player;
      // Custom widget classes are looked up the same way as framework views. Only the id is
      // matched, and the declared type of the local variable decides the cast.
      ExoPlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.fl_detail_video;
      FrameLayout flDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (flDetailVideo == null) {
        break missingId;
      }

      id = R.id.hsv_episode_index;
      HorizontalScrollView hsvEpisodeIndex = ViewBindings.findChildViewById(rootView, id);
      if (hsvEpisodeIndex == null) {
        break missingId;
      }

      id = R.id.iv_detail_back;
      ImageView ivDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.ll_detail_btn;
      LinearLayout llDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBtn == null) {
        break missingId;
      }

      id = R.id.ll_detail_total;
      LinearLayout llDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTotal == null) {
        break missingId;
      }

      id = R.id.ll_episode;
      LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_top_button;
      LinearLayout llTopButton = ViewBindings.findChildViewById(rootView, id);
      if (llTopButton == null) {
        break missingId;
      }

      id = R.id.ll_yst_logo;
      LinearLayout llYstLogo = ViewBindings.findChildViewById(rootView, id);
      if (llYstLogo == null) {
        break missingId;
      }

      id = R.id.media_player;
      MediaPlayerView mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = R.id.no_recommend_tip;
      TextView noRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (noRecommendTip == null) {
        break missingId;
      }

      id = R.id.player_controller;
      // A view is found wherever it sits under the root, however deeply it is nested. Lookup order
      // follows the field list and has nothing to do with where views sit in the hierarchy.
      PlayerControllerView playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.player_menu;
      PlayerMenuView playerMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerMenu == null) {
        break missingId;
      }

      id = R.id.rl_detail_series_desc;
      RelativeLayout rlDetailSeriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailSeriesDesc == null) {
        break missingId;
      }

      id = R.id.rl_show_all;
      RelativeLayout rlShowAll = ViewBindings.findChildViewById(rootView, id);
      if (rlShowAll == null) {
        break missingId;
      }

      id = R.id.rv_detail_recommend;
      RecyclerView rvDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailRecommend == null) {
        break missingId;
      }

      id = R.id.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.sc_view;
      // scView is located by id like the others. Views that sit inside it are still matched
      // directly from rootView, because each search starts from the root and does not start from
      // the scroll view.
      NestedScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.start_loading;
      PlayerStartView startLoading = ViewBindings.findChildViewById(rootView, id);
      if (startLoading == null) {
        break missingId;
      }

      id = R.id.try_see;
      PlayerExperienceView trySee = ViewBindings.findChildViewById(rootView, id);
      if (trySee == null) {
        break missingId;
      }

      id = R.id.tv_detail_accesser;
      TextView tvDetailAccesser = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAccesser == null) {
        break missingId;
      }

      id = R.id.tv_detail_actor;
      TextView tvDetailActor = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailActor == null) {
        break missingId;
      }

      id = R.id.tv_detail_all_desc;
      TextView tvDetailAllDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAllDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail_charactername;
      TextView tvDetailCharactername = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCharactername == null) {
        break missingId;
      }

      id = R.id.tv_detail_class;
      TextView tvDetailClass = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailClass == null) {
        break missingId;
      }

      id = R.id.tv_detail_compere;
      TextView tvDetailCompere = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCompere == null) {
        break missingId;
      }

      id = R.id.tv_detail_director;
      TextView tvDetailDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDirector == null) {
        break missingId;
      }

      id = R.id.tv_detail_dub;
      TextView tvDetailDub = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDub == null) {
        break missingId;
      }

      id = R.id.tv_detail_duration;
      TextView tvDetailDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDuration == null) {
        break missingId;
      }

      id = R.id.tv_detail_gust;
      TextView tvDetailGust = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGust == null) {
        break missingId;
      }

      id = R.id.tv_detail_mainSpeak;
      TextView tvDetailMainSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMainSpeak == null) {
        break missingId;
      }

      id = R.id.tv_detail_mainfigure;
      TextView tvDetailMainfigure = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMainfigure == null) {
        break missingId;
      }

      id = R.id.tv_detail_performer;
      TextView tvDetailPerformer = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPerformer == null) {
        break missingId;
      }

      id = R.id.tv_detail_region;
      TextView tvDetailRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRegion == null) {
        break missingId;
      }

      id = R.id.tv_detail_score;
      TextView tvDetailScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailScore == null) {
        break missingId;
      }

      id = R.id.tv_detail_series_desc;
      TextView tvDetailSeriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSeriesDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail_series_name;
      MediumBoldTextView tvDetailSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_detail_year;
      TextView tvDetailYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailYear == null) {
        break missingId;
      }

      id = R.id.tv_episode_num;
      // This is the last check. A new bound view needs four matching additions: a lookup in this
      // chain, a field, a constructor parameter and a constructor argument. All must be in the
      // same relative position, or the constructor call assigns views to the wrong fields.
      TextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast of rootView to RelativeLayout is
      // not checked beforehand, so a root of any other type throws ClassCastException here instead
      // of the missing-view error below.
      return new ActivityDetailsBinding((RelativeLayout) rootView, btMainPage, btSearch,
          btUserCenter, btnBuyMember, btnDetailCollect, btnDetailFull, btnDetailMember,
          bufferingLoading, episodeIndexLayout, exoPlayer, flDetailVideo, hsvEpisodeIndex,
          ivDetailBack, llDetailBtn, llDetailTotal, llEpisode, llRecommend, llTopButton, llYstLogo,
          mediaPlayer, noRecommendTip, playerController, playerMenu, rlDetailSeriesDesc,
          rlShowAll, rvDetailRecommend, rvEpisode, scView, startLoading, trySee, tvDetailAccesser,
          tvDetailActor, tvDetailAllDesc, tvDetailCharactername, tvDetailClass, tvDetailCompere,
          tvDetailDirector, tvDetailDub, tvDetailDuration, tvDetailGust, tvDetailMainSpeak,
          tvDetailMainfigure, tvDetailPerformer, tvDetailRegion, tvDetailScore, tvDetailSeriesDesc,
          tvDetailSeriesName, tvDetailYear, tvEpisodeNum);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.lorlavo.yst:id/bt_search" when the search button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return contract. A caller that
    // wants to tolerate an incomplete layout has to catch NullPointerException, and the message
    // then names the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
