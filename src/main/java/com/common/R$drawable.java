/*
 * Maps each drawable name to a fixed int resource ID, so other code can name a drawable through a
 * compile-time constant instead of looking it up by string. Every value shares the high bytes
 * 0x7f08 and differs only in its low 16 bits, which rise strictly from each constant to the next,
 * so no two names share an ID. The class holds only static final ints and a private constructor,
 * so it has no state, no behaviour and no required call order. Because each field is a constant
 * expression, Java copies its value into every class that reads it at compile time, so a
 * renumbered ID reaches a caller only after that caller is recompiled.
 */
package com.common;

/**
 * Being final with only a private constructor, this class cannot be subclassed or instantiated.
 * Reading one of its fields does not even initialise the class, because a read of a compile-time
 * constant is resolved to the literal value in the caller.
 */
public final class R$drawable {
	/**
	 * Worked split in the Android 0xPPTTEEEE ID layout: 0x7f080032 has package byte 0x7f, type
	 * byte 0x08 and entry 0x0032, which is 50. In decimal that is 2131230720 + 50 = 2131230770.
	 * Since 0x7f is below 0x80 the sign bit is clear, so every ID here is a positive int.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080032;

	/**
	 * This value is exactly one above the previous one, but code should treat IDs as opaque keys
	 * and never compute one from its neighbour. Further down the sequence has jumps, so adding one
	 * to an ID does not reliably give the next name.
	 */
	public static final int abc_action_bar_item_background_material = 0x7f080033;

	public static final int abc_btn_borderless_material = 0x7f080034;

	public static final int abc_btn_check_material = 0x7f080035;

	public static final int abc_btn_check_material_anim = 0x7f080036;

	/**
	 * The trailing digits in this name and the next are only part of the identifiers. The IDs
	 * 0x7f080037 and 0x7f080038 (entries 55 and 56) are not derived from those digits.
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
	 * Here the name suffixes 00001 and 00012 again carry no numeric meaning. The two IDs are the
	 * consecutive entries 0x3f and 0x40, which are 63 and 64.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003f;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080040;

	public static final int abc_cab_background_internal_bg = 0x7f080041;

	public static final int abc_cab_background_top_material = 0x7f080042;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080043;

	public static final int abc_control_background_material = 0x7f080044;

	public static final int abc_dialog_material_background = 0x7f080045;

	/**
	 * Since these fields are constant expressions, they may serve as case labels in a switch.
	 * Because the values strictly increase, two labels taken from this class never clash, and a
	 * duplicated value would turn such a switch into a compile error.
	 */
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

	/**
	 * None of these constants is 0, which Android resource APIs treat as meaning no resource. The
	 * smallest value in the class is 0x7f080032, so any of these fields can be passed where a real
	 * drawable ID is required.
	 */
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

	/**
	 * An ID from this class identifies a resource only within the app's own package byte 0x7f. The
	 * int is meaningful only to a Resources or Context of this app, not as a raw number shared
	 * across processes.
	 */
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

	public static final int abc_vector_test = 0x7f080080;

	/**
	 * From here the entry field passes 0x80, but this does not affect the sign. For 0x7f080081 the
	 * entry is 129 and the int is 2131230720 + 129 = 2131230849, still positive, because only the
	 * top byte controls the sign.
	 */
	public static final int admob_close_button_black_circle_white_cross = 0x7f080081;

	public static final int admob_close_button_white_circle_black_cross = 0x7f080082;

	public static final int admob_close_button_white_cross = 0x7f080083;

	/**
	 * Two IDs compared with == refer to the same drawable only because this class keeps every
	 * value unique. A new entry that reused a value from anywhere in this class would make two
	 * names indistinguishable to such checks.
	 */
	public static final int al_exo_controls_fastforward = 0x7f080084;

	public static final int al_exo_controls_fullscreen_enter = 0x7f080085;

	public static final int al_exo_controls_fullscreen_exit = 0x7f080086;

	public static final int al_exo_controls_next = 0x7f080087;

