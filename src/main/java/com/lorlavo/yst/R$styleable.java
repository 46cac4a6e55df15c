/*
 * Holds attribute ID arrays for custom views, plus index constants into them. A view passes an
 * array to obtainStyledAttributes and reads the returned TypedArray at the matching index, so
 * RadiusProgress_radius = 2 reads attribute 2130969526.
 */
package com.lorlavo.yst;

public abstract class R$styleable {
  public static int RadiusProgress_bgColor = 0;
  
  public static int RadiusProgress_progressColor = 1;
  
  public static int RadiusProgress_radius = 2;
  
  public static int RadiusProgress_thumb_src = 3;
  
  public static int VerificationCodeEditText_codeCursorHeight = 0;
  
  public static int VerificationCodeEditText_codeCursorImg = 1;
  
  public static int VerificationCodeEditText_codeTextBackground = 2;
  
  public static int VerificationCodeEditText_codeTextColor = 3;
  
  public static int VerificationCodeEditText_codeTextSize = 4;
  
  /**
   * Only positions 2 to 4 of the seven-entry mainCell array have names here; index 2 maps to
   * 2130969508.
   */
  public static int mainCell_poster = 2;
  
  public static int mainCell_poster_height = 3;
  
  public static int mainCell_poster_width = 4;
  
  public static int[] RadiusProgress = { 2130968700, 2130969518, 2130969526, 2130969787 };
  
  public static int[] VerificationCodeEditText = { 2130968818, 2130968819, 2130968820, 2130968821, 2130968822 };
  
  public static int[] mainCell = { 2130968653, 2130968654, 2130969508, 2130969509, 2130969510, 2130969568, 2130969569 };
  
}
