/*
 * Enumerates three theme states, declared in the order UnInstall, NeedUpdate, CanApply.
 */
package cmcm.com.keyboard.themeapk.base;

public enum ThemeState{

    UnInstall,

    NeedUpdate,

    CanApply;

}
