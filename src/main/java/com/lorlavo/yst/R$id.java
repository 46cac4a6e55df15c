/*
 * Maps view ID names to the integers that layouts give views and that findViewById takes to fetch
 * them back; every value carries the 0x7f0a prefix, so bt_cancel 2131361894 is 0x7f0a0066, entry
 * 102. Values rise strictly in the names' character order, which keeps each ID here distinct. The
 * differing type byte keeps these apart from the layout, string and drawable IDs in the sibling
 * classes.
 */
package com.lorlavo.yst;

/**
 * Read only through its static fields. Because they are not final, code that branches on a clicked
 * view's ID must compare with if statements: a case label needs a constant expression, and these
 * fields are not one.
 */
public abstract class R$id {
  public static int bt_cancel = 2131361894;
  
  public static int bt_check = 2131361895;
  
  public static int bt_child_privacy = 2131361896;
  
  /**
   * bt_confirm (2131361897) and btn_confirm (2131361923) are unrelated IDs; a view declared with
   * one is not returned when looking up the other, and findViewById yields null instead.
   */
  public static int bt_confirm = 2131361897;
  
  public static int bt_delete = 2131361898;
  
  public static int bt_empty = 2131361899;
  
  public static int bt_history = 2131361900;
  
  public static int bt_login = 2131361901;
  
  public static int bt_logout = 2131361902;
  
  public static int bt_main_page = 2131361903;
  
  public static int bt_no = 2131361904;
  
  public static int bt_order = 2131361905;
  
  public static int bt_privacy = 2131361906;
  
  public static int bt_record_collect = 2131361907;
  
  /**
   * bt_record_collect, bt_record_history and bt_record_single take 2131361907 to 2131361909,
   * ordered by their suffixes.
   */
  public static int bt_record_history = 2131361908;
  
  public static int bt_record_single = 2131361909;
  
  public static int bt_recover = 2131361910;
  
  public static int bt_refuse = 2131361911;
  
  public static int bt_search = 2131361912;
  
  public static int bt_service = 2131361913;
  
  public static int bt_share_list = 2131361914;
  
  public static int bt_start_check = 2131361915;
  
  public static int bt_third_sdk = 2131361916;
  
  public static int bt_user_center = 2131361917;
  
  public static int bt_user_info_list = 2131361918;
  
  public static int bt_vip = 2131361919;
  
  /**
   * bt_yes (2131361920) is followed directly by btn_agree (2131361921). The underscore in bt_
   * sorts below the n of btn, so every bt_ name takes a lower ID than every btn_ name.
   */
  public static int bt_yes = 2131361920;
  
  public static int btn_agree = 2131361921;
  
  public static int btn_buy_member = 2131361922;
  
  public static int btn_confirm = 2131361923;
  
  public static int btn_detail_collect = 2131361924;
  
  public static int btn_detail_full = 2131361925;
  
  public static int btn_detail_member = 2131361926;
  
  public static int btn_exit = 2131361927;
  
  public static int btn_refuse = 2131361928;
  
  public static int btn_retain = 2131361929;
  
  public static int buffering_loading = 2131361930;
  
  public static int category_title = 2131361937;
  
  public static int cell_corner_mark = 2131361938;
  
  public static int cell_icon = 2131361939;
  
  public static int cell_poster = 2131361940;
  
  public static int cell_title = 2131361941;
  
  public static int cons_item_search = 2131361962;
  
  public static int dialog_common_content = 2131361990;
  
  public static int dialog_common_ok = 2131361991;
  
  public static int dialog_common_rl = 2131361992;
  
  public static int edt_letters_search = 2131362018;
  
  public static int episode_index_layout = 2131362026;
  
  public static int et_phone = 2131362028;
  
  public static int et_verify_code = 2131362029;
  
  public static int exception_pic = 2131362030;
  
  public static int exo_player = 2131362063;
  
  /**
   * exo_player (2131362063) and exo_view (2131362081) are 18 apart. A lookup matches only the
   * exact int, so asking a hierarchy for exo_view finds nothing where the view was given
   * exo_player.
   */
  public static int exo_view = 2131362081;
  
  public static int expense_ll = 2131362085;
  
