package com.lorlavo.yst;

/**
 * Holds an animation resource id. Pass it to AnimationUtils.loadAnimation; the int itself is not
 * animation data.
 */
public abstract class R$anim {
  // aapt (v1) needs type 0x01 to be attr, so anim moves to type 0x12: 0x7f12002c, was 2130772012.
  public static int sk_rotate_circle = 2131886124;
  
}
