/*
 * Maps string resource names to the integer IDs that Android text lookups such as getString or
 * setText take; every value carries the 0x7f10 prefix, so after_purchase 2131755037 is 0x7f10001d,
 * entry 29.
 */
package com.lorlavo.yst;

/**
 * Abstract and holding only fields, so IDs are read statically. Because the fields are not final,
 * a switch over these values will not compile, and comparisons must use if statements.
 */
public abstract class R$string {
  public static int after_purchase = 2131755037;
  
  public static int be_the_speaker = 2131755043;
  
  /**
   * Every ID is a bare int, so passing a value from another resource class to a string lookup
   * still compiles. Only the type byte (0x10 here, 0x0a for view IDs) tells them apart at runtime.
   */
  public static int brand = 2131755050;
  
  public static int buffering_progress = 2131755051;
  
  public static int change_solve_unusual = 2131755060;
  
  public static int check_completed = 2131755064;
  
  public static int code_sent = 2131755066;
  
  public static int collect_film = 2131755068;
  
  public static int collection = 2131755069;
  
  public static int complete_set = 2131755070;
  
  public static int content_open_member = 2131755073;
  
  public static int content_provider = 2131755074;
  
  public static int cpu = 2131755076;
  
  public static int current_play_format = 2131755077;
  
  public static int current_version = 2131755078;
  
  public static int data_load_failed = 2131755080;
  
  public static int delete_all = 2131755082;
  
  public static int delete_all_collection_records = 2131755083;
  
  public static int delete_all_history_records = 2131755084;
  
  public static int delete_all_purchased_records = 2131755085;
  
  public static int delete_collection_record = 2131755086;
  
  public static int delete_history = 2131755087;
  
  public static int delete_history_record = 2131755088;
  
  public static int delete_purchased_record = 2131755089;
  
  public static int device_not_support_format = 2131755092;
  
  public static int director = 2131755093;
  
  public static int distinguished_guest = 2131755094;
  
  public static int dubbing = 2131755095;
  
  public static int exceed_reenter = 2131755103;
  
  /**
   * exo_4k_h264 (2131755104) and exo_4k_h265 (2131755105) are adjacent, while media_4k_h265
   * (2131755234) sits much later because values follow name order.
   */
  public static int exo_4k_h264 = 2131755104;
  
  public static int exo_4k_h265 = 2131755105;
  
  /**
   * expire (2131755160) and expired (2131755161) are separate resources despite the shared stem.
   * Passing one for the other compiles without error, since both are plain ints.
   */
  public static int expire = 2131755160;
  
  public static int expired = 2131755161;
  
  public static int full_period = 2131755166;
  
  public static int guid = 2131755167;
  
  public static int host = 2131755174;
  
  public static int hours_minutes = 2131755175;
  
  public static int identifying_code = 2131755177;
  
  public static int interviewee = 2131755178;
  
  public static int ip = 2131755179;
  
  public static int it_know = 2131755180;
  
  public static int key_man = 2131755182;
  
  public static int level_name_expire = 2131755184;
  
  public static int level_name_time = 2131755185;
  
  public static int license_account = 2131755186;
  
  public static int like_film = 2131755187;
  
  public static int login_sync_history = 2131755191;
  
  public static int mac = 2131755210;
  
  public static int media_4k_h265 = 2131755234;
  
  public static int member_program = 2131755236;
  
  public static int minute = 2131755238;
  
  public static int model = 2131755239;
  
  public static int msg_bug_or_exchange = 2131755241;
  
  public static int msg_preview_buy = 2131755242;
  
  public static int msg_preview_open_vip = 2131755243;
  
  public static int net_awesome_try_again = 2131755308;
  
  /**
   * net_error (2131755309) and net_error_tips (2131755310) differ by one: a name that is a prefix
   * of another sorts first, so the shorter name gets the lower ID.
   */
  public static int net_error = 2131755309;
  
  public static int net_error_tips = 2131755310;
  
  public static int new_version_found = 2131755311;
  
  public static int no_consumption_record = 2131755314;
  
  public static int no_history_record = 2131755315;
  
  public static int not_loading = 2131755317;
  
  public static int not_open_member = 2131755318;
  
  public static int offline_tips = 2131755319;
  
  public static int original_price_yuan = 2131755325;
  
  public static int os_android = 2131755326;
  
  public static int paid_programs = 2131755327;
  
  public static int payee = 2131755335;
  
  public static int performer = 2131755337;
  
  public static int phone_format_error = 2131755338;
  
  public static int play_failed_change_format = 2131755340;
  
  public static int play_url_empty = 2131755341;
  
  public static int please_search_movies = 2131755347;
  
  public static int popular_recommendation = 2131755348;
  
  public static int program_be_launched = 2131755352;
  
  public static int program_purchase = 2131755353;
  
  public static int purchase_film = 2131755355;
  
  public static int record_number = 2131755362;
  
  public static int retrieve_again = 2131755365;
  
  public static int role = 2131755368;
  
  public static int service_numbers = 2131755379;
  
  public static int soft_update_no = 2131755384;
  
  public static int spid = 2131755387;
  
  public static int stage = 2131755388;
  
  public static int title_episode = 2131755393;
  
  public static int title_term = 2131755394;
  
  public static int to_star = 2131755395;
  
  public static int try_see_end = 2131755397;
  
  public static int uid = 2131755402;
  
  public static int update_prefix = 2131755403;
  
  public static int update_to = 2131755404;
  
  public static int version = 2131755407;
  
  public static int you_looking = 2131755418;
  
  /**
   * yst_play_auth_fail, the last field, is 2131755421 = 0x7f10019d, entry 413, the highest string
   * entry here.
   */
  public static int yst_play_auth_fail = 2131755421;
  
}
