/*
 * Gives six names to the int constants 0x7f080000 through 0x7f080005, numbered in declaration
 * order and kept apart from the other constant classes by their 0x7f08 upper half.
 */
package com.teltebex.alpen.phyto;

public final class integer {
  public static final int abs__max_action_buttons = 0x7f080000;
  public static final int default_circle_indicator_orientation = 0x7f080001;
  public static final int default_title_indicator_footer_indicator_style = 0x7f080002;
  public static final int default_title_indicator_line_position = 0x7f080003;
  public static final int default_underline_indicator_fade_delay = 0x7f080004;
  public static final int default_underline_indicator_fade_length = 0x7f080005;
}
