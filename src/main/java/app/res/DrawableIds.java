/*
 * Defines named int constants, one per drawable resource name, each fixed by a hex literal, with
 * no methods or mutable state, so readers only read them and no call order matters. Every value
 * shares the upper 16 bits 0x7f08 and differs only in the lower 16 bits, which rise by one from
 * entry to entry inside a block and jump between blocks. The names are listed alphabetically and
 * the values grow in that same order, so the listing also reads as a sorted table of the values in
 * use.
 */
package app.res;

/**
 * Because each field is static final with a constant initializer, javac treats it as a
 * compile-time constant and copies the literal into every class that reads it, so an edited value
 * reaches those classes only when they are recompiled; the fields can also serve as case labels in
 * a switch.
 */
public final class DrawableIds {
    /**
     * The first block runs without a gap from 0x7f080007 here to 0x7f08005c at abc_vector_test, 86
     * constants across three groups split by blank lines; the blank lines do not break the count,
     * since the entry after each one continues at the next value.
     */
    public final static int abc_ab_share_pack_mtrl_alpha                  = 0x7f080007;
    public final static int abc_action_bar_item_background_material       = 0x7f080008;
    public final static int abc_btn_borderless_material                   = 0x7f080009;
    public final static int abc_btn_check_material                        = 0x7f08000a;
    public final static int abc_btn_check_material_anim                   = 0x7f08000b;
    public final static int abc_btn_check_to_on_mtrl_000                  = 0x7f08000c;
    public final static int abc_btn_check_to_on_mtrl_015                  = 0x7f08000d;
    public final static int abc_btn_colored_material                      = 0x7f08000e;
    public final static int abc_btn_default_mtrl_shape                    = 0x7f08000f;
    public final static int abc_btn_radio_material                        = 0x7f080010;
    public final static int abc_btn_radio_material_anim                   = 0x7f080011;
    public final static int abc_btn_radio_to_on_mtrl_000                  = 0x7f080012;
    public final static int abc_btn_radio_to_on_mtrl_015                  = 0x7f080013;
    public final static int abc_btn_switch_to_on_mtrl_00001               = 0x7f080014;
    public final static int abc_btn_switch_to_on_mtrl_00012               = 0x7f080015;
    public final static int abc_cab_background_internal_bg                = 0x7f080016;
    public final static int abc_cab_background_top_material               = 0x7f080017;
    public final static int abc_cab_background_top_mtrl_alpha             = 0x7f080018;
    public final static int abc_control_background_material               = 0x7f080019;
    public final static int abc_dialog_material_background                = 0x7f08001a;
    public final static int abc_edit_text_material                        = 0x7f08001b;
    public final static int abc_ic_ab_back_material                       = 0x7f08001c;
    public final static int abc_ic_arrow_drop_right_black_24dp            = 0x7f08001d;
    public final static int abc_ic_clear_material                         = 0x7f08001e;
    public final static int abc_ic_commit_search_api_mtrl_alpha           = 0x7f08001f;
    public final static int abc_ic_go_search_api_material                 = 0x7f080020;
    public final static int abc_ic_menu_copy_mtrl_am_alpha                = 0x7f080021;
    public final static int abc_ic_menu_cut_mtrl_alpha                    = 0x7f080022;
    public final static int abc_ic_menu_overflow_material                 = 0x7f080023;

    /**
     * Within a block an entry's value is its predecessor plus one: abc_ic_menu_overflow_material
     * is 0x7f080023, so this one is 0x7f080024, and the blank line above only groups the names.
     */
    public final static int abc_ic_menu_paste_mtrl_am_alpha               = 0x7f080024;
    public final static int abc_ic_menu_selectall_mtrl_alpha              = 0x7f080025;
    public final static int abc_ic_menu_share_mtrl_alpha                  = 0x7f080026;
    public final static int abc_ic_search_api_material                    = 0x7f080027;
    public final static int abc_ic_star_black_16dp                        = 0x7f080028;
    public final static int abc_ic_star_black_36dp                        = 0x7f080029;
    public final static int abc_ic_star_black_48dp                        = 0x7f08002a;
    public final static int abc_ic_star_half_black_16dp                   = 0x7f08002b;
    public final static int abc_ic_star_half_black_36dp                   = 0x7f08002c;
    public final static int abc_ic_star_half_black_48dp                   = 0x7f08002d;
    public final static int abc_ic_voice_search_api_material              = 0x7f08002e;
    public final static int abc_item_background_holo_dark                 = 0x7f08002f;
    public final static int abc_item_background_holo_light                = 0x7f080030;
    public final static int abc_list_divider_material                     = 0x7f080031;
    public final static int abc_list_divider_mtrl_alpha                   = 0x7f080032;
    public final static int abc_list_focused_holo                         = 0x7f080033;
    public final static int abc_list_longpressed_holo                     = 0x7f080034;
    public final static int abc_list_pressed_holo_dark                    = 0x7f080035;
    public final static int abc_list_pressed_holo_light                   = 0x7f080036;
    /**
     * The long names push these values out of column, but the pair still follows the sequence,
     * 0x7f080037 then 0x7f080038, in the same order as transition_holo_dark and
     * transition_holo_light sort.
     */
    public final static int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public final static int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public final static int abc_list_selector_disabled_holo_dark          = 0x7f080039;
    public final static int abc_list_selector_disabled_holo_light         = 0x7f08003a;
    public final static int abc_list_selector_holo_dark                   = 0x7f08003b;
    public final static int abc_list_selector_holo_light                  = 0x7f08003c;
    public final static int abc_menu_hardkey_panel_mtrl_mult              = 0x7f08003d;
    public final static int abc_popup_background_mtrl_mult                = 0x7f08003e;

