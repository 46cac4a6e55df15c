/*
 * Maps layout resource names to the integer IDs handed to Android inflation calls such as
 * setContentView or LayoutInflater.inflate; all values share the 0x7f0d prefix, so activity_about
 * 2131558428 is 0x7f0d001c.
 */
package com.lorlavo.yst;

/**
 * Holds no instance state and is read only statically. Since the fields are not final, each read
 * goes through the field rather than a folded constant.
 */
public abstract class R$layout {
  public static int activity_about = 2131558428;
  
  public static int activity_category = 2131558429;
  
  public static int activity_check_player = 2131558430;
  
  public static int activity_details = 2131558431;
  
  public static int activity_expense = 2131558432;
  
  public static int activity_feedback = 2131558433;
  
  public static int activity_home = 2131558434;
  
  public static int activity_login = 2131558435;
  
  public static int activity_order = 2131558436;
  
  public static int activity_payment = 2131558437;
  
  public static int activity_play_setting = 2131558438;
  
  public static int activity_record = 2131558440;
  
  public static int activity_search = 2131558441;
  
  public static int activity_single_pay = 2131558442;
  
  public static int activity_splash = 2131558443;
  
  public static int activity_topic = 2131558444;
  
  public static int activity_user = 2131558445;
  
  public static int activity_web_view = 2131558446;
  
  /**
   * detail_episode_index 2131558463 (0x7f0d003f) starts the names after the activity_ block;
   * values follow the names' character order, so activity_web_view (2131558446) precedes it.
   */
  public static int detail_episode_index = 2131558463;
  
  public static int dialog_auth = 2131558464;
  
  public static int dialog_common = 2131558465;
  
  public static int dialog_delete_all_record = 2131558466;
  
  public static int dialog_delete_record = 2131558467;
  
  public static int dialog_pay_success = 2131558468;
  
  public static int dialog_privacy = 2131558469;
  
  public static int dialog_retain = 2131558470;
  
  public static int dialog_update = 2131558471;
  
  public static int edit_verify_code = 2131558472;
  
  public static int episode_item = 2131558473;
  
  public static int home_default_view = 2131558485;
  
  public static int home_page_cell = 2131558486;
  
  /**
   * home_page_type_1 through home_page_type_7 run consecutively from 2131558487 to 2131558493, so
   * home_page_type_1 + (n - 1) equals home_page_type_n for n from 1 to 7. Indexing by that offset
   * depends on the seven names staying adjacent in sort order.
   */
  public static int home_page_type_1 = 2131558487;
  
  public static int home_page_type_2 = 2131558488;
  
  public static int home_page_type_3 = 2131558489;
  
  public static int home_page_type_4 = 2131558490;
  
  public static int home_page_type_5 = 2131558491;
  
  public static int home_page_type_6 = 2131558492;
  
  public static int home_page_type_7 = 2131558493;
  
  public static int item_collect = 2131558496;
  
  public static int item_expense = 2131558497;
  
  public static int item_format_view = 2131558498;
  
  public static int item_key_board = 2131558499;
  
  public static int item_record_buyed = 2131558500;
  
  public static int item_search = 2131558501;
  
  public static int item_single_order = 2131558502;
  
  public static int item_tv_letters = 2131558503;
  
  public static int item_user_history = 2131558504;
  
  public static int layout_cate_item = 2131558505;
  
  public static int layout_controller_view = 2131558506;
  
  public static int layout_exo_view = 2131558507;
  
  public static int layout_h_topic_item = 2131558508;
  
  public static int layout_keyboard = 2131558509;
  
  public static int layout_loading = 2131558510;
  
  public static int layout_media_view = 2131558511;
  
  public static int layout_menu_tab = 2131558512;
  
  public static int layout_player_menu_episode = 2131558513;
  
  public static int layout_player_menu_episode_index = 2131558514;
  
  public static int layout_player_menu_view = 2131558515;
  
  public static int layout_player_start = 2131558516;
  
  public static int layout_recommend_item = 2131558517;
  
  public static int layout_shi_kan = 2131558518;
  
  public static int layout_v_topic_item = 2131558519;
  
  public static int layout_vip_item = 2131558520;
  
  /**
   * logout_layout, the last field, is 2131558521 = 0x7f0d0079, entry 121, so entries here span 28
   * to 121.
   */
  public static int logout_layout = 2131558521;
  
}