	public static final int al_exo_controls_pause = 0x7f080088;

	public static final int al_exo_controls_play = 0x7f080089;

	public static final int al_exo_controls_previous = 0x7f08008a;

	public static final int al_exo_controls_repeat_all = 0x7f08008b;

	public static final int al_exo_controls_repeat_off = 0x7f08008c;

	public static final int al_exo_controls_repeat_one = 0x7f08008d;

	public static final int al_exo_controls_rewind = 0x7f08008e;

	public static final int al_exo_controls_shuffle_off = 0x7f08008f;

	public static final int al_exo_controls_shuffle_on = 0x7f080090;

	public static final int al_exo_controls_vr = 0x7f080091;

	public static final int al_exo_notification_fastforward = 0x7f080092;

	public static final int al_exo_notification_next = 0x7f080093;

	public static final int al_exo_notification_pause = 0x7f080094;

	public static final int al_exo_notification_play = 0x7f080095;

	public static final int al_exo_notification_previous = 0x7f080096;

	public static final int al_exo_notification_rewind = 0x7f080097;

	public static final int al_exo_notification_small_icon = 0x7f080098;

	public static final int al_exo_notification_stop = 0x7f080099;

	/**
	 * Constants whose names share a long stem, like the run starting here, are still independent
	 * keys. Renaming one changes only the source identifier, while its int value is what callers
	 * actually carry at runtime.
	 */
	public static final int al_exo_styled_controls_audiotrack = 0x7f08009a;

	public static final int al_exo_styled_controls_check = 0x7f08009b;

	public static final int al_exo_styled_controls_fastforward = 0x7f08009c;

	public static final int al_exo_styled_controls_fullscreen_enter = 0x7f08009d;

	public static final int al_exo_styled_controls_fullscreen_exit = 0x7f08009e;

	public static final int al_exo_styled_controls_next = 0x7f08009f;

	public static final int al_exo_styled_controls_overflow_hide = 0x7f0800a0;

	public static final int al_exo_styled_controls_overflow_show = 0x7f0800a1;

	public static final int al_exo_styled_controls_pause = 0x7f0800a2;

	public static final int al_exo_styled_controls_play = 0x7f0800a3;

	public static final int al_exo_styled_controls_previous = 0x7f0800a4;

	public static final int al_exo_styled_controls_repeat_all = 0x7f0800a5;

	public static final int al_exo_styled_controls_repeat_off = 0x7f0800a6;

	public static final int al_exo_styled_controls_repeat_one = 0x7f0800a7;

	public static final int al_exo_styled_controls_rewind = 0x7f0800a8;

	public static final int al_exo_styled_controls_settings = 0x7f0800a9;

	public static final int al_exo_styled_controls_shuffle_off = 0x7f0800aa;

	public static final int al_exo_styled_controls_shuffle_on = 0x7f0800ab;

	public static final int al_exo_styled_controls_speed = 0x7f0800ac;

	public static final int al_exo_styled_controls_subtitle_off = 0x7f0800ad;

	public static final int al_exo_styled_controls_subtitle_on = 0x7f0800ae;

	public static final int al_exo_styled_controls_vr = 0x7f0800af;

	/**
	 * Values continue without a break from 0x7f0800af to 0x7f0800b0, that is from entry 175 to
	 * 176. The step at a change of name stem, as here, is no different from any other step.
	 */
	public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f0800b0;

	public static final int applovin_exo_edit_mode_logo = 0x7f0800b1;

	public static final int applovin_exo_ic_audiotrack = 0x7f0800b2;

	public static final int applovin_exo_ic_check = 0x7f0800b3;

	public static final int applovin_exo_ic_chevron_left = 0x7f0800b4;

	public static final int applovin_exo_ic_chevron_right = 0x7f0800b5;

	public static final int applovin_exo_ic_default_album_image = 0x7f0800b6;

	public static final int applovin_exo_ic_forward = 0x7f0800b7;

	public static final int applovin_exo_ic_fullscreen_enter = 0x7f0800b8;

