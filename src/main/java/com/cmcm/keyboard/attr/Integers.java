/*
 * Holds int constants named for key label and hint ratios, keyboard paddings, gesture thresholds,
 * preview scales and keyboard height limits, with values from 0x7f0c0000 to 0x7f0c0025. Fields
 * with _holo, _lxx and _5row suffixes hold separate values and are not derived from one another.
 * The two height limits are blank finals set in the static block.
 */
package com.cmcm.keyboard.attr;

public final class Integers {
    public static final int config_key_label_ratio_holo = 0x7f0c0005;

    public static final int config_key_shifted_letter_hint_ratio_holo = 0x7f0c000e;

    public static final int config_key_hint_letter_ratio_holo = 0x7f0c0002;

    /**
     * The suffixed variants of one ratio sit next to each other: hint_label holo and lxx are
     * 0x7f0c0000 and 0x7f0c0001, and letter_ratio 5row, holo and lxx are 0x7f0c0009 to 0x7f0c000b.
     */
    public static final int config_key_hint_label_ratio_holo = 0x7f0c0000;

    public static final int config_key_preview_text_ratio = 0x7f0c000c;

    public static final int config_key_large_letter_ratio_holo = 0x7f0c0007;

    public static final int config_more_suggestions_info_ratio = 0x7f0c0025;

    public static final int config_keyboard_bottom_padding_holo = 0x7f0c0012;

    public static final int config_keyboard_top_padding_holo = 0x7f0c0013;

    public static final int config_min_more_suggestions_width = 0x7f0c0016;

    public static final int config_key_hint_label_ratio_lxx = 0x7f0c0001;

    public static final int config_key_shifted_letter_hint_ratio_lxx = 0x7f0c000f;

    public static final int config_key_hint_letter_ratio_lxx = 0x7f0c0003;

    public static final int config_key_label_ratio_lxx = 0x7f0c0006;

    public static final int config_key_large_letter_ratio_lxx = 0x7f0c0008;

    public static final int config_key_letter_ratio_5row = 0x7f0c0009;

    public static final int config_key_letter_ratio_holo = 0x7f0c000a;

    public static final int config_key_vertical_gap_5row = 0x7f0c0010;

    public static final int config_keyboard_right_padding = 0x7f0c0024;

    public static final int config_key_vertical_gap_holo = 0x7f0c0011;

    public static final int config_key_horizontal_gap_holo = 0x7f0c0004;

    public static final int config_keyboard_left_padding = 0x7f0c0023;

    public static final int config_key_letter_ratio_lxx = 0x7f0c000b;

    public static final int config_language_on_spacebar_text_ratio = 0x7f0c0014;

    public static final int config_key_preview_show_up_start_scale = 0x7f0c0022;

    public static final int config_key_preview_dismiss_end_scale = 0x7f0c0021;

    public static final int config_gesture_sampling_minimum_distance = 0x7f0c0020;

    public static final int config_gesture_recognition_speed_threshold = 0x7f0c001f;

    public static final int config_gesture_detect_fast_move_speed_threshold = 0x7f0c001c;

    /**
     * min (0x7f0c0015) and max (0x7f0c0017) are blank finals and not adjacent, because
     * config_min_more_suggestions_width holds 0x7f0c0016, the value between them.
     */
    public static final int config_min_keyboard_height;
    public static final int config_max_keyboard_height;

    public static final int config_center_suggestion_percentile = 0x7f0c0018;

    public static final int config_gesture_dynamic_distance_threshold_from = 0x7f0c001d;

    public static final int config_gesture_dynamic_distance_threshold_to = 0x7f0c001e;

    public static final int config_key_shifted_letter_hint_ratio_5row = 0x7f0c000d;

    // Assigned at class initialisation, so these are not compile-time constants.
    static {
        // Assigning max before min has no effect on the result, because each gets an independent
        // literal exactly once.
        config_max_keyboard_height = 0x7f0c0017;
        config_min_keyboard_height = 0x7f0c0015;
    }
}
