/*
 * Holds a flat table of int constants named for keyboard, suggestion strip, gesture, search, setup
 * and settings layout sizes, with values from 0x7f060000 to 0x7f060116. Most fields are
 * initialised where they are declared; twelve are blank finals filled in by the static block at
 * the end. The class has no methods, so its only behaviour is that class initialisation.
 */
package com.cmcm.keyboard.attr;

public final class Dimens {
    /**
     * Declaration order does not follow value order: this field is 0x7f060045, the next is the
     * higher 0x7f06004b, and later fields drop back to 0x7f060000, so adjacent fields do not hold
     * adjacent values.
     */
    public static final int config_key_shifted_letter_hint_padding = 0x7f060045;

    public static final int config_key_hint_letter_padding = 0x7f06004b;

    public static final int config_key_popup_hint_letter_padding = 0x7f0600af;

    public static final int config_gesture_floating_preview_round_radius = 0x7f06004a;

    public static final int config_suggestion_text_horizontal_padding = 0x7f060050;

    public static final int coin_balance_margin_top = 0x7f0600a3;

    public static final int config_suggestion_text_size = 0x7f060051;

    public static final int config_more_suggestions_hint_text_size = 0x7f06004e;

    public static final int config_toolbar_icon_horizontal_padding = 0x7f060052;

    public static final int config_suggestion_min_width = 0x7f06004f;

    public static final int cloud_prediction_image_margin_left = 0x7f06009f;

    public static final int cloud_prediction_image_width = 0x7f0600a1;

    public static final int cloud_prediction_image_height = 0x7f06009e;

    public static final int cloud_prediction_text_size = 0x7f0600a2;

    /**
     * The config_ left and right offsets (0x7f0600b5 here, 0x7f0600ba for right) are separate from
     * the numbered default variants below, which sit at 0x7f0600e0 to 0x7f0600e2 for left and
     * 0x7f0600f7 to 0x7f0600f9 for right.
     */
    public static final int config_left_key_preview_horizontal_offset = 0x7f0600b5;
    /**
     * The suffix is not an offset from default1: 0x7f0600e0 + 2 gives 0x7f0600e2, which is
     * default4, not default3, so each variant has to be named directly.
     */
    public static final int left_key_preview_horizontal_offset_default1 = 0x7f0600e0;
    public static final int left_key_preview_horizontal_offset_default3 = 0x7f0600e1;
    public static final int left_key_preview_horizontal_offset_default4 = 0x7f0600e2;
    /**
     * The right-hand group has the same layout: default1 is 0x7f0600f7 and default3 is only one
     * above it, at 0x7f0600f8.
     */
    public static final int right_key_preview_horizontal_offset_default1 = 0x7f0600f7;
    public static final int right_key_preview_horizontal_offset_default3 = 0x7f0600f8;
    public static final int right_key_preview_horizontal_offset_default4 = 0x7f0600f9;

    public static final int config_right_key_preview_horizontal_offset = 0x7f0600ba;

    public static final int cloud_prediction_image_margin_top = 0x7f0600a0;

    public static final int config_suggestions_strip_edge_key_width = 0x7f06002f;

    public static final int config_more_keys_keyboard_vertical_correction_holo = 0x7f06002b;

    public static final int config_more_keys_keyboard_key_height = 0x7f060029;

    public static final int config_search_bar_height = 0x7f06002d;

    /**
     * The holo and lxx forms of preview height and preview offset are adjacent pairs
     * (0x7f060025/26 and 0x7f060027/28), and neither member of a pair is derived from the other.
     */
    public static final int config_key_preview_height_holo = 0x7f060025;

    public static final int config_key_preview_height_lxx = 0x7f060026;

    public static final int ad_text_size_large = 0x7f06005a;

    public static final int ad_text_margin_large = 0x7f060059;

    /**
     * These four are consecutive, 0x7f0600d7 to 0x7f0600da, so within this group defaultN equals
     * default1 + (N - 1); for example default3 is 0x7f0600d7 + 2 = 0x7f0600d9.
     */
    public static final int key_preview_height_default1 = 0x7f0600d7;
    public static final int key_preview_height_default2 = 0x7f0600d8;
    public static final int key_preview_height_default3 = 0x7f0600d9;
    public static final int key_preview_height_default4 = 0x7f0600da;

    public static final int config_key_preview_offset_holo = 0x7f060027;

