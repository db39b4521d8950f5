/*
 * Callback run when every key tween of a scatter has finished.
 */
package com.android.inputmethod.keyboard.glEffect.scatter;

public interface ScatterListener {
    void onScatterFinished();
}
