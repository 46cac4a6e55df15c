/*
 * Maps dimension resource names to the integer IDs used for Android dimension lookups, all under
 * the 0x7f07 prefix; px1016 2131166034 is 0x7f070352.
 */
package com.lorlavo.yst;

public abstract class R$dimen {
  public static int px1016 = 2131166034;
  
  public static int px1080 = 2131166105;
  
  public static int px1100 = 2131166128;
  
  public static int px1160 = 2131166194;
  
  /**
   * Values rise with the names' character order, not their digits: px120 (2131166238) sorts after
   * px1160 and before px1356 because at the fourth character '2' follows '1' and precedes '3'.
   */
  public static int px120 = 2131166238;
  
  public static int px1356 = 2131166411;
  
  public static int px148 = 2131166548;
  
  public static int px1786 = 2131166888;
  
  public static int px240 = 2131167571;
  
  public static int px40 = 2131169189;
  
  public static int px536 = 2131169340;
  
  public static int px560 = 2131169367;
  
  public static int px6 = 2131169410;
  
  public static int px600 = 2131169412;
  
  public static int px64 = 2131169455;
  
  public static int px8 = 2131169632;
  
  public static int px800 = 2131169634;
  
  public static int px846 = 2131169684;
  
  public static int px910 = 2131169756;
  
}
