/*
 * A broadcast receiver whose onReceive ignores its context and intent, so no broadcast delivered
 * here has any effect.
 */
package com.lantavel.preview.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
