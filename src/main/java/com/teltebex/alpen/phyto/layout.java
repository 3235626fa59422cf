/*
 * Assigns forty-nine names the consecutive int constants 0x7f030000 through 0x7f030030, so each
 * value is its list position added to 0x7f030000. The shared upper half 0x7f03 keeps every value
 * apart from those in the sibling constant classes. The 0x7f top byte keeps them all positive.
 */
package com.teltebex.alpen.phyto;

/**
 * No constructor is declared, so Java supplies a public default one. Final only blocks
 * subclassing, and every member is a static constant read without an instance.
 */
public final class layout {
  public static final int abs__action_bar_home = 0x7f030000;
  public static final int abs__action_bar_tab = 0x7f030001;
  public static final int abs__action_bar_tab_bar_view = 0x7f030002;
  public static final int abs__action_bar_title_item = 0x7f030003;
  public static final int abs__action_menu_item_layout = 0x7f030004;
  public static final int abs__action_menu_layout = 0x7f030005;
  public static final int abs__action_mode_bar = 0x7f030006;
  public static final int abs__action_mode_close_item = 0x7f030007;
  public static final int abs__activity_chooser_view = 0x7f030008;
  public static final int abs__activity_chooser_view_list_item = 0x7f030009;
  public static final int abs__dialog_title_holo = 0x7f03000a;
  public static final int abs__list_menu_item_checkbox = 0x7f03000b;
  public static final int abs__list_menu_item_icon = 0x7f03000c;
  public static final int abs__list_menu_item_layout = 0x7f03000d;
  public static final int abs__list_menu_item_radio = 0x7f03000e;
  public static final int abs__popup_menu_item_layout = 0x7f03000f;
  public static final int abs__screen_action_bar = 0x7f030010;
  public static final int abs__screen_action_bar_overlay = 0x7f030011;
  public static final int abs__screen_simple = 0x7f030012;
  public static final int abs__screen_simple_overlay_action_mode = 0x7f030013;
  public static final int abs__search_dropdown_item_icons_2line = 0x7f030014;
  public static final int abs__search_view = 0x7f030015;
  public static final int abs__simple_dropdown_hint = 0x7f030016;
  /**
   * Worked example of position numbering: this is the twenty-fourth entry, index 23, giving
   * 0x7f030000 plus 0x17 = 0x7f030017.
   */
  public static final int fragment_propriete = 0x7f030017;
  public static final int main = 0x7f030018;
  public static final int sherlock_spinner_dropdown_item = 0x7f030019;
  public static final int sherlock_spinner_item = 0x7f03001a;
  public static final int side_navigation = 0x7f03001b;
  public static final int side_navigation_item = 0x7f03001c;
  public static final int side_navigation_item_color = 0x7f03001d;
  public static final int sousthemeplanterow = 0x7f03001e;
  public static final int sousthemerow = 0x7f03001f;
  public static final int splash = 0x7f030020;
  /**
   * The values are compile-time constants, so they can serve as case labels in a switch. No two
   * are equal here, so a switch over them cannot hit a duplicate label.
   */
  public static final int tab_frag1_accueil_layout = 0x7f030021;
  public static final int tab_frag1_layout = 0x7f030022;
  public static final int tab_frag2_layout = 0x7f030023;
  public static final int tab_frag2_soustheme_layout = 0x7f030024;
  public static final int tab_frag2_sousthemes_layout = 0x7f030025;
  public static final int tab_frag2_theme_layout = 0x7f030026;
  public static final int tab_frag2_themes_layout = 0x7f030027;
  public static final int tab_frag3_layout = 0x7f030028;
  public static final int tab_frag3_plante_layout = 0x7f030029;
  public static final int tab_frag3_plantes_layout = 0x7f03002a;
  public static final int tab_frag3_plantesassociations_tabrow_plante = 0x7f03002b;
  public static final int tab_frag3_plantesassociations_tabrow_section = 0x7f03002c;
  public static final int tab_frag4_about_layout = 0x7f03002d;
  public static final int tab_frag4_layout = 0x7f03002e;
  public static final int tab_item = 0x7f03002f;
  /**
   * Last and highest value, 0x7f030000 plus 48, matching the forty-nine entries counted from index
   * 0.
   */
  public static final int tabs_icon = 0x7f030030;
}
