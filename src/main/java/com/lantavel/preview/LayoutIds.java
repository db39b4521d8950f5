/*
 * Holds a flat table of named int layout identifiers as public static final fields, with no
 * methods and no state beyond these values, so callers simply read the fields. Every field except
 * virtual_keyboard is a compile-time constant, so javac copies its value into each class that
 * reads it, and a changed value here only reaches callers that are recompiled.
 */
package com.lantavel.preview;

/**
 * Within each run the values rise by one per field in declaration order, and no two fields share a
 * value, which lets any of the constant fields serve together as case labels in one switch.
 */
public final class LayoutIds {
    public static final int abc_action_bar_title_item               = 2130903042;
    public static final int abc_action_bar_up_container             = 2130903043;
    public static final int abc_action_bar_view_list_nav_layout     = 2130903044;
    public static final int abc_action_menu_item_layout             = 2130903045;
    public static final int abc_action_menu_layout                  = 2130903046;
    public static final int abc_action_mode_bar                     = 2130903047;
    public static final int abc_action_mode_close_item_material     = 2130903048;
    public static final int abc_activity_chooser_view               = 2130903049;
    public static final int abc_activity_chooser_view_list_item     = 2130903050;
    public static final int abc_alert_dialog_button_bar_material    = 2130903051;
    public static final int abc_alert_dialog_material               = 2130903052;
    public static final int abc_alert_dialog_title_material         = 2130903053;
    public static final int abc_dialog_title_material               = 2130903054;
    public static final int abc_expanded_menu_layout                = 2130903055;
    public static final int abc_list_menu_item_checkbox             = 2130903056;
    public static final int abc_list_menu_item_icon                 = 2130903057;
    public static final int abc_list_menu_item_layout               = 2130903058;
    public static final int abc_list_menu_item_radio                = 2130903059;
    public static final int abc_popup_menu_header_item_layout       = 2130903060;
    public static final int abc_popup_menu_item_layout              = 2130903061;
    public static final int abc_screen_content_include              = 2130903062;
    public static final int abc_screen_simple                       = 2130903063;
    public static final int abc_screen_simple_overlay_action_mode   = 2130903064;
    public static final int abc_screen_toolbar                      = 2130903065;
    public static final int abc_search_dropdown_item_icons_2line    = 2130903066;
    public static final int abc_search_view                         = 2130903067;
    public static final int abc_select_dialog_material              = 2130903068;
    /**
     * The sequence jumps here from 2130903068 to 2130903081, so the twelve values in between
     * belong to no field of this class.
     */
    public static final int more_keys_keyboard                      = 2130903081;
    public static final int more_keys_keyboard_for_action_lxx       = 2130903082;
    public static final int notification_action                     = 2130903083;
    public static final int notification_action_tombstone           = 2130903084;
    public static final int notification_media_action               = 2130903085;
    public static final int notification_media_cancel_action        = 2130903086;
    public static final int notification_template_big_media         = 2130903087;
    public static final int notification_template_big_media_custom  = 2130903088;
    public static final int notification_template_big_media_narrow  = 2130903089;
    public static final int notification_template_big_media_narrow_custom = 2130903090;
    public static final int notification_template_custom_big        = 2130903091;
    public static final int notification_template_icon_group        = 2130903092;
    public static final int notification_template_lines_media       = 2130903093;
    public static final int notification_template_media             = 2130903094;
    public static final int notification_template_media_custom      = 2130903095;
    public static final int notification_template_part_chronometer  = 2130903096;
    public static final int notification_template_part_time         = 2130903097;
    /**
     * The sequence skips 2130903098 between the previous field and this one.
     */
    public static final int select_dialog_item_material             = 2130903099;
    public static final int select_dialog_multichoice_material      = 2130903100;
    public static final int select_dialog_singlechoice_material     = 2130903101;
    public static final int support_simple_spinner_dropdown_item    = 2130903102;
    /**
     * A blank final with no initializer, so it is not a constant expression: callers read it at
     * run time instead of inlining it, reading it first initializes LayoutIds, and it cannot be
     * used as a switch case label.
     */
    public static final int virtual_keyboard;

    static {
        // Runs once when the class is initialized and is the only assignment to this field;
        // 2130903105 skips 2130903103 and 2130903104 after the previous highest value.
        virtual_keyboard = 2130903105;
    }
}