    /**
     * The third group continues at 0x7f08003f; abc_ratingbar sorts after abc_popup, matching the
     * rise from 0x7f08003e just above.
     */
    public final static int abc_ratingbar_indicator_material              = 0x7f08003f;
    public final static int abc_ratingbar_material                        = 0x7f080040;
    public final static int abc_ratingbar_small_material                  = 0x7f080041;
    public final static int abc_scrubber_control_off_mtrl_alpha           = 0x7f080042;
    public final static int abc_scrubber_control_to_pressed_mtrl_000      = 0x7f080043;
    public final static int abc_scrubber_control_to_pressed_mtrl_005      = 0x7f080044;
    public final static int abc_scrubber_primary_mtrl_alpha               = 0x7f080045;
    public final static int abc_scrubber_track_mtrl_alpha                 = 0x7f080046;
    public final static int abc_seekbar_thumb_material                    = 0x7f080047;
    public final static int abc_seekbar_tick_mark_material                = 0x7f080048;
    public final static int abc_seekbar_track_material                    = 0x7f080049;
    public final static int abc_spinner_mtrl_am_alpha                     = 0x7f08004a;
    public final static int abc_spinner_textfield_background_material     = 0x7f08004b;
    public final static int abc_switch_thumb_material                     = 0x7f08004c;
    public final static int abc_switch_track_mtrl_alpha                   = 0x7f08004d;
    public final static int abc_tab_indicator_material                    = 0x7f08004e;
    public final static int abc_tab_indicator_mtrl_alpha                  = 0x7f08004f;
    public final static int abc_text_cursor_material                      = 0x7f080050;
    public final static int abc_text_select_handle_left_mtrl_dark         = 0x7f080051;
    public final static int abc_text_select_handle_left_mtrl_light        = 0x7f080052;
    public final static int abc_text_select_handle_middle_mtrl_dark       = 0x7f080053;
    public final static int abc_text_select_handle_middle_mtrl_light      = 0x7f080054;
    public final static int abc_text_select_handle_right_mtrl_dark        = 0x7f080055;
    public final static int abc_text_select_handle_right_mtrl_light       = 0x7f080056;
    public final static int abc_textfield_activated_mtrl_alpha            = 0x7f080057;
    public final static int abc_textfield_default_mtrl_alpha              = 0x7f080058;
    public final static int abc_textfield_search_activated_mtrl_alpha     = 0x7f080059;
    public final static int abc_textfield_search_default_mtrl_alpha      = 0x7f08005a;
    public final static int abc_textfield_search_material                 = 0x7f08005b;
    /**
     * This is the last value of the first block at 0x7f08005c; the next constant declared is
     * 0x7f080072, so no field in this class holds a value from 0x7f08005d through 0x7f080071.
     */
    public final static int abc_vector_test                               = 0x7f08005c;

    /**
     * A run of 8 consecutive values starts here, 0x7f080072 to 0x7f080079, covering the checkbox
     * and radio names in alphabetical order.
     */
    public final static int btn_checkbox_checked_mtrl                     = 0x7f080072;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080073;
    public final static int btn_checkbox_unchecked_mtrl                   = 0x7f080074;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080075;
    public final static int btn_radio_off_mtrl                            = 0x7f080076;
    public final static int btn_radio_off_to_on_mtrl_animation             = 0x7f080077;
    public final static int btn_radio_on_mtrl                             = 0x7f080078;
    public final static int btn_radio_on_to_off_mtrl_animation             = 0x7f080079;


    /**
     * After 0x7f080079 the values resume at 0x7f0800f8, a jump of 127 in the lower bits (0xf8
     * minus 0x79 is 248 minus 121), and the run then continues unbroken through 0x7f080103 across
     * the blank line below.
     */
    public final static int notification_action_background                = 0x7f0800f8;
    public final static int notification_bg                               = 0x7f0800f9;
    public final static int notification_bg_low                           = 0x7f0800fa;
    public final static int notification_bg_low_normal                    = 0x7f0800fb;
    public final static int notification_bg_low_pressed                   = 0x7f0800fc;
    public final static int notification_bg_normal                        = 0x7f0800fd;
    public final static int notification_bg_normal_pressed                 = 0x7f0800fe;

    public final static int notification_icon_background                  = 0x7f0800ff;
    /**
     * Going from 0x7f0800ff to 0x7f080100 carries into the third hex digit but stays inside the
     * shared 0x7f08 upper half, since only the lower 16 bits change.
     */
    public final static int notification_template_icon_bg                 = 0x7f080100;
    public final static int notification_template_icon_low_bg              = 0x7f080101;
    public final static int notification_tile_bg                          = 0x7f080102;
    public final static int notify_panel_notification_icon_bg             = 0x7f080103;

    /**
     * The final pair, 0x7f08011e and 0x7f08011f, sits apart from 0x7f080103 above, so 0x7f08011f
     * is the largest value in the class; like every value here it is below 0x7fffffff and
     * therefore positive, so signed int comparisons keep the same order as the hex spelling.
     */
    public final static int tooltip_frame_dark                            = 0x7f08011e;
    public final static int tooltip_frame_light                           = 0x7f08011f;
}
