/*
 * An activity that only runs the default creation step and sets no content.
 */
package com.lantavel.preview.view;

import android.app.Activity;
import android.os.Bundle;

public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
