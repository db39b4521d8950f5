/*
 * A service whose onBind returns null, so binding to it yields no interface to call.
 */
package com.lantavel.preview.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PreviewService extends Service {

    public PreviewService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
