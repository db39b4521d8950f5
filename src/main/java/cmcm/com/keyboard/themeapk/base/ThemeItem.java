/*
 * Immutable value pairing a package name with a validity flag; only code in the same package can
 * create one.
 */
package cmcm.com.keyboard.themeapk.base;

public final class ThemeItem {
    private final String packageName;
    private final boolean valid;

    ThemeItem(String packageName,boolean valid){
        this.packageName=packageName;
        this.valid=valid;
    }
    public String getPackageName() {
        return packageName;
    }

    public boolean isValid() {
        return valid;
    }
}
