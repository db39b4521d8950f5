/*
 * Holds int constants named for keyboard elements, layout modes, scripts, emoji categories, editor
 * actions and gesture events, with values between 0x7f0e0004 and 0x7f0e00f8. Related names mostly
 * take consecutive values in the alphabetical order of their names, and this matters to any code
 * that compares them or ranges over them. Two fields are blank finals assigned in the static
 * block.
 */
package com.cmcm.keyboard.attr;

public final class Ids {
    /**
     * Blank final that the static block sets to 0x7f0e00f8, the highest value in the class; it is
     * not a constant expression, so it cannot serve as a switch case label.
     */
    public static final int more_keys_keyboard_view;

    /**
     * The nine action* fields run consecutively from 0x7f0e005e (actionCustomLabel) to 0x7f0e0066
     * (actionUnspecified), since 0x66 - 0x5e + 1 = 9, and the bare action field follows at
     * 0x7f0e0067.
     */
    public static final int actionCustomLabel = 0x7f0e005e;

    public static final int actionDone = 0x7f0e005f;

    public static final int actionGo = 0x7f0e0060;

    public static final int actionNext = 0x7f0e0061;

    public static final int actionNone = 0x7f0e0062;

    public static final int actionPrevious = 0x7f0e0063;

    public static final int actionSearch = 0x7f0e0064;

    public static final int actionSend = 0x7f0e0065;

    public static final int actionUnspecified = 0x7f0e0066;

    public static final int action = 0x7f0e0067;

    public static final int clickRemove = 0x7f0e001d;

    /**
     * click_remove (0x7f0e0004) and clickRemove (0x7f0e001d) differ only in spelling style but
     * hold different values, so one cannot stand in for the other.
     */
    public static final int click_remove = 0x7f0e0004;

    public static final int comma = 0x7f0e0068;

    public static final int cyrillic = 0x7f0e004c;

    /**
     * default1 to default4 are consecutive, from 0x7f0e002a to 0x7f0e002d.
     */
    public static final int default1 = 0x7f0e002a;
    public static final int default2 = 0x7f0e002b;
    public static final int default3 = 0x7f0e002c;
    public static final int default4 = 0x7f0e002d;

    public static final int delete = 0x7f0e0069;

    public static final int devanagari = 0x7f0e004d;

    public static final int drag_handle = 0x7f0e0005;

    public static final int emoji = 0x7f0e009e;
    /**
     * Category values follow the alphabetical order of the names, not the numeric suffix:
     * emojiCategory1 + 1 is 0x7f0e0034, which is emojiCategory10, and emojiCategory2 is
     * 0x7f0e003b, after emojiCategory16 at 0x7f0e003a.
     */
    public static final int emojiCategory1 = 0x7f0e0033;

    public static final int emojiCategory10 = 0x7f0e0034;

    public static final int emojiCategory11 = 0x7f0e0035;

    public static final int emojiCategory12 = 0x7f0e0036;

    public static final int emojiCategory13 = 0x7f0e0037;

    public static final int emojiCategory14 = 0x7f0e0038;

    public static final int emojiCategory15 = 0x7f0e0039;

    public static final int emojiCategory16 = 0x7f0e003a;

    public static final int emojiCategory2 = 0x7f0e003b;

    public static final int emojiCategory3 = 0x7f0e003c;

    public static final int emojiCategory4 = 0x7f0e003d;

    public static final int emojiCategory5 = 0x7f0e003e;

    public static final int emojiCategory6 = 0x7f0e003f;

    public static final int emojiCategory7 = 0x7f0e0040;

    public static final int emojiCategory8 = 0x7f0e0041;

    public static final int emojiCategory9 = 0x7f0e0042;

    public static final int emojiRecents = 0x7f0e0043;

    public static final int empty = 0x7f0e006a;

    public static final int bengali = 0x7f0e004b;

    public static final int georgian = 0x7f0e004e;

