/*
 * Maps drawable resource names to the integer IDs passed to Android drawable and background
 * lookups; each value lies under the 0x7f08 prefix, so app_back 2131230841 is 0x7f080079, entry
 * 121.
 */
package com.lorlavo.yst;

/**
 * Only static fields and declared abstract, so it is never instantiated and callers read IDs
 * directly. The fields are not final, so javac does not fold them into callers as constants, and
 * they cannot serve as switch case labels.
 */
public abstract class R$drawable {
  public static int app_back = 2131230841;
  
  public static int app_logo = 2131230842;
  
  public static int bg_line_bottom = 2131230847;
  
  public static int bt_record_selector = 2131230881;
  
  public static int cell_focus = 2131230909;
  
  public static int cell_holder_4 = 2131230913;
  
  /**
   * cm_free, cm_member and cm_single hold consecutive IDs 2131230920 to 2131230922 because their
   * names sort next to each other.
   */
  public static int cm_free = 2131230920;
  
  public static int cm_member = 2131230921;
  
  public static int cm_single = 2131230922;
  
  public static int cursor = 2131230923;
  
  public static int detail_collect_selector = 2131230930;
  
  public static int detail_collected_selector = 2131230931;
  
  public static int detail_vip_selector = 2131230935;
  
  public static int detail_xf_selector = 2131230936;
  
  public static int holder_cate = 2131231019;
  
  public static int holder_topic = 2131231020;
  
  public static int ic_arrow_down = 2131231028;
  
  public static int ic_arrow_up = 2131231029;
  
  public static int ic_buy_btn = 2131231033;
  
  public static int ic_grey_bg = 2131231074;
  
  public static int ic_playing = 2131231105;
  
  public static int ic_user_icon = 2131231132;
  
  public static int ic_vip_btn = 2131231139;
  
  public static int juji_bg_9 = 2131231156;
  
  public static int list_tab_selected = 2131231161;
  
  public static int player_loading = 2131231248;
  
  public static int player_menu_cat_selected = 2131231251;
  
  public static int player_menu_episode_index = 2131231256;
  
  public static int player_menu_pixel_no = 2131231258;
  
  public static int player_menu_pixel_yes = 2131231259;
  
  public static int playing_white = 2131231266;
  
  public static int score_bg = 2131231271;
  
  public static int search_light = 2131231279;
  
  public static int search_no_cache = 2131231280;
  
  public static int search_no_net = 2131231281;
  
  public static int tab_bg_selector = 2131231286;
  
  public static int user_history_holder = 2131231292;
  
}
