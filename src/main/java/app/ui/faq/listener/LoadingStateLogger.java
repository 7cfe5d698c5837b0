/*
 * Logs loading changes at debug level: LOADING for true, and LOADED for false or null. It keeps no
 * state, so one static instance is exposed.
 */
package app.ui.faq.listener;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class LoadingStateLogger implements Observer<Boolean> {
    public static final LoadingStateLogger instance = new LoadingStateLogger();

    @Override
    public void onChanged(Boolean it) {
        Log.d("MobilePOS", Boolean.TRUE.equals(it) ? "LOADING" : "LOADED");
    }
}
