/*
 * Holds a flat table of named int constants, each a public static final field set to a literal, so
 * each is a compile-time constant that callers can use as a switch case label and that javac
 * copies into every class that reads it. No code here reads or changes them; the only shared state
 * is the fixed mapping from name to number. Fields are sorted by name in character-code order,
 * while the values form runs of consecutive numbers, so a field's position in the file says
 * nothing about its numeric order.
 */
package com.lantavel.preview;

/**
 * Being final with no declared constructor, the class cannot be subclassed but still gets the
 * implicit public constructor, and an instance would hold no state. Because the constants are
 * plain int rather than an enum, the compiler accepts any int where one of these is expected, so
 * it never checks that a value belongs to this set.
 */
public final class ResourceIds {
  /**
   * ICS, KLP, LXXDark and LXXLight take 2131623974 through 2131623977, one apart. Since values are
   * inlined into callers, changing one here without recompiling every user leaves those users
   * holding the old number.
   */
  public static final int ICS=2131623974;

  public static final int KLP=2131623975;

  public static final int LXXDark=2131623976;

  public static final int LXXLight=2131623977;

  /**
   * Although action sorts first by name, its value comes right after actionUnspecified at
   * 2131624038; the run from actionCustomLabel to action covers 2131624030 to 2131624039.
   */
  public static final int action=2131624039;

  /**
   * action0 is not numerically next to action: 2131624188 against 2131624039, so similar names
   * imply no numeric relation.
   */
  public static final int action0=2131624188;

  public static final int actionCustomLabel=2131624030;

  public static final int actionDone=2131624031;

  public static final int actionGo=2131624032;

  public static final int actionNext=2131624033;

  public static final int actionNone=2131624034;

  public static final int actionPrevious=2131624035;

  public static final int actionSearch=2131624036;

  public static final int actionSend=2131624037;

  public static final int actionUnspecified=2131624038;

  public static final int action_bar=2131624134;

  /**
   * The smallest value in the class; keyboard_effect_view at 2131624218 is the largest, a spread
   * of 282, and both fit well under the int maximum of 2147483647.
   */
  public static final int action_bar_activity_content=2131623936;

  public static final int action_bar_container=2131624133;

  public static final int action_bar_root=2131624129;

  public static final int action_bar_spinner=2131623937;

  public static final int action_bar_subtitle=2131624100;

  public static final int action_bar_title=2131624099;

  public static final int action_container=2131624185;

  public static final int action_context_bar=2131624135;

  public static final int action_divider=2131624192;

  public static final int action_image=2131624186;

  public static final int action_menu_divider=2131623938;

  public static final int action_menu_presenter=2131623939;

  public static final int action_mode_bar=2131624131;

  public static final int action_mode_bar_stub=2131624130;

  public static final int action_mode_close_button=2131624101;

  public static final int action_text=2131624187;

  public static final int actions=2131624201;

  public static final int activity_chooser_view_content=2131624102;

  public static final int add=2131623958;

  public static final int alertTitle=2131624122;

  /**
   * Starts a run of 25 consecutive values, 2131624055 to 2131624079, that ends with fillRight.
   */
  public static final int alignHintLabelToBottom=2131624055;

  public static final int alignIconToBottom=2131624056;

  public static final int alignLabelOffCenter=2131624057;

  /**
   * alphabet through alphabetShiftLocked take 2131623982 to 2131623986 in name order, and the run
   * continues with emojiCategory1 at 2131623987.
   */
  public static final int alphabet=2131623982;

  public static final int alphabetAutomaticShifted=2131623983;

  public static final int alphabetManualShifted=2131623984;

  public static final int alphabetShiftLockShifted=2131623985;

  public static final int alphabetShiftLocked=2131623986;

  /**
   * altCodeWhileTyping through noKeyPreview take 2131624050 to 2131624054, directly after toSymbol
   * at 2131624049.
   */
  public static final int altCodeWhileTyping=2131624050;

  public static final int always=2131624086;

  /**
   * arabic starts a run of 17 consecutive values in alphabetical order of name, ending with thai
   * at 2131624025; the next number, 2131624026, already belongs to email.
   */
  public static final int arabic=2131624009;

  public static final int armenian=2131624010;

  public static final int autoCorrectBold=2131624091;

  public static final int autoCorrectUnderline=2131624092;

  public static final int autoScale=2131624058;

  public static final int autoXScale=2131624059;

  public static final int beginning=2131624083;

  public static final int bengali=2131624011;

  public static final int bg_view=2131624216;

  /**
   * bold, boldItalic and italic hold 2131624080 to 2131624082, with beginning, end and middle
   * following at 2131624083 to 2131624085.
   */
  public static final int bold=2131624080;

  public static final int boldItalic=2131624081;

  public static final int bottom=2131623970;