    public static final int greek = 0x7f0e004f;

    public static final int hebrew = 0x7f0e0050;

    public static final int functional = 0x7f0e006b;

    public static final int kannada = 0x7f0e0051;

    public static final int khmer = 0x7f0e0052;

    public static final int lanSwitch = 0x7f0e006c;

    public static final int lao = 0x7f0e0053;

    public static final int malayalam = 0x7f0e0055;

    public static final int number = 0x7f0e0044;

    public static final int phone = 0x7f0e0045;

    public static final int phoneSymbols = 0x7f0e0046;

    public static final int sinhala = 0x7f0e0056;

    public static final int tamil = 0x7f0e0057;

    public static final int telugu = 0x7f0e0058;

    public static final int thai = 0x7f0e0059;

    public static final int text = 0x7f0e005c;

    public static final int url = 0x7f0e005d;

    /**
     * email, im, text and url come straight after thai, at 0x7f0e005a to 0x7f0e005d.
     */
    public static final int email = 0x7f0e005a;

    public static final int im = 0x7f0e005b;

    public static final int armenian = 0x7f0e004a;

    /**
     * The seventeen script fields, arabic to thai, take consecutive values from 0x7f0e0049 to
     * 0x7f0e0059 in alphabetical order, although they are scattered through the declaration order.
     */
    public static final int arabic = 0x7f0e0049;

    public static final int latin = 0x7f0e0054;

    public static final int period = 0x7f0e006d;

    public static final int spacebar = 0x7f0e006e;

    public static final int stickyOff = 0x7f0e006f;

    public static final int stickyOn = 0x7f0e0070;

    public static final int toSymbol = 0x7f0e0071;

    /**
     * fillRight, bold, boldItalic and italic run from 0x7f0e008f to 0x7f0e0092.
     */
    public static final int boldItalic = 0x7f0e0091;

    public static final int fillRight = 0x7f0e008f;

    public static final int italic = 0x7f0e0092;

    public static final int bold = 0x7f0e0090;

    public static final int skin = 0x7f0e00a0;

    public static final int setting = 0x7f0e009f;

    public static final int search_bar_container;

    public static final int alphabet = 0x7f0e002e;
    public static final int alphabetAutomaticShifted = 0x7f0e002f;
    public static final int alphabetManualShifted = 0x7f0e0030;
    /**
     * ShiftLockShifted (0x7f0e0031) is one below ShiftLocked (0x7f0e0032), so in this group value
     * order differs from declaration order.
     */
    public static final int alphabetShiftLocked = 0x7f0e0032;
    public static final int alphabetShiftLockShifted = 0x7f0e0031;

    public static final int symbols = 0x7f0e0047;

    public static final int symbolsShifted = 0x7f0e0048;

    public static final int KLP = 0x7f0e0027;

    /**
     * ICS (0x7f0e0026) is one below KLP (0x7f0e0027), and LXXDark and LXXLight follow at
     * 0x7f0e0028 and 0x7f0e0029.
     */
    public static final int ICS = 0x7f0e0026;

    public static final int LXXDark = 0x7f0e0028;

    public static final int LXXLight = 0x7f0e0029;

    public static final int normal = 0x7f0e000d;

    /**
     * onDown, onLongPress and onMove are 0x7f0e001f to 0x7f0e0021, directly after clickRemove
     * (0x7f0e001d) and flingRemove (0x7f0e001e).
     */
    public static final int onDown = 0x7f0e001f;

    public static final int onLongPress = 0x7f0e0020;

    public static final int onMove = 0x7f0e0021;

    public static final int flingRemove = 0x7f0e001e;

    // Assigned at class initialisation, so these are not compile-time constants.
    static {
        // Both assignments run once, at class initialisation, and classes that use these two
        // fields read them at run time, which triggers that initialisation.
        more_keys_keyboard_view = 0x7f0e00f8;
        search_bar_container = 0x7f0e0009;
    }
}