  public static int expense_ll_title = 2131362086;
  
  public static int expense_rl = 2131362087;
  
  public static int expense_tv_title = 2131362088;
  
  public static int expense_tv_type = 2131362089;
  
  public static int fl_cell_title = 2131362104;
  
  public static int fl_detail_video = 2131362105;
  
  public static int fl_item_record_buy = 2131362106;
  
  public static int fl_loading = 2131362107;
  
  public static int fl_name = 2131362108;
  
  public static int gv_key_bord = 2131362124;
  
  public static int home_rv = 2131362130;
  
  public static int hsv_episode_index = 2131362134;
  
  public static int img_code_search = 2131362141;
  
  public static int img_no_net_search = 2131362142;
  
  public static int img_topic_div = 2131362143;
  
  /**
   * The six item_delete_ IDs run 2131362152 to 2131362157: all_tv sorts before bt_del_all because
   * a precedes b, and dlg_tv comes last.
   */
  public static int item_delete_all_tv = 2131362152;
  
  public static int item_delete_bt_del_all = 2131362153;
  
  public static int item_delete_bt_del_cancel = 2131362154;
  
  public static int item_delete_bt_del_confirm = 2131362155;
  
  public static int item_delete_bt_del_one = 2131362156;
  
  public static int item_delete_dlg_tv = 2131362157;
  
  public static int item_record_buy_iv_cover = 2131362158;
  
  public static int item_record_buy_name = 2131362159;
  
  /**
   * Digits sort before letters, so iv_4k_default and iv_8k_default (2131362161, 2131362162) open
   * the iv_ block ahead of iv_about (2131362163).
   */
  public static int iv_4k_default = 2131362161;
  
  public static int iv_8k_default = 2131362162;
  
  public static int iv_about = 2131362163;
  
  public static int iv_all_history = 2131362164;
  
  public static int iv_arrow = 2131362165;
  
  public static int iv_bg = 2131362166;
  
  public static int iv_code = 2131362167;
  
  public static int iv_corner_mark = 2131362168;
  
  public static int iv_custom_default = 2131362169;
  
  public static int iv_data_error = 2131362170;
  
  public static int iv_detail_back = 2131362171;
  
  public static int iv_f_exchange = 2131362172;
  
  public static int iv_feedback = 2131362173;
  
  public static int iv_h264_default = 2131362174;
  
  public static int iv_h265_default = 2131362175;
  
  public static int iv_hdr_default = 2131362176;
  
  public static int iv_index = 2131362177;
  
  public static int iv_item_free = 2131362178;
  
  public static int iv_item_record_buy_poster = 2131362179;
  
  public static int iv_jump = 2131362180;
  
  public static int iv_loading = 2131362181;
  
  public static int iv_my_collect = 2131362182;
  
  public static int iv_nothing = 2131362183;
  
  public static int iv_open_vip = 2131362184;
  
  public static int iv_order_info = 2131362185;
  
  public static int iv_order_mark = 2131362186;
  
  public static int iv_pay_code = 2131362187;
  
  public static int iv_play = 2131362188;
  
  public static int iv_play_setting = 2131362189;
  
  public static int iv_poster = 2131362190;
  
  public static int iv_retain = 2131362191;
  
  public static int iv_sdr_default = 2131362192;
  
  public static int iv_select_box = 2131362193;
  
  public static int iv_share_info = 2131362194;
  
  public static int iv_single_poster = 2131362195;
  
  public static int iv_small = 2131362196;
  
  public static int iv_system_default = 2131362197;
  
  public static int iv_user_history_poster = 2131362198;
  
  public static int iv_user_icon = 2131362199;
  
  public static int iv_user_info = 2131362200;
  
  public static int key_bord_view = 2131362203;
  
  public static int ll_4k_view = 2131362214;
  
  public static int ll_8k_view = 2131362215;
  
  public static int ll_bottom_view = 2131362216;
  
  public static int ll_center_search = 2131362217;
  
  public static int ll_check_view = 2131362218;
  
  public static int ll_content = 2131362220;
  
  public static int ll_detail_btn = 2131362221;
  
  public static int ll_detail_total = 2131362222;
  
