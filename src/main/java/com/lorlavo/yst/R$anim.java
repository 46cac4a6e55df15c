package com.lorlavo.yst;

/**
 * Holds an animation resource id. Pass it to AnimationUtils.loadAnimation; the int itself is not
 * animation data.
 */
public abstract class R$anim {
  public static int sk_rotate_circle = 2130772012;
  
}