    public static final int config_key_preview_offset_lxx = 0x7f060028;

    /**
     * width3 and width4 are consecutive (0x7f0600b1, 0x7f0600b2), and the
     * key_preview_offset_default group that follows runs 0x7f0600db to 0x7f0600de, directly after
     * key_preview_height_default4 at 0x7f0600da.
     */
    public static final int config_key_preview_width3 = 0x7f0600b1;
    public static final int config_key_preview_width4 = 0x7f0600b2;
    public static final int key_preview_offset_default1 = 0x7f0600db;
    public static final int key_preview_offset_default2 = 0x7f0600dc;
    public static final int key_preview_offset_default3 = 0x7f0600dd;
    public static final int key_preview_offset_default4 = 0x7f0600de;

    public static final int tips_text_padding = 0x7f060110;
    /**
     * The numeric suffixes do not track the values: padding11 is 0x7f0600bd and padding14 is
     * 0x7f0600be, one apart although the suffixes differ by three, with padding15 and padding16
     * following at 0x7f0600bf and 0x7f0600c0. The unsuffixed
     * config_toolbar_icon_horizontal_padding is 0x7f060052, well outside this run.
     */
    public static final int config_toolbar_icon_horizontal_padding14 = 0x7f0600be;
    public static final int config_toolbar_icon_horizontal_padding16 = 0x7f0600c0;

    public static final int ad_card_height = 0x7f06009c;

    public static final int ad_card_margin = 0x7f06009d;

    /**
     * Blank final with no value at its declaration; the static block at the end assigns it
     * 0x7f06004d, and Java's definite-assignment rule makes the class fail to compile if that
     * assignment is removed or repeated.
     */
    public static final int config_more_keys_keyboard_key_horizontal_padding;

    public static final int config_more_suggestions_key_horizontal_padding = 0x7f0600b7;

    public static final int config_gesture_trail_min_sampling_distance = 0x7f0600ac;

    /**
     * Holds 0x7f060000, the lowest value in the class; the highest is
     * typing_summary_intro_text_size at 0x7f060116.
     */
    public static final int setting_panel_conten_padding_top_bottom = 0x7f060000;

    public static final int suggestion_toolbar_icon_min_width_default1 = 0x7f06010d;

    /**
     * In each of the no_, one_ and tow_and_more_ summary padding pairs, the bottom value is one
     * below the top value, e.g. no_summary_item_padding_bottom is 0x7f0600e7 and this field is
     * 0x7f0600e8.
     */
    public static final int no_summary_item_padding_top = 0x7f0600e8;

    public static final int one_summary_item_padding_top = 0x7f0600f5;

    public static final int search_item_padding = 0x7f0600fa;

    public static final int setup_step_vertical_padding = 0x7f06000e;

    /**
     * The _half field holds its own value, 0x7f06000a, and is not computed from
     * setup_step_horizontal_padding (0x7f060009), so changing one leaves the other as it is.
     */
    public static final int setup_step_horizontal_padding_half = 0x7f06000a;

    public static final int setup_step_horizontal_line_height = 0x7f060008;

    public static final int setup_step_horizontal_padding = 0x7f060009;

    public static final int setup_horizontal_padding = 0x7f060004;

    public static final int actionbar_title_padding_right = 0x7f06009a;

    public static final int setting_panel_item_textview_margin_top = 0x7f060003;

    /**
     * Another blank final, set to 0x7f06002a in the static block, so javac does not inline it into
     * classes that use it and they read the field at run time.
     */
    public static final int config_more_keys_keyboard_slide_allowance;

    public static final int setting_item_title_size = 0x7f060105;

    public static final int setting_item_summary_size = 0x7f060104;

    public static final int setup_step_title_text_size = 0x7f06000c;

    public static final int setup_step_instruction_text_size = 0x7f06000b;

    public static final int setup_step_action_text_size = 0x7f060006;

    /**
     * Like every blank final here, this is not a constant expression, so it cannot be a switch
     * case label or an annotation element value; the fields initialised at their declaration can
     * be.
     */
    public static final int config_arrow_icon_on_spacebar_margin;

    public static final int config_default_keyboard_height;

    public static final int setting_panel_item_bg_padding_top = 0x7f060002;

    public static final int no_summary_item_padding_bottom = 0x7f0600e7;

    public static final int tow_and_more_summary_item_padding_bottom = 0x7f060112;

