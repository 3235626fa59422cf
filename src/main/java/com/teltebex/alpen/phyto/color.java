/*
 * Maps thirty-eight names to distinct int constants that fill 0x7f060000 through 0x7f060025 with
 * no gaps. All of them share the upper half 0x7f06, which keeps them apart from the values in the
 * sibling constant classes. Declarations run in name order, so a value's position in the list says
 * nothing about its number.
 */
package com.teltebex.alpen.phyto;

/**
 * These static final ints have literal initializers, so they are compile-time constants that javac
 * copies into every class using them. A changed value here only reaches those callers once they
 * are recompiled.
 */
public final class color {
  public static final int abs__background_holo_dark = 0x7f060000;
  public static final int abs__background_holo_light = 0x7f060001;
  /**
   * Name order and value order part here: the disabled variants at 0x7f060004 and 0x7f060005 are
   * declared before the plain variants at 0x7f060002 and 0x7f060003 below.
   */
  public static final int abs__bright_foreground_disabled_holo_dark = 0x7f060004;
  public static final int abs__bright_foreground_disabled_holo_light = 0x7f060005;
  public static final int abs__bright_foreground_holo_dark = 0x7f060002;
  public static final int abs__bright_foreground_holo_light = 0x7f060003;
  public static final int abs__bright_foreground_inverse_holo_dark = 0x7f060006;
  public static final int abs__bright_foreground_inverse_holo_light = 0x7f060007;
  public static final int abs__holo_blue_light = 0x7f060008;
  /**
   * The numbering jumps from 0x7f060008 to 0x7f060020 because the entries in between sit further
   * down the list, not because any value is skipped.
   */
  public static final int abs__primary_text_disable_only_holo_dark = 0x7f060020;
  public static final int abs__primary_text_disable_only_holo_light = 0x7f060021;
  public static final int abs__primary_text_holo_dark = 0x7f060022;
  public static final int abs__primary_text_holo_light = 0x7f060023;
  public static final int circle_page_indicator_ring_color = 0x7f06001e;
  public static final int circle_page_indicator_selected_ring_color = 0x7f06001f;
  public static final int default_circle_indicator_fill_color = 0x7f060011;
  public static final int default_circle_indicator_page_color = 0x7f060012;
  public static final int default_circle_indicator_stroke_color = 0x7f060013;
  public static final int default_line_indicator_selected_color = 0x7f060014;
  public static final int default_line_indicator_unselected_color = 0x7f060015;
  public static final int default_title_indicator_footer_color = 0x7f060016;
  public static final int default_title_indicator_selected_color = 0x7f060017;
  public static final int default_title_indicator_text_color = 0x7f060018;
  public static final int default_underline_indicator_selected_color = 0x7f060019;
  public static final int side_navigation_background = 0x7f06001a;
  public static final int side_navigation_item_text_color = 0x7f06001d;
  public static final int side_navigation_list_divider_color = 0x7f06001c;
  public static final int side_navigation_outside_background = 0x7f06001b;
  public static final int vpi__background_holo_dark = 0x7f060009;
  public static final int vpi__background_holo_light = 0x7f06000a;
  public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f06000d;
  public static final int vpi__bright_foreground_disabled_holo_light = 0x7f06000e;
  public static final int vpi__bright_foreground_holo_dark = 0x7f06000b;
  public static final int vpi__bright_foreground_holo_light = 0x7f06000c;
  public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f06000f;
  public static final int vpi__bright_foreground_inverse_holo_light = 0x7f060010;
  public static final int vpi__dark_theme = 0x7f060024;
  public static final int vpi__light_theme = 0x7f060025;
}