	public static final int applovin_exo_ic_fullscreen_exit = 0x7f0800b9;

	public static final int applovin_exo_ic_pause_circle_filled = 0x7f0800ba;

	public static final int applovin_exo_ic_play_circle_filled = 0x7f0800bb;

	public static final int applovin_exo_ic_rewind = 0x7f0800bc;

	public static final int applovin_exo_ic_settings = 0x7f0800bd;

	public static final int applovin_exo_ic_skip_next = 0x7f0800be;

	public static final int applovin_exo_ic_skip_previous = 0x7f0800bf;

	public static final int applovin_exo_ic_speed = 0x7f0800c0;

	public static final int applovin_exo_ic_subtitle_off = 0x7f0800c1;

	public static final int applovin_exo_ic_subtitle_on = 0x7f0800c2;

	public static final int applovin_exo_icon_circular_play = 0x7f0800c3;

	public static final int applovin_exo_icon_fastforward = 0x7f0800c4;

	public static final int applovin_exo_icon_fullscreen_enter = 0x7f0800c5;

	public static final int applovin_exo_icon_fullscreen_exit = 0x7f0800c6;

	public static final int applovin_exo_icon_next = 0x7f0800c7;

	public static final int applovin_exo_icon_pause = 0x7f0800c8;

	public static final int applovin_exo_icon_play = 0x7f0800c9;

	public static final int applovin_exo_icon_previous = 0x7f0800ca;

	public static final int applovin_exo_icon_repeat_all = 0x7f0800cb;

	public static final int applovin_exo_icon_repeat_off = 0x7f0800cc;

	public static final int applovin_exo_icon_repeat_one = 0x7f0800cd;

	public static final int applovin_exo_icon_rewind = 0x7f0800ce;

	public static final int applovin_exo_icon_shuffle_off = 0x7f0800cf;

	public static final int applovin_exo_icon_shuffle_on = 0x7f0800d0;

	public static final int applovin_exo_icon_stop = 0x7f0800d1;

	public static final int applovin_exo_icon_vr = 0x7f0800d2;

	public static final int applovin_exo_rounded_rectangle = 0x7f0800d3;

	public static final int applovin_ic_baseline_add_circle_outline = 0x7f0800d4;

	public static final int applovin_ic_check_mark_bordered = 0x7f0800d5;

	public static final int applovin_ic_check_mark_borderless = 0x7f0800d6;

	public static final int applovin_ic_disclosure_arrow = 0x7f0800d7;

	/**
	 * The run of constants from here holds one ID per name and nothing else. Nothing in this class
	 * relates them, so any grouping by name exists only in how callers choose to use them.
	 */
	public static final int applovin_ic_mediation_admob = 0x7f0800d8;

	public static final int applovin_ic_mediation_amazon_marketplace = 0x7f0800d9;

	public static final int applovin_ic_mediation_applovin = 0x7f0800da;

	public static final int applovin_ic_mediation_bidmachine = 0x7f0800db;

	public static final int applovin_ic_mediation_bigoads = 0x7f0800dc;

	public static final int applovin_ic_mediation_chartboost = 0x7f0800dd;

	public static final int applovin_ic_mediation_facebook = 0x7f0800de;

	public static final int applovin_ic_mediation_fyber = 0x7f0800df;

	public static final int applovin_ic_mediation_google_ad_manager = 0x7f0800e0;

	public static final int applovin_ic_mediation_hyprmx = 0x7f0800e1;

	public static final int applovin_ic_mediation_inmobi = 0x7f0800e2;

	public static final int applovin_ic_mediation_ironsource = 0x7f0800e3;

	public static final int applovin_ic_mediation_line = 0x7f0800e4;

	public static final int applovin_ic_mediation_maio = 0x7f0800e5;

	public static final int applovin_ic_mediation_mintegral = 0x7f0800e6;

	public static final int applovin_ic_mediation_mobilefuse = 0x7f0800e7;

	public static final int applovin_ic_mediation_moloco = 0x7f0800e8;

	public static final int applovin_ic_mediation_mytarget = 0x7f0800e9;

