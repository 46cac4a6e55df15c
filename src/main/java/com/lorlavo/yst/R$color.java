/*
 * Maps color resource names to the integer IDs that Android color lookups take; every value shares
 * the 0x7f06 prefix, so black 2131099681 is 0x7f060021, entry 33.
 */
package com.lorlavo.yst;

public abstract class R$color {
  public static int black = 2131099681;
  
  public static int detail_text_focus_color = 2131099740;
  
  public static int episode_index_color = 2131099745;
  
  public static int text_C9 = 2131100450;
  
  public static int text_bf = 2131100452;
  
  public static int text_color_yellow = 2131100454;
  
  public static int translucent = 2131100457;
  
  public static int transparent = 2131100458;
  
  public static int white = 2131100461;
  
}
