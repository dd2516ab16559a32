/*
 * Defines int constants for string resource names in the same pattern, as compile-time constants
 * with no methods, all sharing the upper 16 bits 0x7f12.
 */
package app.res;

public final class StringIds {
    /**
     * The first 27 entries run without a gap from 0x7f120016 to 0x7f120030; for example
     * abc_capital_off, the seventh entry, is 0x7f120016 plus 6, which is 0x7f12001c.
     */
    public final static int abc_action_bar_home_description               = 0x7f120016;
    public final static int abc_action_bar_up_description                 = 0x7f120017;
    public final static int abc_action_menu_overflow_description          = 0x7f120018;
    public final static int abc_action_mode_done                          = 0x7f120019;
    public final static int abc_activity_chooser_view_see_all             = 0x7f12001a;
    public final static int abc_activitychooserview_choose_application    = 0x7f12001b;
    public final static int abc_capital_off                               = 0x7f12001c;
    public final static int abc_capital_on                                = 0x7f12001d;
    public final static int abc_menu_alt_shortcut_label                   = 0x7f12001e;
    public final static int abc_menu_ctrl_shortcut_label                  = 0x7f12001f;
    public final static int abc_menu_delete_shortcut_label                = 0x7f120020;
    public final static int abc_menu_enter_shortcut_label                 = 0x7f120021;
    public final static int abc_menu_function_shortcut_label              = 0x7f120022;
    public final static int abc_menu_meta_shortcut_label                  = 0x7f120023;
    public final static int abc_menu_shift_shortcut_label                 = 0x7f120024;
    public final static int abc_menu_space_shortcut_label                 = 0x7f120025;
    public final static int abc_menu_sym_shortcut_label                   = 0x7f120026;
    public final static int abc_prepend_shortcut_label                    = 0x7f120027;
    public final static int abc_search_hint                               = 0x7f120028;
    public final static int abc_searchview_description_clear              = 0x7f120029;
    public final static int abc_searchview_description_query              = 0x7f12002a;
    public final static int abc_searchview_description_search             = 0x7f12002b;
    public final static int abc_searchview_description_submit             = 0x7f12002c;
    public final static int abc_searchview_description_voice              = 0x7f12002d;
    public final static int abc_shareactionprovider_share_with            = 0x7f12002e;
    public final static int abc_shareactionprovider_share_with_application = 0x7f12002f;
    public final static int abc_toolbar_collapse_description              = 0x7f120030;

    /**
     * After 0x7f120030 the numbering jumps to 0x7f120310, which is 736 higher (0x310 minus 0x30 is
     * 784 minus 48), so no field in this class holds the values in between.
     */
    public final static int search_menu_title                             = 0x7f120310;

    /**
     * This is the largest value here at 0x7f120370, 0x60 (96) above search_menu_title; it also
     * sorts last by name, since status follows search, so the name order and the value order still
     * agree.
     */
    public final static int status_bar_notification_info_overflow         = 0x7f120370;
}