	public static final int applovin_ic_mediation_nend = 0x7f0800ea;

	public static final int applovin_ic_mediation_ogury_presage = 0x7f0800eb;

	public static final int applovin_ic_mediation_pangle = 0x7f0800ec;

	public static final int applovin_ic_mediation_placeholder = 0x7f0800ed;

	public static final int applovin_ic_mediation_smaato = 0x7f0800ee;

	public static final int applovin_ic_mediation_tiktok = 0x7f0800ef;

	public static final int applovin_ic_mediation_unity = 0x7f0800f0;

	public static final int applovin_ic_mediation_verve = 0x7f0800f1;

	public static final int applovin_ic_mediation_vungle = 0x7f0800f2;

	public static final int applovin_ic_mediation_yandex = 0x7f0800f3;

	public static final int applovin_ic_mute_to_unmute = 0x7f0800f4;

	public static final int applovin_ic_pause_icon = 0x7f0800f5;

	public static final int applovin_ic_play_icon = 0x7f0800f6;

	public static final int applovin_ic_privacy_icon = 0x7f0800f7;

	public static final int applovin_ic_privacy_icon_layered_list = 0x7f0800f8;

	public static final int applovin_ic_replay_icon = 0x7f0800f9;

	public static final int applovin_ic_unmute_to_mute = 0x7f0800fa;

	public static final int applovin_ic_warning = 0x7f0800fb;

	public static final int applovin_ic_warning_outline = 0x7f0800fc;

	public static final int applovin_ic_white_small = 0x7f0800fd;

	public static final int applovin_ic_x_mark = 0x7f0800fe;

	/**
	 * The entry field carries over between this constant and the next: 0x00ff (255) is followed by
	 * 0x0100 (256). The carry stays within the 16-bit entry field, which in this class reaches
	 * only 0x02cf (719), far below its limit of 65535.
	 */
	public static final int applovin_mediation_debugger_switch_thumb = 0x7f0800ff;

	public static final int applovin_mediation_debugger_switch_track = 0x7f080100;

	public static final int applovin_rounded_black_background = 0x7f080101;

	public static final int applovin_rounded_button = 0x7f080102;

	public static final int applovin_rounded_text_view_border = 0x7f080103;

	/**
	 * The value skips from 0x7f080103 to 0x7f080105, leaving one entry number unused between two
	 * adjacent constants. This is the first case in the file where finding a neighbour by adding
	 * one to an ID would fail.
	 */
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
	 * A larger jump: entry 0x10e (270) is followed directly by 0x118 (280). Because of jumps like
	 * this, code that indexes an array by ID minus 0x7f080032 would leave holes in that array.
	 */
	public static final int common_full_open_on_phone = 0x7f080118;

	public static final int common_google_signin_btn_icon_dark = 0x7f080119;

	public static final int common_google_signin_btn_icon_dark_focused = 0x7f08011a;

	public static final int common_google_signin_btn_icon_dark_normal = 0x7f08011b;

	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08011c;

	public static final int common_google_signin_btn_icon_disabled = 0x7f08011d;

	public static final int common_google_signin_btn_icon_light = 0x7f08011e;

	public static final int common_google_signin_btn_icon_light_focused = 0x7f08011f;

	public static final int common_google_signin_btn_icon_light_normal = 0x7f080120;

	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080121;

	public static final int common_google_signin_btn_text_dark = 0x7f080122;

	public static final int common_google_signin_btn_text_dark_focused = 0x7f080123;

	public static final int common_google_signin_btn_text_dark_normal = 0x7f080124;

	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080125;

	public static final int common_google_signin_btn_text_disabled = 0x7f080126;

	public static final int common_google_signin_btn_text_light = 0x7f080127;

	public static final int common_google_signin_btn_text_light_focused = 0x7f080128;

	public static final int common_google_signin_btn_text_light_normal = 0x7f080129;

	public static final int common_google_signin_btn_text_light_normal_background = 0x7f08012a;

