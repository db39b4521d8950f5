package com.cmcm.keyboard.attr;

/**
 * <p>R.drawable</p>
 */
public final class DrawableResources {
	/**
	 * This is the first of six blank finals declared together. Their values come from the static
	 * block, so a read from another class triggers class initialization instead of using an
	 * inlined number.
	 */
	public static final int ic_ime_switcher_dark;
	/**
	 * This unsuffixed field is separate from ic_keyboard_space_voice_default3 and default4 further
	 * down, and it holds a different id.
	 */
	public static final int ic_keyboard_space_voice_default;
	public static final int icon_arrow_language_left;
	public static final int icon_arrow_language_right;
	public static final int key_prediction_hint;
	public static final int key_prediction_hint_halo;

	/**
	 * Background ids exist for default1 and default3 under one stem and for default4 under the
	 * keyboard_background stem, with no default2 at all.
	 */
	public static final int input_ime_background_default1 = 2130837712;
	public static final int input_ime_background_default3 = 2130837713;
	public static final int keyboard_background_default4 = 2130837719;

	/**
	 * From here the key button drawables pair default3 with default4, one field per variant, so
	 * any further variant would need a new field beside each pair.
	 */
	public static final int btn_keyboard_key_default3 = 2130837608;
	public static final int btn_keyboard_key_default4 = 2130837609;
	public static final int btn_keyboard_key_functional_default3 = 2130837611;
	public static final int btn_keyboard_key_functional_default4 = 2130837612;
	public static final int btn_keyboard_key_pressed_default3 = 2130837623;
	public static final int btn_keyboard_key_pressed_default4 = 2130837624;
	public static final int btn_keyboard_key_spacebar_normal_default3 = 2130837629;
	public static final int btn_keyboard_key_spacebar_normal_default4 = 2130837630;
	public static final int btn_keyboard_spacebar_default3 = 2130837640;
	public static final int btn_keyboard_spacebar_default4 = 2130837641;
	/**
	 * Only a default4 form of the spacebar press drawable is declared, with no matching default3
	 * field.
	 */
	public static final int btn_keyboard_key_spacebar_press_default4 = 2130837632;
	public static final int btn_keyboard_key_selected_default3 = 2130837626;
	public static final int btn_keyboard_key_selected_default4 = 2130837627;
	public static final int btn_keyboard_key_popup_normal_default3 = 2130837617;
	public static final int btn_keyboard_key_popup_normal_default4 = 2130837618;
	public static final int btn_keyboard_key_popup_selected_default3 = 2130837620;
	public static final int btn_keyboard_key_popup_selected_default4 = 2130837621;

	public static final int keyboard_key_feedback_background_default3 = 2130837722;
	public static final int keyboard_key_feedback_background_default4 = 2130837723;
	/**
	 * The five feedback background ids below carry only the default1 suffix, and their left, right
	 * and more variants are kept as separate fields.
	 */
	public static final int keyboard_key_feedback_more_background_default1 = 2130837728;
	public static final int keyboard_key_feedback_left_more_background_default1 = 2130837727;
	public static final int keyboard_key_feedback_right_more_background_default1 = 2130837731;
	public static final int keyboard_key_feedback_left_background_default1 = 2130837726;
	public static final int keyboard_key_feedback_right_background_default1 = 2130837730;

	/**
	 * Declared without a variant suffix, unlike the popup panel backgrounds beside it.
	 */
	public static final int more_keys_divider = 2130837743;
	public static final int keyboard_popup_panel_background_default3 = 2130837733;
	public static final int keyboard_popup_panel_background_default4 = 2130837734;

	public static final int btn_keyboard_skin_default3 = 2130837635;
	public static final int btn_keyboard_skin_default4 = 2130837636;
	public static final int btn_keyboard_skin_press_default3 = 2130837637;
	public static final int btn_keyboard_skin_press_default4 = 2130837638;
	/**
	 * The two suggest strip drawables exist only in default4 form.
	 */
	public static final int btn_keyboard_suggest_strip_default4 = 2130837644;
	public static final int btn_keyboard_suggest_cloude_strip_default4 = 2130837642;

