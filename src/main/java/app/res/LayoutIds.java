/*
 * Defines int constants for layout resource names in the same way, as compile-time constants with
 * no methods, all in a range whose upper 16 bits are 0x7f0d.
 */
package app.res;

public final class LayoutIds {
	

	/**
	 * The first 28 entries form a gapless run from 0x7f0d0000 to 0x7f0d001b, so the lower bits of
	 * each equal its zero-based position in this run; abc_action_menu_layout, the fourth, is
	 * 0x7f0d0003.
	 */
	final public static int abc_action_bar_title_item       = 0x7f0d0000;
	final public static int abc_action_bar_up_container     = 0x7f0d0001;
	final public static int abc_action_menu_item_layout     = 0x7f0d0002;
	final public static int abc_action_menu_layout          = 0x7f0d0003;
	final public static int abc_action_mode_bar             = 0x7f0d0004;
	final public static int abc_action_mode_close_item_material = 0x7f0d0005;
	final public static int abc_activity_chooser_view       = 0x7f0d0006;
	final public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
	final public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
	final public static int abc_alert_dialog_material       = 0x7f0d0009;
	final public static int abc_alert_dialog_title_material = 0x7f0d000a;
	final public static int abc_cascading_menu_item_layout  = 0x7f0d000b;
	final public static int abc_dialog_title_material       = 0x7f0d000c;
	final public static int abc_expanded_menu_layout        = 0x7f0d000d;
	final public static int abc_list_menu_item_checkbox     = 0x7f0d000e;
	final public static int abc_list_menu_item_icon         = 0x7f0d000f;
	final public static int abc_list_menu_item_layout       = 0x7f0d0010;
	final public static int abc_list_menu_item_radio        = 0x7f0d0011;
	final public static int abc_popup_menu_header_item_layout = 0x7f0d0012;
	final public static int abc_popup_menu_item_layout      = 0x7f0d0013;
	final public static int abc_screen_content_include      = 0x7f0d0014;
	final public static int abc_screen_simple               = 0x7f0d0015;
	final public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
	final public static int abc_screen_toolbar              = 0x7f0d0017;
	final public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
	final public static int abc_search_view                 = 0x7f0d0019;
	final public static int abc_select_dialog_material      = 0x7f0d001a;
	final public static int abc_tooltip                     = 0x7f0d001b;

	/**
	 * After 0x7f0d001b the values become sparse: 0x7f0d004b, then pairs or triples such as
	 * 0x7f0d00c5 and 0x7f0d00c6, up to 0x7f0d00ef, so the numbers in between belong to no field in
	 * this class.
	 */
	final public static int custom_dialog                   = 0x7f0d004b;
	final public static int notification_action             = 0x7f0d00c5;
	final public static int notification_action_tombstone   = 0x7f0d00c6;
	final public static int notification_template_custom_big = 0x7f0d00cd;
	final public static int notification_template_icon_group = 0x7f0d00ce;
	/**
	 * 0x7f0d00d2 follows 0x7f0d00ce with a gap of four, yet the values still rise in name order,
	 * since part_chronometer sorts after icon_group.
	 */
	final public static int notification_template_part_chronometer = 0x7f0d00d2;
	final public static int notification_template_part_time = 0x7f0d00d3;
	final public static int select_dialog_item_material     = 0x7f0d00e6;
	final public static int select_dialog_multichoice_material = 0x7f0d00e7;
	final public static int select_dialog_singlechoice_material = 0x7f0d00e8;
	/**
	 * The last and largest layout value is 0x7f0d00ef, and like every entry above it keeps the
	 * 0x7f0d upper half.
	 */
	final public static int support_simple_spinner_dropdown_item = 0x7f0d00ef;
	

}
