/*
 * Names one hundred eleven int constants that together cover 0x7f0b0000 through 0x7f0b006e with no
 * gaps and no repeats, all sharing the upper half 0x7f0b. Declarations follow case-sensitive name
 * order, capitals before lowercase, so the values appear scattered. Finding the entry for a number
 * means searching the list rather than counting positions. As constant variables they are inlined
 * into any class that reads them, so a renumbering here only takes effect in callers after they
 * are recompiled.
 */
package com.teltebex.alpen.phyto;

/**
 * Every member is a public static final int with a hexadecimal literal. Each can be read without
 * creating an instance and used wherever Java requires a constant expression, such as switch
 * labels or annotation values.
 */
public final class style {
	  /**
	   * Alpen2Theme heads the list by name yet holds 0x7f0b005d, near the top of the range. The
	   * three Alpen2Theme entries run 0x5d, 0x5e, 0x5f in declaration order.
	   */
	  public static final int Alpen2Theme = 0x7f0b005d;
	  public static final int Alpen2Theme_ActionBar = 0x7f0b005e;
	  public static final int Alpen2Theme_ActionBar_TabText = 0x7f0b005f;
	  public static final int CustomCirclePageIndicator = 0x7f0b0060;
	  /**
	   * These two neighbours keep consecutive values, 0x7f0b0036 and 0x7f0b0037, but the
	   * Sherlock___ entries that follow drop back to 0x4a, 0x4e and then as low as 0x01.
	   */
	  public static final int DialogWindowTitle_Sherlock = 0x7f0b0036;
	  public static final int DialogWindowTitle_Sherlock_Light = 0x7f0b0037;
	  public static final int Sherlock___TextAppearance_Small = 0x7f0b004a;
	  public static final int Sherlock___Theme = 0x7f0b004e;
	  public static final int Sherlock___Theme_DarkActionBar = 0x7f0b0050;
	  public static final int Sherlock___Theme_Dialog = 0x7f0b0051;
	  /**
	   * Declared after Sherlock___Theme_Dialog (0x51) by name order, yet holds the smaller value
	   * 0x4f.
	   */
	  public static final int Sherlock___Theme_Light = 0x7f0b004f;
	  /**
	   * Second-lowest value in the class, 0x7f0b0001; only Widget further down holds 0x7f0b0000.
	   */
	  public static final int Sherlock___Widget_ActionBar = 0x7f0b0001;
	  public static final int Sherlock___Widget_ActionMode = 0x7f0b0016;
	  public static final int Sherlock___Widget_ActivityChooserView = 0x7f0b001e;
	  public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0b0029;
	  public static final int Sherlock___Widget_Holo_ListView = 0x7f0b0026;
	  public static final int Sherlock___Widget_Holo_Spinner = 0x7f0b0023;
	  public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0b0033;
	  public static final int TextAppearance_Sherlock_DialogWindowTitle = 0x7f0b0048;
	  public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 0x7f0b0049;
	  public static final int TextAppearance_Sherlock_Light_Small = 0x7f0b004c;
	  public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0b0043;
	  public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0b0045;
	  public static final int TextAppearance_Sherlock_Small = 0x7f0b004b;
	  public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0b0038;
	  public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0b003b;
	  public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0b003c;
	  public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0b0039;
	  public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0b003a;
	  public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0b003f;
	  public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0b0040;
	  public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0b003d;
	  public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0b003e;
	  public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0b004d;
	  public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0b0047;
	  public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0b0041;
	  public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0b0042;
	  public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0b0044;
	  public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0b0046;
	  /**
	   * TextAppearance_TabPageIndicator (0x5b), Theme_PageIndicatorDefaults (0x59),
	   * Widget_TabPageIndicator (0x5a) and Widget_IconPageIndicator (0x5c) are spread through the
	   * list by name, even though their values lie close together.
	   */
	  public static final int TextAppearance_TabPageIndicator = 0x7f0b005b;
	  public static final int Theme_PageIndicatorDefaults = 0x7f0b0059;
	  public static final int Theme_Sherlock = 0x7f0b0052;
	  public static final int Theme_Sherlock_Dialog = 0x7f0b0057;
	  public static final int Theme_Sherlock_Light = 0x7f0b0053;
	  public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0b0054;
	  public static final int Theme_Sherlock_Light_Dialog = 0x7f0b0058;
	  public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0b0056;
	  public static final int Theme_Sherlock_NoActionBar = 0x7f0b0055;
	  /**
	   * The lowest value, 0x7f0b0000, so the range starts here even though the entry sits
	   * mid-list.
	   */
	  public static final int Widget = 0x7f0b0000;
	  public static final int Widget_IconPageIndicator = 0x7f0b005c;
	  public static final int Widget_Sherlock_ActionBar = 0x7f0b0002;
	  public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0b0003;
	  public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0b000a;
	  public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0b000d;
	  public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0b0007;
	  public static final int Widget_Sherlock_ActionButton = 0x7f0b0010;
	  public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0b0012;
	  public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0b0014;
	  public static final int Widget_Sherlock_ActionMode = 0x7f0b0017;
	  public static final int Widget_Sherlock_ActivityChooserView = 0x7f0b001f;
	  public static final int Widget_Sherlock_Button_Small = 0x7f0b0021;
	  public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0b002a;
	  /**
	   * The Light ActionBar family takes consecutive values 0x04, 0x05 and 0x06, matching its
	   * declaration order. The Light TabBar entries a few lines down resume at 0x0b.
	   */
	  public static final int Widget_Sherlock_Light_ActionBar = 0x7f0b0004;
	  public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0b0005;
	  public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0b0006;
	  public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0b000b;
	  public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0b000c;
	  public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0b000e;
	  public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0b000f;
	  public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0b0008;
	  public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0b0009;
	  public static final int Widget_Sherlock_Light_ActionButton = 0x7f0b0011;
	  public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0b0013;
	  public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0b0015;
	  public static final int Widget_Sherlock_Light_ActionMode = 0x7f0b0018;
	  public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0b0019;
	  public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0b0020;
	  public static final int Widget_Sherlock_Light_Button_Small = 0x7f0b0022;
	  public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0b002b;
	  /**
	   * Light list and popup entries are not adjacent in value: ListPopupWindow is 0x1b,
	   * ListView_DropDown 0x28 and PopupMenu 0x1d.
	   */
	  public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0b001b;
	  public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0b0028;
	  public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0b001d;
	  public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0b002d;
	  public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0b002f;
	  public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0b0031;
	  public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0b0035;
	  public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0b0025;
	  public static final int Widget_Sherlock_ListPopupWindow = 0x7f0b001a;
	  public static final int Widget_Sherlock_ListView_DropDown = 0x7f0b0027;
	  public static final int Widget_Sherlock_PopupMenu = 0x7f0b001c;
	  public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0b002c;
	  public static final int Widget_Sherlock_ProgressBar = 0x7f0b002e;
	  public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0b0030;
	  public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0b0034;
	  public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0b0024;
	  public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0b0032;
	  public static final int Widget_TabPageIndicator = 0x7f0b005a;
	  /**
	   * Lowercase names sort after every capitalised one, so the entries from here on come last in
	   * the list. Their values, 0x61 to 0x6e, also sit at the top of the range.
	   */
	  public static final int about_detail = 0x7f0b0062;
	  public static final int about_title = 0x7f0b0061;
	  public static final int listrowstyle = 0x7f0b0064;
	  public static final int plante_association = 0x7f0b006c;
	  /**
	   * Because names are sorted, plante_detail_partie_utilisee (0x68) precedes
	   * plante_detail_title (0x66) even though its value is larger.
	   */
	  public static final int plante_detail_partie_utilisee = 0x7f0b0068;
	  public static final int plante_detail_title = 0x7f0b0066;
	  public static final int plante_detail_title_latin = 0x7f0b0067;
	  public static final int plante_details_style = 0x7f0b006b;
	  public static final int plante_indications = 0x7f0b0069;
	  public static final int plante_ll_style = 0x7f0b0065;
	  public static final int plante_titles_style = 0x7f0b006a;
	  /**
	   * planteassocplante (0x6e) is declared before planteassocsection (0x6d), and both come after
	   * every plante_ name, since the underscore character sorts before lowercase letters.
	   */
	  public static final int planteassocplante = 0x7f0b006e;
	  public static final int planteassocsection = 0x7f0b006d;
	  /**
	   * Last by name, but its value 0x7f0b0063 lies in the middle of the lowercase group's block.
	   */
	  public static final int themeListtitle = 0x7f0b0063;
}