	/**
	 * The more feedback has only a default3 form, while the plain feedback below has both.
	 */
	public static final int keyboard_key_feedback_more_default3 = 2130837729;
	public static final int keyboard_key_feedback_default3 = 2130837724;
	public static final int keyboard_key_feedback_default4 = 2130837725;
	public static final int btn_more_keyboard_key_default3 = 2130837649;
	public static final int btn_more_keyboard_key_default4 = 2130837650;

	/**
	 * Shift and delete symbols keep their normal, locked or selected, and press states as separate
	 * ids for each of default3 and default4.
	 */
	public static final int sym_keyboard_shift_default3 = 2130837805;
	public static final int sym_keyboard_shift_default4 = 2130837806;
	public static final int sym_keyboard_shift_locked_default3 = 2130837808;
	public static final int sym_keyboard_shift_locked_default4 = 2130837809;
	public static final int sym_keyboard_shift_selected_default3 = 2130837811;
	public static final int sym_keyboard_shift_selected_default4 = 2130837812;
	public static final int sym_keyboard_delete_default3 = 2130837767;
	public static final int sym_keyboard_delete_default4 = 2130837768;
	public static final int btn_keyboard_delete_default3 = 2130837605;
	public static final int btn_keyboard_delete_default4 = 2130837606;
	public static final int sym_keyboard_delete_press_default3 = 2130837770;
	public static final int sym_keyboard_delete_press_default4 = 2130837771;

	public static final int sym_keyboard_abc_default3 = 2130837764;
	public static final int sym_keyboard_abc_default4 = 2130837765;
	public static final int sym_keyboard_123_default3 = 2130837762;
	public static final int sym_keyboard_123_default4 = 2130837763;
	public static final int sym_keyboard_settings_default3 = 2130837800;
	public static final int sym_keyboard_settings_default4 = 2130837801;
	public static final int sym_keyboard_settings_press_default3 = 2130837802;
	public static final int sym_keyboard_settings_press_default4 = 2130837803;
	public static final int sym_keyboard_smiley_default3 = 2130837814;
	public static final int sym_keyboard_smiley_default4 = 2130837815;
	/**
	 * Voice has only a default3 form, while the language switch after it has both.
	 */
	public static final int sym_keyboard_voice_default3 = 2130837822;
	public static final int sym_keyboard_language_switch_default3 = 2130837780;
	public static final int sym_keyboard_language_switch_default4 = 2130837781;

	/**
	 * Return, go, search, send, next, done and previous each have a default3 id and a default4 id.
	 */
	public static final int sym_keyboard_return_default3 = 2130837791;
	public static final int sym_keyboard_return_default4 = 2130837792;
	public static final int sym_keyboard_go_default3 = 2130837776;
	public static final int sym_keyboard_go_default4 = 2130837777;
	public static final int sym_keyboard_search_default3 = 2130837794;
	public static final int sym_keyboard_search_default4 = 2130837795;
	public static final int sym_keyboard_send_default3 = 2130837797;
	public static final int sym_keyboard_send_default4 = 2130837798;
	public static final int sym_keyboard_next_default3 = 2130837783;
	public static final int sym_keyboard_next_default4 = 2130837784;
	public static final int sym_keyboard_done_default3 = 2130837773;
	public static final int sym_keyboard_done_default4 = 2130837774;
	public static final int sym_keyboard_previous_default3 = 2130837787;
	public static final int sym_keyboard_previous_default4 = 2130837788;
	public static final int icon_keyboard_search_default3 = 2130837707;
	public static final int icon_keyboard_search_default4 = 2130837708;

	public static final int bg_emoji_actionbar_default3 = 2130837595;
	public static final int bg_emoji_actionbar_default4 = 2130837596;

