/*
 * Holds eight named int constants, 0x7f040000 through 0x7f040007 in declaration order, so that
 * code can refer to each value by name instead of by number.
 */
package com.teltebex.alpen.phyto;

public final class anim {
  public static final int side_navigation_fade_in = 0x7f040000;
  public static final int side_navigation_fade_out = 0x7f040001;
  public static final int side_navigation_in_from_left = 0x7f040002;
  public static final int side_navigation_out_to_left = 0x7f040003;
  public static final int slide_in_left = 0x7f040004;
  public static final int slide_in_right = 0x7f040005;
  public static final int slide_out_left = 0x7f040006;
  public static final int slide_out_right = 0x7f040007;
}
