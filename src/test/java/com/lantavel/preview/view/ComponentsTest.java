/*
 * Smoke tests for the app's manifest components beyond the preview itself. Settings and about
 * activities must survive setup, the preview service must bind and run its own create and bind,
 * and each receiver must be matched to the broadcast it listens for.
 */
package com.lantavel.preview.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Test
    public void settingsAndAboutOpen() {
        // setupActivity runs create, start and resume; isFinishing stays false unless the activity
        // called finish during them.
        assertFalse(Robolectric.setupActivity(SettingsActivity.class).isFinishing());
        assertFalse(Robolectric.setupActivity(AboutActivity.class).isFinishing());
    }

    @Test
    public void previewServiceBinds() {
        Application app = RuntimeEnvironment.getApplication();
        // The callbacks are left empty because only bindService's return value is checked.
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        assertTrue(app.bindService(new Intent(app, PreviewService.class), connection, Context.BIND_AUTO_CREATE));
        // Builds the service directly so its own onCreate and onBind run; the test fails if either
        // throws.
        Robolectric.buildService(PreviewService.class).create().bind();
    }

    @Test
    public void eachReceiverTakesItsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(takes(app, new Intent(Intent.ACTION_BOOT_COMPLETED), BootReceiver.class));
        assertTrue(takes(app, new Intent(Intent.ACTION_CONFIGURATION_CHANGED), ConfigChangeReceiver.class));
        // A package: URI as data, like the system's own PACKAGE_ADDED broadcast, so a filter with
        // that data scheme can match; the package name is arbitrary.
        assertTrue(takes(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:a.b")),
                PackageChangeReceiver.class));
    }

    /**
     * True as soon as any receiver Robolectric matches to the intent is an instance of the class;
     * false when none is.
     */
    private static boolean takes(Application app, Intent intent, Class<?> receiver) {
        for (Object r : shadowOf(app).getReceiversForIntent(intent)) {
            if (receiver.isInstance(r)) {
                return true;
            }
        }
        return false;
    }
}