  public static final int buttonPanel=2131624109;

  public static final int cancel_action=2131624189;

  public static final int checkbox=2131624125;

  public static final int chronometer=2131624197;

  /**
   * clickRemove (2131623965) and click_remove (2131623940) differ only in spelling style but are
   * distinct constants, so a comparison against one never matches the other.
   */
  public static final int clickRemove=2131623965;

  public static final int click_remove=2131623940;

  public static final int collapseActionView=2131624087;

  public static final int comma=2131624040;

  public static final int contentPanel=2131624112;

  public static final int custom=2131624119;

  public static final int customPanel=2131624118;

  public static final int cyrillic=2131624012;

  public static final int decor_content_parent=2131624132;

  /**
   * default1 to default4 run from 2131623978 to 2131623981 in suffix order.
   */
  public static final int default1=2131623978;

  public static final int default2=2131623979;

  public static final int default3=2131623980;

  public static final int default4=2131623981;

  public static final int default_activity_button=2131624105;

  public static final int delete=2131624041;

  public static final int devanagari=2131624013;

  public static final int disableAdditionalMoreKeys=2131624060;

  public static final int disableHome=2131623951;

  public static final int disableKeyHintLabel=2131624061;

  public static final int disableKeyHintMoreKeys=2131624062;

  public static final int drag_handle=2131623941;

  public static final int edit_query=2131624136;

  /**
   * email, im, text and url take 2131624026 to 2131624029 in name order.
   */
  public static final int email=2131624026;

  public static final int emoji=2131624094;

  /**
   * emojiCategory values follow the names' string order, not their numeric suffix: emojiCategory1
   * is 2131623987 and emojiCategory10 is 2131623988, while emojiCategory2 is 2131623995 and
   * emojiCategory9 is 2131624002. Adding a category number minus one to emojiCategory1 therefore
   * lands on the wrong field; for category 2 that sum is 2131623988, which is emojiCategory10.
   */
  public static final int emojiCategory1=2131623987;

  public static final int emojiCategory10=2131623988;

  public static final int emojiCategory11=2131623989;

  public static final int emojiCategory12=2131623990;

  public static final int emojiCategory13=2131623991;

  public static final int emojiCategory14=2131623992;

  public static final int emojiCategory15=2131623993;

  public static final int emojiCategory16=2131623994;

  public static final int emojiCategory2=2131623995;

  public static final int emojiCategory3=2131623996;

  public static final int emojiCategory4=2131623997;

  public static final int emojiCategory5=2131623998;

  public static final int emojiCategory6=2131623999;

  public static final int emojiCategory7=2131624000;

  public static final int emojiCategory8=2131624001;

  public static final int emojiCategory9=2131624002;

  public static final int emojiFontNormal=2131624063;

  /**
   * Sits directly after emojiCategory9 at 2131624002 and before number at 2131624004.
   */
  public static final int emojiRecents=2131624003;

  public static final int empty=2131624042;

  public static final int enableLongPress=2131624051;

  public static final int enableScroll=2131624052;

  public static final int end=2131624084;

  public static final int end_padder=2131624206;

  public static final int expand_activities_button=2131624103;

  public static final int expanded_menu=2131624124;

  public static final int fillRight=2131624079;

  public static final int flingRemove=2131623966;

  public static final int followFunctionalTextColor=2131624064;

  public static final int followKeyHintLabelRatio=2131624065;

  public static final int followKeyLabelRatio=2131624066;

  public static final int followKeyLargeLetterRatio=2131624067;

  public static final int followKeyLetterRatio=2131624068;

  public static final int fontDefault=2131624069;

  public static final int fontMonoSpace=2131624070;

  public static final int fontNormal=2131624071;

  public static final int fromCustomActionLabel=2131624072;

  public static final int functional=2131624043;

  public static final int georgian=2131624014;

  public static final int greek=2131624015;

  public static final int hasHintLabel=2131624073;

  public static final int hasPopupHint=2131624074;

  public static final int hasShiftedLetterHint=2131624075;

  public static final int hebrew=2131624016;

  public static final int home=2131623942;

  public static final int homeAsUp=2131623952;

  public static final int icon=2131624107;

  public static final int icon_group=2131624202;

  public static final int ifRoom=2131624088;

  public static final int im=2131624027;

  public static final int image=2131624104;

  public static final int info=2131624198;

  public static final int isRepeatable=2131624053;

  public static final int italic=2131624082;

  public static final int kannada=2131624017;

  public static final int keepBackgroundAspectRatio=2131624076;

  public static final int keyboard_effect_view=2131624218;

  public static final int keyboard_view=2131624180;

  public static final int khmer=2131624018;

  public static final int lanSwitch=2131624044;

  public static final int lao=2131624019;

  public static final int latin=2131624020;

  public static final int left=2131623971;