  public static int ll_episode = 2131362223;
  
  public static int ll_episode_index = 2131362224;
  
  public static int ll_full_tips = 2131362225;
  
  public static int ll_history = 2131362226;
  
  public static int ll_item = 2131362227;
  
  public static int ll_juji = 2131362228;
  
  public static int ll_left = 2131362229;
  
  public static int ll_left_search = 2131362230;
  
  public static int ll_login = 2131362231;
  
  public static int ll_name = 2131362232;
  
  public static int ll_no_net_search = 2131362233;
  
  public static int ll_recommend = 2131362234;
  
  public static int ll_recommend_score = 2131362235;
  
  public static int ll_right_search = 2131362236;
  
  public static int ll_score = 2131362238;
  
  public static int ll_search = 2131362239;
  
  public static int ll_splash_time = 2131362240;
  
  public static int ll_top_bt = 2131362241;
  
  public static int ll_top_button = 2131362242;
  
  public static int ll_tv = 2131362243;
  
  public static int ll_unsearched = 2131362244;
  
  public static int ll_yst_logo = 2131362245;
  
  public static int lv_expense = 2131362246;
  
  public static int mac_ip = 2131362248;
  
  public static int main_ll_top = 2131362250;
  
  public static int main_title_logo = 2131362251;
  
  public static int main_title_time = 2131362252;
  
  public static int media_player = 2131362280;
  
  public static int media_view = 2131362281;
  
  public static int no_recommend_tip = 2131362329;
  
  public static int pb = 2131362367;
  
  public static int player_controller = 2131362371;
  
  /**
   * player_controller (2131362371) sorts before its four player_controller_ children, which take
   * 2131362372 to 2131362375; a name that is a prefix of another always sorts first.
   */
  public static int player_controller_current = 2131362372;
  
  public static int player_controller_icon = 2131362373;
  
  public static int player_controller_seekbar = 2131362374;
  
  public static int player_controller_total = 2131362375;
  
  /**
   * player_menu (2131362378) is a prefix of every player_menu_ name below it and so takes a lower
   * ID than all of them.
   */
  public static int player_menu = 2131362378;
  
  /**
   * player_menu_episode_index_frame and player_menu_episode_index_tv (2131362379, 2131362380) come
   * before the item_ names because n precedes t in index versus item.
   */
  public static int player_menu_episode_index_frame = 2131362379;
  
  public static int player_menu_episode_index_tv = 2131362380;
  
  /**
   * The four player_menu_episode_item_ IDs sort ahead of player_menu_episode_title (2131362386)
   * because i precedes t, and player_menu_episode_tv (2131362387) follows title since i precedes
   * v.
   */
  public static int player_menu_episode_item_desc = 2131362381;
  
  public static int player_menu_episode_item_free = 2131362382;
  
  public static int player_menu_episode_item_num = 2131362383;
  
  public static int player_menu_episode_item_wave = 2131362385;
  
  public static int player_menu_episode_title = 2131362386;
  
  public static int player_menu_episode_tv = 2131362387;
  
  public static int player_menu_pixel_tv = 2131362388;
  
  public static int player_title = 2131362389;
  
  public static int progress = 2131362394;
  
  public static int progress_bar = 2131362395;
  
  public static int rate = 2131362399;
  
  public static int record_rl_menu = 2131362401;
  
  public static int record_rv = 2131362402;
  
  public static int record_title = 2131362403;
  
  public static int record_tv_edit = 2131362404;
  
  public static int record_tv_empty = 2131362405;
  
  public static int rl_commend_item = 2131362413;
  
  public static int rl_detail_series_desc = 2131362414;
  
  public static int rl_info = 2131362415;
  
  public static int rl_item_record_buy = 2131362416;
  
  public static int rl_item_record_buy_buy = 2131362417;
  
  public static int rl_no_history = 2131362418;
  
  public static int rl_no_single = 2131362419;
  
  public static int rl_num = 2131362420;
  
  public static int rl_pay = 2131362421;
  
  public static int rl_pay_view = 2131362422;
  
  public static int rl_right = 2131362424;
  
  public static int rl_show_all = 2131362425;
  
  public static int rl_user_history = 2131362427;
  
