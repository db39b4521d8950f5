package com.cmcm.keyboard.attr;

/**
 * <p>R.array</p>
 */
public final class ArrayResources {
	public static final int keyboard_theme_ids = 2131296268;
	public static final int keyboard_theme_names = 2131296269;

	/**
	 * A blank final assigned only in the static block, so it is not a constant variable and cannot
	 * be used as a switch case label or annotation value.
	 */
	public static final int keyboard_heights;

	public static final int keypress_vibration_durations = 2131296270;
	public static final int keypress_volumes = 2131296271;
	public static final int touch_position_correction_data_default = 2131296260;
	public static final int touch_position_correction_data_holo = 2131296261;
	public static final int suggestion_black_list = 2131296258;

	public static final int null_context = 2131296256;
	public static final int trending_image_words = 2131296257;

	public static final int auto_correction_threshold_mode_indexes = 2131296262;
	public static final int auto_correction_threshold_modes = 2131296263;
	public static final int auto_correction_threshold_values = 2131296264;
	public static final int contact_methods = 2131296265;
	/**
	 * The same kind of blank final; dropping its assignment below would be a compile error.
	 */
	public static final int phantom_sudden_move_event_device_list;
	public static final int subtype_locale_displayed_in_root_locale = 2131296279;
	public static final int subtype_locale_exception_keys = 2131296280;
	public static final int locale_and_extra_value_to_keyboard_layout_set_map = 2131296272;
	public static final int predefined_layouts = 2131296276;
	public static final int predefined_layout_display_names = 2131296275;
	public static final int predefined_subtypes = 2131296277;
	public static final int our_predefined_subtypes = 2131296273;

	public static final int search_preset_words = 2131296278;

	static {
		keyboard_heights = 2131296259;
		phantom_sudden_move_event_device_list = 2131296274;
	}
}