    public static final int setting_sound_content_margin_top = 0x7f06001a;

    public static final int popmenu_width_default = 0x7f0600f6;

    public static final int config_sliding_key_input_preview_width = 0x7f0600bb;

    public static final int config_voice_icon_on_spacebar_max_size;

    public static final int setting_item_height = 0x7f060102;

    public static final int setup_title_text_size = 0x7f060010;

    public static final int setup_title_end_margin = 0x7f06000f;

    public static final int search_result_page_bottom = 0x7f0600fe;

    public static final int search_result_page_top = 0x7f0600ff;

    public static final int setup_step_triangle_indicator_height = 0x7f06000d;

    public static final int setting_big_text_size = 0x7f060101;

    public static final int config_toolbar_icon_horizontal_padding11 = 0x7f0600bd;

    public static final int config_toolbar_icon_horizontal_padding15 = 0x7f0600bf;

    public static final int config_more_suggestions_row_height = 0x7f06002c;

    public static final int config_more_suggestions_modal_tolerance = 0x7f0600b8;

    public static final int config_gesture_trail_end_width = 0x7f0600aa;

    public static final int config_key_hysteresis_distance_for_sliding_modifier = 0x7f0600ae;

    public static final int config_touch_noise_threshold_distance = 0x7f0600c1;

    public static final int title_height = 0x7f060111;

    public static final int setting_sound_content_seekbar_margin_top = 0x7f06001b;

    public static final int setting_sound_back_height = 0x7f06003d;

    public static final int theme_rating_offset_y = 0x7f06010f;

    public static final int theme_dialog_max_width = 0x7f06010e;

    public static final int setting_main_option_left_margin = 0x7f060108;

    public static final int setting_main_title_right_margin = 0x7f06010c;

    public static final int setting_main_title_left_margin = 0x7f06010b;

    public static final int setting_main_option_right_margin = 0x7f060109;

    public static final int setting_main_title_height = 0x7f06010a;

    public static final int setting_main_back_arrow_right_margin = 0x7f060107;

    public static final int setting_main_back_arrow_left_margin = 0x7f060106;

    public static final int search_normal_card_comment_size = 0x7f060033;

    public static final int search_normal_card_title_size = 0x7f060034;

    public static final int search_weather_card_weather_unit_size = 0x7f06003a;

    public static final int setting_panel_item_bg_margin_top_bottom = 0x7f060001;

    public static final int setting_sound_content_gap = 0x7f060019;

    public static final int config_drag_height = 0x7f0600a8;

    public static final int news_reward_entry_gap = 0x7f0600e5;

    public static final int news_reward_progress_stoke = 0x7f0600e6;

    public static final int setting_panel_item_bg_margin_left_right = 0x7f060018;

    public static final int search_weather_card_location_size = 0x7f060036;

    public static final int search_weather_card_margin = 0x7f060037;

    public static final int search_weather_card_weather_temp_size = 0x7f060039;

    public static final int search_weather_card_weather_condition_size = 0x7f060038;

    public static final int config_accessibility_edge_slop = 0x7f0600a4;

    public static final int config_prefDialogWidth = 0x7f0600b9;

    public static final int setting_action_bar_title_size = 0x7f060100;

    public static final int search_web_card_title_size = 0x7f06003c;

    public static final int search_video_card_title_margin_bottom = 0x7f060035;

    public static final int search_web_card_margin_top = 0x7f06003b;

    public static final int search_news_title_text_size = 0x7f0600fc;

    public static final int search_news_common_text_size = 0x7f0600fb;

    public static final int learn_and_sync_title_text_size = 0x7f0600df;

    public static final int typing_info_text_size = 0x7f060114;

    public static final int new_function_icon_width = 0x7f0600e3;

    public static final int typing_main_intro_text_size = 0x7f060115;

    public static final int typing_summary_intro_text_size = 0x7f060116;

    public static final int tow_and_more_summary_item_padding_top = 0x7f060113;

    public static final int direction_padding = 0x7f0600c9;

    public static final int config_cloud_strip_height = 0x7f0600a5;

    public static final int direction_array_size = 0x7f0600c6;

    public static final int direction_text_size = 0x7f0600cb;

    public static final int direction_select_text_size = 0x7f0600ca;

    public static final int direction_min_width = 0x7f0600c8;

