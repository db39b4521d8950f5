package com.gesture.trail.core.config;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the gesture trail library's file helper: the app's trail folder inside a base folder.
 */
public final class FileHelper {

    public static File getFile(File base, Context context) {
        return new File(base, context.getPackageName() + "/trail");
    }
}
