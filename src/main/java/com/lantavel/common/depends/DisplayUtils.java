/*
 * Converts dp to pixels with the app context's display density, rounded to the nearest integer.
 */
package com.lantavel.common.depends;

import com.lantavel.common.utils.AppContext;

public final class DisplayUtils {

    public static int dpToPx(int dp) {
        return Math.round(dp * AppContext.getInstance().getContext().getResources().getDisplayMetrics().density);
    }
}