	/**
	 * Emoji category icons carry no variant suffix, so there is one id per category, recents
	 * included.
	 */
	public static final int ic_emoji_activity = 2130837659;
	public static final int ic_emoji_emoticons = 2130837662;
	public static final int ic_emoji_flag = 2130837665;
	public static final int ic_emoji_food = 2130837668;
	public static final int ic_emoji_nature = 2130837671;
	public static final int ic_emoji_objects = 2130837674;
	public static final int ic_emoji_people = 2130837677;
	public static final int ic_emoji_places = 2130837680;
	public static final int ic_emoji_recents = 2130837683;
	public static final int ic_emoji_symbols = 2130837686;

	public static final int ic_suggesstion_clipboard_default3 = 2130837695;
	public static final int ic_suggesstion_clipboard_default4 = 2130837696;

	public static final int ic_keyboard_space_voice_default3 = 2130837692;
	public static final int ic_keyboard_space_voice_default4 = 2130837693;

	public static final int list_item_logo = 2130837739;

	/**
	 * The divider and key layer drawables are declared only for default1.
	 */
	public static final int suggestions_strip_divider_default1 = 2130837760;

	public static final int key_layer_default1 = 2130837715;

	public static final int ic_launcher_keyboard = 2130837694;

	/**
	 * The switch style and its off, on and disabled-on states are four separate ids with no
	 * suffix.
	 */
	public static final int switch_style = 2130837761;
	public static final int setting_switch_off = 2130837757;
	public static final int setting_switch_on = 2130837758;
	public static final int setting_switch_on_disable = 2130837759;

	public static final int btn_suggestion_lxx_light = 2130837652;

	/**
	 * These are plain ids for press and transparent backgrounds, and none of them has a variant
	 * suffix.
	 */
	public static final int press_bg = 2130837844;
	public static final int panel_ad_pressed = 2130837843;
	public static final int transparent_drawable = 2130837845;
	public static final int k_actionbar_press_bg = 2130837840;

	public static final int icon_add = 2130837697;
	public static final int icon_close = 2130837700;
	public static final int icon_download = 2130837703;
	/**
	 * Tab and space symbols follow the default3 and default4 pairing used by the other
	 * sym_keyboard fields.
	 */
	public static final int sym_keyboard_tab_default3 = 2130837820;
	public static final int sym_keyboard_tab_default4 = 2130837821;
	public static final int sym_keyboard_space_default3 = 2130837817;
	public static final int sym_keyboard_space_default4 = 2130837818;
	public static final int icon_close_pop_for_strip = 2130837701;
	public static final int half_transparent_drawable = 2130837839;

	public static final int guide_drawable = 2130837838;
	/**
	 * The three engine icons and the two prediction icons are single unsuffixed ids.
	 */
	public static final int icon_keyboard_bing = 2130837705;
	public static final int icon_keyboard_google = 2130837706;
	public static final int icon_keyboard_yahoo = 2130837709;
	public static final int icon_prediction_cloud = 2130837711;
	public static final int icon_prediction_bulb = 2130837710;

	/**
	 * These are the only lxx_light symbol ids, and there are none for return, search, send or
	 * done.
	 */
	public static final int sym_keyboard_go_lxx_light = 2130837778;
	public static final int sym_keyboard_next_lxx_light = 2130837785;
	public static final int sym_keyboard_previous_lxx_light = 2130837789;

	static {
		// Assigns the six blank finals once at class initialization. Each must be assigned exactly
		// here, and their order does not matter because none reads another.
		ic_ime_switcher_dark = 2130837689;
		ic_keyboard_space_voice_default = 2130837691;
		icon_arrow_language_left = 2130837698;
		icon_arrow_language_right = 2130837699;
		key_prediction_hint = 2130837716;
		key_prediction_hint_halo = 2130837717;
	}
}
