/*
 * Maps the two style resource names to their integer IDs, both under the 0x7f11 prefix
 * (Dialog_Fullscreen 2131820835 is 0x7f110123).
 */
package com.lorlavo.yst;

public abstract class R$style {
  public static int Dialog_Fullscreen = 2131820835;
  
  public static int Theme_Transparent = 2131821326;
  
}