  public static int rl_vip = 2131362428;
  
  /**
   * The thirteen rv_ IDs form an unbroken run from rv_category (2131362432) to rv_vertical_search
   * (2131362444), one per consecutive name.
   */
  public static int rv_category = 2131362432;
  
  public static int rv_detail_recommend = 2131362433;
  
  public static int rv_episode = 2131362434;
  
  public static int rv_episode_item = 2131362435;
  
  public static int rv_format = 2131362436;
  
  public static int rv_history = 2131362437;
  
  public static int rv_hot_search = 2131362438;
  
  public static int rv_letters_search = 2131362439;
  
  public static int rv_menu = 2131362440;
  
  public static int rv_product = 2131362441;
  
  public static int rv_single = 2131362442;
  
  public static int rv_topic = 2131362443;
  
  public static int rv_vertical_search = 2131362444;
  
  public static int sb_user_history = 2131362448;
  
  public static int sc_view = 2131362449;
  
  public static int sdk_brand_model = 2131362457;
  
  public static int search_light = 2131362464;
  
  public static int splash_bg = 2131362490;
  
  public static int splash_video = 2131362491;
  
  public static int start_loading = 2131362506;
  
  public static int sv_episode_index = 2131362516;
  
  public static int try_see = 2131362568;
  
  /**
   * tv_4k_desc, tv_4k_name, tv_8k_desc and tv_8k_name (2131362569 to 2131362572) come first among
   * the tv_ names, since digits sort below letters.
   */
  public static int tv_4k_desc = 2131362569;
  
  public static int tv_4k_name = 2131362570;
  
  public static int tv_8k_desc = 2131362571;
  
  public static int tv_8k_name = 2131362572;
  
  public static int tv_app_number = 2131362573;
  
  public static int tv_case_number = 2131362575;
  
  public static int tv_child_privacy = 2131362576;
  
  public static int tv_content_provider = 2131362577;
  
  public static int tv_cur_version = 2131362578;
  
  public static int tv_current_price = 2131362579;
  
  public static int tv_custom_play = 2131362580;
  
  public static int tv_delay_time = 2131362581;
  
  public static int tv_desc = 2131362582;
  
  /**
   * The tv_detail_ IDs form an unbroken run of eighteen values, from tv_detail_accesser
   * (2131362583) to tv_detail_year (2131362600).
   */
  public static int tv_detail_accesser = 2131362583;
  
  public static int tv_detail_actor = 2131362584;
  
  public static int tv_detail_all_desc = 2131362585;
  
  public static int tv_detail_charactername = 2131362586;
  
  public static int tv_detail_class = 2131362587;
  
  public static int tv_detail_compere = 2131362588;
  
  public static int tv_detail_director = 2131362589;
  
  public static int tv_detail_dub = 2131362590;
  
  public static int tv_detail_duration = 2131362591;
  
  public static int tv_detail_gust = 2131362592;
  
  /**
   * Uppercase sorts before lowercase, so tv_detail_mainSpeak (2131362593) takes the ID just below
   * tv_detail_mainfigure (2131362594), even though f precedes s alphabetically.
   */
  public static int tv_detail_mainSpeak = 2131362593;
  
  public static int tv_detail_mainfigure = 2131362594;
  
  public static int tv_detail_performer = 2131362595;
  
  public static int tv_detail_region = 2131362596;
  
  public static int tv_detail_score = 2131362597;
  
  public static int tv_detail_series_desc = 2131362598;
  
  public static int tv_detail_series_name = 2131362599;
  
  public static int tv_detail_year = 2131362600;
  
  public static int tv_episode = 2131362601;
  
  public static int tv_episode_desc = 2131362602;
  
  public static int tv_episode_index = 2131362603;
  
  public static int tv_episode_name = 2131362604;
  
  public static int tv_episode_num = 2131362605;
  
  public static int tv_f_desc = 2131362606;
  
  public static int tv_format = 2131362607;
  
  public static int tv_guid = 2131362608;
  
  public static int tv_h264 = 2131362609;
  
  public static int tv_h265 = 2131362610;
  
  public static int tv_hdr = 2131362611;
  
  public static int tv_icp = 2131362612;
  
