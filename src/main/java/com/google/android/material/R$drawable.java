/*
 * Maps drawable names to int resource identifiers, one public static final constant per name,
 * inside a final class whose private constructor leaves it with no instances. All values share
 * package byte 0x7f and type byte 0x08 of the 0xPPTTEEEE resource ID layout. They differ only in
 * the low 16-bit entry index, which rises with declaration order. For example,
 * abc_ab_share_pack_mtrl_alpha at 0x7f080032 is entry 0x32 (50) and tooltip_frame_light at
 * 0x7f0802cf is entry 0x2cf (719).
 */
package com.google.android.material;

/**
 * Because every field is static and the class is final, callers read IDs as R$drawable.name, and
 * no subclass can add or hide fields.
 */
public final class R$drawable {
  /**
   * The entry index starts at 0x032 rather than 0, so an ID's low bits give its slot among
   * resources of this type, not its position in this list.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080032;
  /**
   * Each field is a constant variable initialized from a literal, so Java inlines the number into
   * every class that reads it and allows it as a switch case label; editing a value here does not
   * reach callers until they are recompiled.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080033;
  public static final int abc_btn_borderless_material = 0x7f080034;
  public static final int abc_btn_check_material = 0x7f080035;
  public static final int abc_btn_check_material_anim = 0x7f080036;
  /**
   * Numeric suffixes in names carry no link to the IDs: the _000 and _015 variants sit at
   * consecutive entries 0x037 and 0x038.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080037;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080038;
  public static final int abc_btn_colored_material = 0x7f080039;
  public static final int abc_btn_default_mtrl_shape = 0x7f08003a;
  public static final int abc_btn_radio_material = 0x7f08003b;
  public static final int abc_btn_radio_material_anim = 0x7f08003c;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003d;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003e;
  /**
   * Likewise the _00001 and _00012 names take adjacent entries 0x03f and 0x040, one apart despite
   * the suffix difference of 11.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003f;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080040;
  public static final int abc_cab_background_internal_bg = 0x7f080041;
  public static final int abc_cab_background_top_material = 0x7f080042;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080043;
  public static final int abc_control_background_material = 0x7f080044;
  public static final int abc_dialog_material_background = 0x7f080045;
  public static final int abc_edit_text_material = 0x7f080046;
  public static final int abc_ic_ab_back_material = 0x7f080047;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080048;
  public static final int abc_ic_clear_material = 0x7f080049;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004a;
  public static final int abc_ic_go_search_api_material = 0x7f08004b;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004c;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004d;
  public static final int abc_ic_menu_overflow_material = 0x7f08004e;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004f;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080050;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080051;
  public static final int abc_ic_search_api_material = 0x7f080052;
  public static final int abc_ic_voice_search_api_material = 0x7f080053;
  public static final int abc_item_background_holo_dark = 0x7f080054;
  public static final int abc_item_background_holo_light = 0x7f080055;
  public static final int abc_list_divider_material = 0x7f080056;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080057;
  public static final int abc_list_focused_holo = 0x7f080058;
  public static final int abc_list_longpressed_holo = 0x7f080059;
  public static final int abc_list_pressed_holo_dark = 0x7f08005a;
  public static final int abc_list_pressed_holo_light = 0x7f08005b;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005c;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005d;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005e;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08005f;
  public static final int abc_list_selector_holo_dark = 0x7f080060;
  public static final int abc_list_selector_holo_light = 0x7f080061;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080062;
  public static final int abc_popup_background_mtrl_mult = 0x7f080063;
  public static final int abc_ratingbar_indicator_material = 0x7f080064;
  public static final int abc_ratingbar_material = 0x7f080065;
  public static final int abc_ratingbar_small_material = 0x7f080066;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080067;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080068;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080069;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006a;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006b;
  public static final int abc_seekbar_thumb_material = 0x7f08006c;
  public static final int abc_seekbar_tick_mark_material = 0x7f08006d;
  public static final int abc_seekbar_track_material = 0x7f08006e;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08006f;
  public static final int abc_spinner_textfield_background_material = 0x7f080070;
  public static final int abc_star_black_48dp = 0x7f080071;
  public static final int abc_star_half_black_48dp = 0x7f080072;
  public static final int abc_switch_thumb_material = 0x7f080073;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080074;
  public static final int abc_tab_indicator_material = 0x7f080075;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080076;
  public static final int abc_text_cursor_material = 0x7f080077;
  public static final int abc_text_select_handle_left_mtrl = 0x7f080078;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080079;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08007a;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007b;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007c;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007d;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007e;
  public static final int abc_textfield_search_material = 0x7f08007f;
  /**
   * Last value of the first unbroken run; the next declared ID is 0x7f080105, 0x85 (133) entries
   * higher, so the numbers are not a dense range and no ID may be derived by adding an offset to
   * another.
   */
  public static final int abc_vector_test = 0x7f080080;
  public static final int avd_hide_password = 0x7f080105;
  public static final int avd_show_password = 0x7f080106;
  public static final int btn_checkbox_checked_mtrl = 0x7f080107;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080108;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080109;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08010a;
  public static final int btn_radio_off_mtrl = 0x7f08010b;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08010c;
  public static final int btn_radio_on_mtrl = 0x7f08010d;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08010e;
  /**
   * Another jump, from entry 0x10e to 0x12b (29 apart); a scan over a numeric range of IDs would
   * meet values with no name in this class.
   */
  public static final int design_fab_background = 0x7f08012b;
  public static final int design_ic_visibility = 0x7f08012c;
  public static final int design_ic_visibility_off = 0x7f08012d;
  public static final int design_password_eye = 0x7f08012e;
  public static final int design_snackbar_background = 0x7f08012f;
  /**
   * The widest jump in this class: entry 0x12f to 0x240, which is 0x111 (273) apart.
   */
  public static final int ic_arrow_back_black_24 = 0x7f080240;
  /**
   * Within this stretch the indexes still skip, e.g. 0x240 to 0x24b to 0x24d, so neighbouring
   * names need not have neighbouring IDs.
   */
  public static final int ic_clear_black_24 = 0x7f08024b;
  public static final int ic_clock_black_24dp = 0x7f08024d;
  public static final int ic_keyboard_black_24dp = 0x7f080258;
  public static final int ic_m3_chip_check = 0x7f080259;
  public static final int ic_m3_chip_checked_circle = 0x7f08025a;
  public static final int ic_m3_chip_close = 0x7f08025b;
  public static final int ic_mtrl_checked_circle = 0x7f08025f;
  public static final int ic_mtrl_chip_checked_black = 0x7f080260;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080261;
  public static final int ic_mtrl_chip_close_circle = 0x7f080262;
  public static final int ic_search_black_24 = 0x7f080266;
  /**
   * Values keep strictly rising down the list, so every name maps to a distinct ID within this
   * class, and two equal ints from here always mean the same drawable.
   */
  public static final int m3_appbar_background = 0x7f08026d;
  public static final int m3_avd_hide_password = 0x7f08026e;
  public static final int m3_avd_show_password = 0x7f08026f;
  public static final int m3_password_eye = 0x7f080270;
  public static final int m3_popupmenu_background_overlay = 0x7f080271;
  public static final int m3_radiobutton_ripple = 0x7f080272;
  public static final int m3_selection_control_ripple = 0x7f080273;
  public static final int m3_tabs_background = 0x7f080274;
  public static final int m3_tabs_line_indicator = 0x7f080275;
  public static final int m3_tabs_rounded_line_indicator = 0x7f080276;
  public static final int m3_tabs_transparent_background = 0x7f080277;
  public static final int material_cursor_drawable = 0x7f080279;
  public static final int material_ic_calendar_black_24dp = 0x7f08027a;
  public static final int material_ic_clear_black_24dp = 0x7f08027b;
  public static final int material_ic_edit_black_24dp = 0x7f08027c;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08027d;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08027e;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08027f;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080280;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080281;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080282;
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080283;
  public static final int mtrl_checkbox_button = 0x7f080284;
  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080285;
  public static final int mtrl_checkbox_button_icon = 0x7f080286;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080287;
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080288;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080289;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08028a;
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08028b;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08028c;
  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08028d;
  public static final int mtrl_dialog_background = 0x7f08028e;
  public static final int mtrl_dropdown_arrow = 0x7f08028f;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080290;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080291;
  public static final int mtrl_ic_cancel = 0x7f080292;
  public static final int mtrl_ic_check_mark = 0x7f080293;
  public static final int mtrl_ic_checkbox_checked = 0x7f080294;
  public static final int mtrl_ic_checkbox_unchecked = 0x7f080295;
  public static final int mtrl_ic_error = 0x7f080296;
  public static final int mtrl_ic_indeterminate = 0x7f080297;
  public static final int mtrl_navigation_bar_item_background = 0x7f080298;
  public static final int mtrl_popupmenu_background = 0x7f080299;
  public static final int mtrl_popupmenu_background_overlay = 0x7f08029a;
  /**
   * The mtrl_switch_thumb names occupy ten consecutive entries, 0x29b through 0x2a4, each one
   * higher than the line above.
   */
  public static final int mtrl_switch_thumb = 0x7f08029b;
  public static final int mtrl_switch_thumb_checked = 0x7f08029c;
  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08029d;
  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08029e;
  public static final int mtrl_switch_thumb_pressed = 0x7f08029f;
  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0802a0;
  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0802a1;
  public static final int mtrl_switch_thumb_unchecked = 0x7f0802a2;
  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0802a3;
  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0802a4;
  public static final int mtrl_switch_track = 0x7f0802a5;
  public static final int mtrl_switch_track_decoration = 0x7f0802a6;
  public static final int mtrl_tabs_default_indicator = 0x7f0802a7;
  /**
   * From here through notify_panel_notification_icon_bg the entries run without a skip, 0x2a8
   * through 0x2b4, thirteen values on thirteen lines.
   */
  public static final int navigation_empty_icon = 0x7f0802a8;
  public static final int notification_action_background = 0x7f0802a9;
  public static final int notification_bg = 0x7f0802aa;
  public static final int notification_bg_low = 0x7f0802ab;
  public static final int notification_bg_low_normal = 0x7f0802ac;
  public static final int notification_bg_low_pressed = 0x7f0802ad;
  public static final int notification_bg_normal = 0x7f0802ae;
  public static final int notification_bg_normal_pressed = 0x7f0802af;
  public static final int notification_icon_background = 0x7f0802b0;
  public static final int notification_template_icon_bg = 0x7f0802b1;
  public static final int notification_template_icon_low_bg = 0x7f0802b2;
  public static final int notification_tile_bg = 0x7f0802b3;
  public static final int notify_panel_notification_icon_bg = 0x7f0802b4;
  /**
   * Entry 0x2cd follows 0x2b4, a step of 25 (0x19). The type byte 0x08 differs from the 0x01 in
   * R$anim, so no value in this class equals one declared there, and the second byte tells the two
   * sets apart.
   */
  public static final int test_level_drawable = 0x7f0802cd;
  public static final int tooltip_frame_dark = 0x7f0802ce;
  /**
   * Highest value here; an ID above 0x7f0802cf with this package and type byte has no name in this
   * class.
   */
  public static final int tooltip_frame_light = 0x7f0802cf;

  /**
   * Private and empty, so the class cannot be instantiated and every member is reached statically.
   */
  private R$drawable() {}
}
