/*
 * Puts this activity into the shared app context, then builds the keyboard theme preview and
 * attaches it to the window's content root.
 */
package com.lantavel.preview.view;

import android.app.Activity;
import android.os.Bundle;

import com.lantavel.common.utils.AppContext;
import com.lantavel.preview.KeyboardThemePreview;

public class PreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the preview is built, so anything read from the shared context while
        // building it sees this activity.
        AppContext.getInstance().init(this);
        new KeyboardThemePreview(this).attachToGroup(findViewById(android.R.id.content));
    }
}