  public static int tv_icp_code = 2131362613;
  
  public static int tv_index = 2131362614;
  
  public static int tv_item_record_buy_buy_time = 2131362615;
  
  public static int tv_item_record_buy_out_data = 2131362616;
  
  public static int tv_ji = 2131362617;
  
  public static int tv_juji = 2131362618;
  
  public static int tv_keys = 2131362619;
  
  /**
   * tv_name (2131362622) is one below tv_name_item_search (2131362623), the shorter name sorting
   * first, just as progress and progress_bar hold 2131362394 and 2131362395.
   */
  public static int tv_name = 2131362622;
  
  public static int tv_name_item_search = 2131362623;
  
  public static int tv_no_net_search = 2131362624;
  
  public static int tv_no_tip = 2131362625;
  
  /**
   * tv_no_net_search and tv_no_tip (2131362624, 2131362625) precede tv_nohistory_hint (2131362626)
   * because the underscore after no sorts below h; tv_not_net_search (2131362627) follows, since t
   * is above h.
   */
  public static int tv_nohistory_hint = 2131362626;
  
  public static int tv_not_net_search = 2131362627;
  
  public static int tv_now_price = 2131362628;
  
  public static int tv_old_price = 2131362629;
  
  public static int tv_order_detail = 2131362630;
  
  public static int tv_original_price = 2131362631;
  
  public static int tv_pay_desc = 2131362632;
  
  public static int tv_pay_number = 2131362633;
  
  public static int tv_pay_type = 2131362634;
  
  public static int tv_payee = 2131362635;
  
  public static int tv_price = 2131362636;
  
  public static int tv_privacy = 2131362637;
  
  public static int tv_privacy_desc = 2131362638;
  
  public static int tv_prompt = 2131362639;
  
  public static int tv_score = 2131362640;
  
  /**
   * tv_sdk (2131362641) precedes tv_sdr (2131362642) because k sorts below r. Swapping the two in
   * a lookup still compiles, as both are plain ints, but it reaches the other view.
   */
  public static int tv_sdk = 2131362641;
  
  public static int tv_sdr = 2131362642;
  
  public static int tv_service = 2131362643;
  
  public static int tv_service_phone = 2131362644;
  
  public static int tv_show_time = 2131362645;
  
  public static int tv_snm_account = 2131362646;
  
  public static int tv_start_speed = 2131362647;
  
  public static int tv_start_title = 2131362648;
  
  public static int tv_system_play = 2131362649;
  
  public static int tv_time = 2131362650;
  
  public static int tv_title = 2131362651;
  
  public static int tv_title_center_search = 2131362652;
  
  public static int tv_title_search = 2131362653;
  
  public static int tv_total = 2131362654;
  
  public static int tv_try_see = 2131362655;
  
  public static int tv_type_item_search = 2131362656;
  
  public static int tv_uid = 2131362657;
  
  public static int tv_unit = 2131362658;
  
  public static int tv_update = 2131362659;
  
  public static int tv_user_phone = 2131362660;
  
  public static int tv_verify_code = 2131362661;
  
  public static int tv_vip_desc = 2131362662;
  
  public static int tv_vip_time = 2131362663;
  
  public static int tv_vip_type = 2131362664;
  
  /**
   * The type_N_cell_ IDs form one unbroken run of 34 values, from type_1_cell_1 (2131362665) to
   * type_7_cell_9 (2131362698). Within a group the cell number adds to the first ID, e.g.
   * type_5_cell_1 + 3 = 2131362678 + 3 = 2131362681 = type_5_cell_4. Code that computes a cell ID
   * by offset relies on this adjacency.
   */
  public static int type_1_cell_1 = 2131362665;
  
  public static int type_2_cell_1 = 2131362666;
  
  public static int type_2_cell_2 = 2131362667;
  
  public static int type_2_cell_3 = 2131362668;
  
  public static int type_3_cell_1 = 2131362669;
  
  public static int type_3_cell_2 = 2131362670;
  
  public static int type_3_cell_3 = 2131362671;
  
