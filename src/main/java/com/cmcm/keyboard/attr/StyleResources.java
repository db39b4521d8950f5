package com.cmcm.keyboard.attr;

/**
 * <p>R.style</p>
 */
public final class StyleResources {

	/**
	 * Three of the four theme variants are blank finals. Only default3 has an inline value, so
	 * only it can serve as a switch case label.
	 */
	public static final int KeyboardTheme_default1;
	public static final int KeyboardTheme_default2;
	public static final int KeyboardTheme_default3 = 2131427566;
	public static final int KeyboardTheme_default4;

	public static final int KeyboardView;
	/**
	 * The de1 to de4 ids are distinct from the default1 to default4 KeyboardView ids that follow.
	 */
	public static final int KeyboardView_de1 = 2131427571;
	public static final int KeyboardView_de2 = 2131427572;
	public static final int KeyboardView_de3 = 2131427573;
	public static final int KeyboardView_de4 = 2131427574;

	/**
	 * A blank final base whose variants below exist only for default3 and default4.
	 */
	public static final int KeyboardIcons;

	public static final int KeyboardView_default1 = 2131427575;
	public static final int KeyboardView_default2 = 2131427576;
	public static final int KeyboardView_default3 = 2131427577;
	public static final int KeyboardView_default4 = 2131427578;

	public static final int Keyboard_default1 = 2131427555;
	public static final int Keyboard_default2 = 2131427556;
	public static final int Keyboard_default3 = 2131427557;
	public static final int Keyboard_default4 = 2131427558;

	/**
	 * The Keyboard and MainKeyboardView bases are blank finals, while their numbered variants are
	 * inline constants.
	 */
	public static final int Keyboard;
	public static final int MainKeyboardView;

	public static final int MainKeyboardView_default1 = 2131427581;
	public static final int MainKeyboardView_default2 = 2131427582;
	public static final int MainKeyboardView_default3 = 2131427583;
	public static final int MainKeyboardView_default4 = 2131427584;

	/**
	 * Unlike MoreKeysKeyboardView below, this base is an inline constant.
	 */
	public static final int MoreKeysKeyboard = 2131427585;

	public static final int MoreKeysKeyboard_default1 = 2131427587;
	public static final int MoreKeysKeyboard_default2 = 2131427588;
	public static final int MoreKeysKeyboard_default3 = 2131427589;
	public static final int MoreKeysKeyboard_default4 = 2131427590;

	public static final int MoreKeysKeyboardView;

	public static final int MoreKeysKeyboardView_default1 = 2131427593;
	public static final int MoreKeysKeyboardView_default2 = 2131427594;
	public static final int MoreKeysKeyboardView_default3 = 2131427595;
	public static final int MoreKeysKeyboardView_default4 = 2131427596;

	/**
	 * SuggestionStripView, SuggestionWord, InputView and EmojiPalettesView each pair an inline
	 * base with inline default1 to default4 ids.
	 */
	public static final int SuggestionStripView = 2131427598;
	public static final int SuggestionStripView_default1 = 2131427600;
	public static final int SuggestionStripView_default2 = 2131427601;
	public static final int SuggestionStripView_default3 = 2131427602;
	public static final int SuggestionStripView_default4 = 2131427603;

	public static final int SuggestionWord = 2131427604;
	public static final int SuggestionWord_default1 = 2131427606;
	public static final int SuggestionWord_default2 = 2131427607;
	public static final int SuggestionWord_default3 = 2131427608;
	public static final int SuggestionWord_default4 = 2131427609;

	public static final int KeyboardIcons_default3 = 2131427561;
	public static final int KeyboardIcons_default4 = 2131427562;

	public static final int InputView = 2131427547;
	public static final int InputView_default1 = 2131427549;
	public static final int InputView_default2 = 2131427550;
	public static final int InputView_default3 = 2131427551;
	public static final int InputView_default4 = 2131427552;

	public static final int EmojiPalettesView = 2131427541;
	public static final int EmojiPalettesView_default1 = 2131427543;
	public static final int EmojiPalettesView_default2 = 2131427544;
	public static final int EmojiPalettesView_default3 = 2131427545;
	public static final int EmojiPalettesView_default4 = 2131427546;

	public static final int CustomSwitchTheme = 2131427540;

	/**
	 * This lowercase-named group still follows the base plus default1 to default4 layout.
	 */
	public static final int suggestionToolBarIconStyle = 2131427756;
	public static final int suggestionToolBarIconStyle_default1 = 2131427757;
	public static final int suggestionToolBarIconStyle_default2 = 2131427758;
	public static final int suggestionToolBarIconStyle_default3 = 2131427759;
	public static final int suggestionToolBarIconStyle_default4 = 2131427760;

	/**
	 * The platform themes, the switch theme above and the spinner style below have no variant ids.
	 */
	public static final int platformActivityTheme = 2131427475;

	public static final int platformDialogTheme = 2131427476;

	public static final int platformSettingsTheme = 2131427477;

	public static final int additionalSubtypeSpinnerStyle = 2131427391;

	static {
		// Sets the eight blank finals once at class initialization; leaving any of them out here
		// would be a compile error.
		Keyboard = 2131427553;
		KeyboardIcons = 2131427559;
		KeyboardTheme_default1 = 2131427564;
		KeyboardTheme_default2 = 2131427565;
		KeyboardTheme_default4 = 2131427567;
		KeyboardView = 2131427568;
		MainKeyboardView = 2131427579;
		MoreKeysKeyboardView = 2131427591;
	}
}