	/**
	 * Values rise again by single steps, from 0x12b through 0x12f. Even so, code that depends on
	 * contiguous runs within this class would break whenever the values are renumbered.
	 */
	public static final int design_fab_background = 0x7f08012b;

	public static final int design_ic_visibility = 0x7f08012c;

	public static final int design_ic_visibility_off = 0x7f08012d;

	public static final int design_password_eye = 0x7f08012e;

	public static final int design_snackbar_background = 0x7f08012f;

	/**
	 * This is the widest step in the class: entry 0x12f (303) is followed by 0x238 (568), a rise
	 * of 265. Any range test over these IDs must therefore allow for large empty stretches between
	 * names.
	 */
	public static final int googleg_disabled_color_18 = 0x7f080238;

	public static final int googleg_standard_color_18 = 0x7f080239;

	/**
	 * Entry 0x239 (569) is followed by 0x240 (576), and the values just after this jump from 0x246
	 * to 0x248.
	 */
	public static final int ic_arrow_back_black_24 = 0x7f080240;

	public static final int ic_call_answer = 0x7f080243;

	public static final int ic_call_answer_low = 0x7f080244;

	public static final int ic_call_answer_video = 0x7f080245;

	public static final int ic_call_answer_video_low = 0x7f080246;

	public static final int ic_call_decline = 0x7f080248;

	public static final int ic_call_decline_low = 0x7f080249;

	public static final int ic_clear_black_24 = 0x7f08024b;

	public static final int ic_clock_black_24dp = 0x7f08024d;

	/**
	 * The entry rises from 0x24d (589) to 0x258 (600), a step of 11.
	 */
	public static final int ic_keyboard_black_24dp = 0x7f080258;

	public static final int ic_m3_chip_check = 0x7f080259;

	public static final int ic_m3_chip_checked_circle = 0x7f08025a;

	public static final int ic_m3_chip_close = 0x7f08025b;

	/**
	 * The entry rises from 0x25b to 0x25f, skipping three values. The block after this steps by
	 * one again until 0x262.
	 */
	public static final int ic_mtrl_checked_circle = 0x7f08025f;

	public static final int ic_mtrl_chip_checked_black = 0x7f080260;

	public static final int ic_mtrl_chip_checked_circle = 0x7f080261;

	public static final int ic_mtrl_chip_close_circle = 0x7f080262;

	/**
	 * The entry rises from 0x262 to 0x266, and the next constant then jumps again to 0x26d.
	 */
	public static final int ic_search_black_24 = 0x7f080266;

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

	/**
	 * This value follows 0x7f080277 with a step of two, so entry 0x278 is unused between the two
	 * names.
	 */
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

	/**
	 * A caller that stores one of these IDs, for example in saved state, keeps only the int. A
	 * later build with different numbers would make that stored int point to another drawable or
	 * to none, so such stored values should not be relied on across builds.
	 */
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
	 * Every field here is public, static and final with an int initialiser. Adding a new drawable
	 * means adding one more line of the same form with a value that keeps the sequence strictly
	 * increasing.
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
	 * The entries from 0x2a8 through 0x2b6 run without gaps, covering fifteen consecutive
	 * constants.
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

	public static final int offline_dialog_background = 0x7f0802b5;

	public static final int offline_dialog_default_icon_42dp = 0x7f0802b6;

	/**
	 * The entry jumps from 0x2b6 (694) to 0x2cd (717), a rise of 23.
	 */
	public static final int test_level_drawable = 0x7f0802cd;

	public static final int tooltip_frame_dark = 0x7f0802ce;

	/**
	 * This is the largest value in the class: entry 0x2cf (719), or 2131230720 + 719 = 2131231439
	 * in decimal. Any check that an int belongs to this class's range has to span 0x7f080032 to
	 * this value inclusive.
	 */
	public static final int tooltip_frame_light = 0x7f0802cf;

	/**
	 * Because the only constructor is private and empty, no outside code can create an instance.
	 * Since every field is static, an instance would hold nothing anyway.
	 */
	private R$drawable() {}
}