  /**
   * line1 is 2131624203 and line3 is 2131624205; the number between them, 2131624204, belongs to
   * text2, and no line2 field exists.
   */
  public static final int line1=2131624203;

  public static final int line3=2131624205;

  public static final int listMode=2131623948;

  public static final int list_item=2131624106;

  public static final int malayalam=2131624021;

  public static final int media_actions=2131624191;

  public static final int middle=2131624085;

  public static final int more_keys_keyboard_view=2131624184;

  public static final int multiply=2131623959;

  public static final int never=2131624089;

  public static final int noKeyPreview=2131624054;

  public static final int none=2131623953;

  public static final int normal=2131623949;

  public static final int notification_background=2131624200;

  public static final int notification_main_column=2131624194;

  public static final int notification_main_column_container=2131624193;

  /**
   * number, phone, phoneSymbols, symbols and symbolsShifted take 2131624004 to 2131624008, and
   * arabic follows at 2131624009.
   */
  public static final int number=2131624004;

  /**
   * onDown, onLongPress and onMove take 2131623967 to 2131623969, directly after clickRemove and
   * flingRemove at 2131623965 and 2131623966.
   */
  public static final int onDown=2131623967;

  public static final int onLongPress=2131623968;

  public static final int onMove=2131623969;

  public static final int parentPanel=2131624111;

  public static final int period=2131624045;

  public static final int phone=2131624005;

  public static final int phoneSymbols=2131624006;

  public static final int preserveCase=2131624077;

  public static final int progress_circular=2131623943;

  public static final int progress_horizontal=2131623944;

  public static final int radio=2131624127;

  /**
   * right belongs with bottom, left and top, which run 2131623970 to 2131623973; right_icon at
   * 2131624199 and right_side at 2131624195 are far from it.
   */
  public static final int right=2131623972;

  public static final int right_icon=2131624199;

  public static final int right_side=2131624195;

  public static final int screen=2131623960;

  public static final int scrollIndicatorDown=2131624117;

  public static final int scrollIndicatorUp=2131624113;

  public static final int scrollView=2131624114;

  public static final int search_badge=2131624138;

  public static final int search_bar=2131624137;

  public static final int search_bar_container=2131623945;

  public static final int search_button=2131624139;

  public static final int search_close_btn=2131624144;

  public static final int search_edit_frame=2131624140;

  public static final int search_go_btn=2131624146;

  public static final int search_mag_icon=2131624141;

  public static final int search_plate=2131624142;

  public static final int search_src_text=2131624143;

  public static final int search_voice_btn=2131624147;

  public static final int select_dialog_listview=2131624148;

  public static final int setting=2131624095;

  public static final int shiftedLetterActivated=2131624078;

  public static final int shortcut=2131624126;

  public static final int showCustom=2131623954;

  public static final int showHome=2131623955;

  public static final int showTitle=2131623956;

  public static final int sinhala=2131624022;

  public static final int skin=2131624096;

  public static final int spacebar=2131624046;

  public static final int spacer=2131624110;

  public static final int split_action_bar=2131623946;

  public static final int src_atop=2131623961;

  public static final int src_in=2131623962;

  public static final int src_over=2131623963;

  public static final int status_bar_latest_event_content=2131624190;

  /**
   * stickyOff and stickyOn are two separate constants, 2131624047 and 2131624048, rather than one
   * value with a flag; the run that begins with comma at 2131624040 ends with toSymbol at
   * 2131624049.
   */
  public static final int stickyOff=2131624047;

  public static final int stickyOn=2131624048;

  public static final int submenuarrow=2131624128;

  public static final int submit_area=2131624145;

  public static final int suggestion_strip_view_group=2131624217;

  public static final int symbols=2131624007;

  public static final int symbolsShifted=2131624008;

  public static final int tabMode=2131623950;

  public static final int tamil=2131624023;

  public static final int telugu=2131624024;

  public static final int text=2131624028;

  public static final int text2=2131624204;

  public static final int textSpacerNoButtons=2131624116;

  public static final int textSpacerNoTitle=2131624115;

  public static final int thai=2131624025;

  public static final int time=2131624196;

  public static final int title=2131624108;

  public static final int titleDividerNoCustom=2131624123;

  public static final int title_template=2131624121;

  public static final int toSymbol=2131624049;

  public static final int top=2131623973;

  public static final int topPanel=2131624120;

  public static final int up=2131623947;

  public static final int url=2131624029;

  public static final int useLogo=2131623957;

  public static final int validTypedWordBold=2131624093;

  public static final int withText=2131624090;

  /**
   * Closes the run of consecutive values that starts at 2131623936 with
   * action_bar_activity_content and includes add, multiply, screen and the three src_ names at
   * 2131623961 to 2131623963.
   */
  public static final int wrap_content=2131623964;
}