  /**
   * The four type_4_cell_1_ names share the prefix type_4_cell_1 and so all sort before
   * type_4_cell_2, taking 2131362672 to 2131362675 ahead of 2131362676.
   */
  public static int type_4_cell_1_1 = 2131362672;
  
  public static int type_4_cell_1_2 = 2131362673;
  
  public static int type_4_cell_1_3 = 2131362674;
  
  public static int type_4_cell_1_4 = 2131362675;
  
  public static int type_4_cell_2 = 2131362676;
  
  public static int type_4_cell_3 = 2131362677;
  
  public static int type_5_cell_1 = 2131362678;
  
  public static int type_5_cell_2 = 2131362679;
  
  public static int type_5_cell_3 = 2131362680;
  
  public static int type_5_cell_4 = 2131362681;
  
  public static int type_5_cell_5 = 2131362682;
  
  public static int type_5_cell_6 = 2131362683;
  
  public static int type_6_cell_1 = 2131362684;
  
  public static int type_6_cell_2 = 2131362685;
  
  public static int type_6_cell_3 = 2131362686;
  
  public static int type_6_cell_4 = 2131362687;
  
  public static int type_6_cell_5 = 2131362688;
  
  public static int type_6_cell_6 = 2131362689;
  
  public static int type_7_cell_1 = 2131362690;
  
  public static int type_7_cell_2 = 2131362691;
  
  public static int type_7_cell_3 = 2131362692;
  
  public static int type_7_cell_4 = 2131362693;
  
  public static int type_7_cell_5 = 2131362694;
  
  public static int type_7_cell_6 = 2131362695;
  
  public static int type_7_cell_7 = 2131362696;
  
  public static int type_7_cell_8 = 2131362697;
  
  public static int type_7_cell_9 = 2131362698;
  
  /**
   * update_dialog_cancel, msg, ok and title hold 2131362703 to 2131362706, ordered by the suffix
   * after update_dialog_.
   */
  public static int update_dialog_cancel = 2131362703;
  
  public static int update_dialog_msg = 2131362704;
  
  public static int update_dialog_ok = 2131362705;
  
  public static int update_dialog_title = 2131362706;
  
  /**
   * The user_history views are spread across iv_, rl_, sb_ and user_ names (2131362198,
   * 2131362427, 2131362448, 2131362708), since ordering follows the whole name rather than any
   * shared word.
   */
  public static int user_history_name = 2131362708;
  
  /**
   * v_edit_codeNum (2131362709) sorts before v_img_code0 because e precedes i.
   */
  public static int v_edit_codeNum = 2131362709;
  
  /**
   * Digit suffixes make v_img_code0 to v_img_code5 consecutive, so v_img_code0 + i gives the i-th
   * one for i from 0 to 5 (2131362710 + 3 = 2131362713 = v_img_code3). At i = 6 the sum lands on
   * v_ll_codeMain (2131362716), and beyond that on the v_tv_code IDs.
   */
  public static int v_img_code0 = 2131362710;
  
  public static int v_img_code1 = 2131362711;
  
  public static int v_img_code2 = 2131362712;
  
  public static int v_img_code3 = 2131362713;
  
  public static int v_img_code4 = 2131362714;
  
  public static int v_img_code5 = 2131362715;
  
  public static int v_ll_codeMain = 2131362716;
  
  /**
   * v_tv_code0 to v_tv_code5 run 2131362717 to 2131362722, exactly 7 above the matching v_img_code
   * entry, e.g. v_tv_code2 2131362719 against v_img_code2 2131362712.
   */
  public static int v_tv_code0 = 2131362717;
  
  public static int v_tv_code1 = 2131362718;
  
  public static int v_tv_code2 = 2131362719;
  
  public static int v_tv_code3 = 2131362720;
  
  public static int v_tv_code4 = 2131362721;
  
  public static int v_tv_code5 = 2131362722;
  
  /**
   * version_spId_hardware (2131362723) comes right after v_tv_code5 because the underscore in v_
   * sorts below the e of version.
   */
  public static int version_spId_hardware = 2131362723;
  
  /**
   * web_view, the last field, is 2131362735 = 0x7f0a03af, entry 943, so the entries in this class
   * run from 102 to 943.
   */
  public static int web_view = 2131362735;
  
}