    public static final int direction_min_height = 0x7f0600c7;

    public static final int fast_scroller_minimum_touch_target = 0x7f0600ce;

    /**
     * Both comma prediction margins are blank finals, and the static block gives them the adjacent
     * values 0x7f0600a6 and 0x7f0600a7.
     */
    public static final int config_comma_prediction_margin_right;

    public static final int config_comma_prediction_margin_top;

    public static final int config_gesture_floating_preview_horizontal_padding = 0x7f060021;

    public static final int config_gesture_floating_preview_text_offset = 0x7f060022;

    public static final int config_gesture_floating_preview_text_size = 0x7f060023;

    public static final int config_gesture_floating_preview_vertical_padding = 0x7f060024;

    public static final int config_gesture_trail_max_interpolation_distance_threshold = 0x7f0600ab;

    public static final int config_gesture_trail_start_width = 0x7f0600ad;

    public static final int config_key_hysteresis_distance = 0x7f06004c;

    public static final int config_keyboard_vertical_correction = 0x7f0600b3;

    public static final int config_language_on_spacebar_horizontal_margin;

    public static final int config_more_suggestions_bottom_gap = 0x7f0600b6;

    public static final int config_search_bar_item_padding = 0x7f06002e;

    /**
     * The strip height (0x7f060030) and strip toolbar height (0x7f060032) are blank finals, while
     * config_suggestions_strip_horizontal_margin, whose value 0x7f060031 lies between them, is
     * initialised at its declaration.
     */
    public static final int config_suggestions_strip_height;

    public static final int config_suggestions_strip_horizontal_margin = 0x7f060031;

    public static final int config_suggestions_strip_toolbar_height;

    public static final int config_toolbar_icon_horizontal_margin = 0x7f0600bc;

    /**
     * The two voice-icon paddings and config_voice_icon_on_spacebar_max_size get the consecutive
     * values 0x7f0600c2 to 0x7f0600c4 in the static block.
     */
    public static final int config_voice_icon_on_spacebar_padding_language;

    public static final int config_voice_icon_on_spacebar_padding_top;

    /**
     * The capital P is part of the declared name, and Java names are case-sensitive, so a
     * lower-case spelling does not refer to this field.
     */
    public static final int key_preview_Padding_default2 = 0x7f0600d6;

    public static final int new_function_padding = 0x7f0600e4;

    public static final int one_summary_item_padding_bottom = 0x7f0600f4;

    public static final int search_panel_left_and_right = 0x7f0600fd;

    public static final int setting_item_padding_left_and_right = 0x7f060103;

    public static final int setup_step_action_height = 0x7f060005;

    public static final int setup_step_bullet_text_size = 0x7f060007;

    public static final int setup_vertical_padding = 0x7f060011;

    public static final int setup_welcome_description_text_size = 0x7f060012;

    public static final int setup_welcome_description_top_margin = 0x7f060013;

    public static final int setup_welcome_video_bottom_padding = 0x7f060014;

    /**
     * The eighteen setup_ fields take the consecutive values 0x7f060004 to 0x7f060015 in
     * alphabetical order of name, and this one comes last.
     */
    public static final int setup_welcome_video_top_padding = 0x7f060015;

    // Assigned at class initialisation, so these are not compile-time constants.
    static {
        // Each of the twelve blank finals is assigned exactly once, in no required order, since
        // every right-hand side is an independent literal. Classes that use them read the field at
        // run time, which first runs this initialiser, and a changed value here takes effect
        // without recompiling those classes.
        config_arrow_icon_on_spacebar_margin = 0x7f060016;
        config_comma_prediction_margin_right = 0x7f0600a6;
        config_comma_prediction_margin_top = 0x7f0600a7;
        config_default_keyboard_height = 0x7f060020;
        config_language_on_spacebar_horizontal_margin = 0x7f0600b4;
        config_more_keys_keyboard_key_horizontal_padding = 0x7f06004d;
        config_more_keys_keyboard_slide_allowance = 0x7f06002a;
        config_suggestions_strip_height = 0x7f060030;
        config_suggestions_strip_toolbar_height = 0x7f060032;
        config_voice_icon_on_spacebar_max_size = 0x7f0600c2;
        config_voice_icon_on_spacebar_padding_language = 0x7f0600c3;
        config_voice_icon_on_spacebar_padding_top = 0x7f0600c4;
    }
}
