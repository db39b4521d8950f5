package com.cmcm.keyboard.attr;

/**
 * <p>Configuration value resource ids</p>
 */
public final class DimenResources {
	public static final int setup_body_weight_in_screen = 2131361792;
	public static final int setup_title_weight_in_screen = 2131361793;
	public static final int setup_welcome_video_end_padding_weight_in_screen = 2131361794;
	public static final int setup_welcome_video_weight_in_screen = 2131361795;
	public static final int sentence_separator = 2131361796;
	public static final int card_news_title_lines = 2131361797;
	public static final int card_snippet_lines = 2131361798;
	/**
	 * A blank final filled in the static block, so unlike its inline neighbours it cannot appear
	 * in a switch case label.
	 */
	public static final int config_screen_metrics;
	public static final int config_max_more_suggestions_row = 2131361799;

	/**
	 * This holds an id, so the millisecond delay that the name mentions is not this number.
	 */
	public static final int config_delay_in_milliseconds_to_update_suggestions = 2131361809;
	public static final int config_delay_in_milliseconds_to_update_shift_state = 2131361808;
	public static final int config_suggestions_count_in_strip = 2131361847;

	public static final int abbreviation_marker = 2131361801;

	public static final int config_delay_in_milliseconds_to_update_old_suggestions = 2131361807;

	public static final int config_ignore_alt_code_key_timeout = 2131361826;

	public static final int config_double_space_period_timeout = 2131361810;
	public static final int config_personalization_dict_wipe_interval_in_days = 2131361844;

	public static final int config_user_dictionary_max_word_length = 2131361850;
	/**
	 * Min, max and step for the long-press timeout are three separate ids, and nothing here ties
	 * them together or checks that min lies below max.
	 */
	public static final int config_min_longpress_timeout = 2131361841;
	public static final int config_max_longpress_timeout = 2131361838;

	public static final int config_longpress_timeout_step = 2131361837;

	/**
	 * The from and to thresholds, and the decay duration a few lines below, are likewise
	 * independent ids with no shared state.
	 */
	public static final int config_gesture_dynamic_time_threshold_from = 2131361813;

	public static final int config_gesture_dynamic_time_threshold_to = 2131361814;

	public static final int config_gesture_dynamic_threshold_decay_duration = 2131361812;

	public static final int config_gesture_static_time_threshold_after_fast_typing = 2131361818;
	public static final int config_gesture_floating_preview_text_linger_timeout = 2131361815;

	public static final int config_sliding_key_input_preview_shadow_ratio = 2131361846;
	public static final int config_sliding_key_input_preview_body_ratio = 2131361845;
	public static final int config_gesture_recognition_minimum_time = 2131361816;
	public static final int config_gesture_recognition_update_time = 2131361817;
	public static final int config_suppress_key_preview_after_batch_input_duration = 2131361848;
	public static final int config_more_keys_keyboard_fadein_anim_time = 2131361842;

	public static final int config_gesture_trail_update_interval = 2131361825;
	public static final int config_gesture_trail_max_interpolation_segments = 2131361823;

	public static final int config_gesture_trail_max_interpolation_angular_threshold = 2131361822;

	public static final int config_gesture_trail_shadow_ratio = 2131361824;

	public static final int config_gesture_trail_body_ratio = 2131361819;

	public static final int config_gesture_trail_fadeout_duration = 2131361820;

	public static final int config_gesture_trail_fadeout_start_delay = 2131361821;

	/**
	 * These three key preview ids share names with key_preview_show_up and key_preview_dismiss in
	 * AnimResources, but no code here links the two classes.
	 */
	public static final int config_key_preview_show_up_duration = 2131361830;
	public static final int config_key_preview_dismiss_duration = 2131361828;
	public static final int config_key_preview_linger_timeout = 2131361829;

	public static final int config_touch_noise_threshold_time = 2131361849;

	/**
	 * A blank final, as are the two grid fields after it; each takes its value from the static
	 * block below.
	 */
	public static final int config_key_pressed_anim_duration;
	public static final int config_keyboard_grid_height;
	public static final int config_keyboard_grid_width;
	public static final int config_default_longpress_key_timeout = 2131361806;

	public static final int config_key_repeat_start_timeout = 2131361832;
	public static final int config_key_repeat_interval = 2131361831;

	public static final int config_longpress_shift_lock_timeout = 2131361836;

	public static final int config_language_on_spacebar_final_alpha = 2131361835;
	public static final int config_max_more_keys_column = 2131361839;

	/**
	 * Also blank, so the static block must give it exactly one value or compilation fails.
	 */
	public static final int config_accessibility_long_press_key_timeout;

	public static final int config_more_keys_keyboard_fadeout_anim_time = 2131361843;
	public static final int config_max_vibration_duration = 2131361840;

	static {
		// Runs once when the class is initialized; the five assignments read nothing else, so
		// their order makes no difference.
		config_accessibility_long_press_key_timeout = 2131361805;
		config_key_pressed_anim_duration = 2131361827;
		config_keyboard_grid_height = 2131361833;
		config_keyboard_grid_width = 2131361834;
		config_screen_metrics = 2131361800;
	}
}
