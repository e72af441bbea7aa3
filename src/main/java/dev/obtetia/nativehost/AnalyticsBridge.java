/*
 * Records named analytics events through a single Firebase Analytics instance held in a static
 * field. initialize must succeed before logEvent has any effect; until then events are silently
 * dropped. Failures in either step are logged as warnings instead of being thrown to the caller.
 */
package dev.obtetia.nativehost;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsBridge {
    private static final String TAG = "SF2Analytics";
    /**
     * Volatile so that the unsynchronized logEvent sees the instance published by the synchronized
     * initialize.
     */
    private static volatile FirebaseAnalytics analytics;

    private AnalyticsBridge() {}

    public static synchronized void initialize(Context context) {
        if (analytics != null) return;
        try {
            analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
            analytics.setAnalyticsCollectionEnabled(true);
        } catch (RuntimeException | LinkageError error) {
            // Clearing the field leaves logging disabled and lets a later initialize call try
            // again.
            analytics = null;
            Log.w(TAG, "Firebase Analytics initialization failed", error);
        }
    }

    public static void logEvent(String name, String[] parameters) {
        // Read once into a local so the null check and the logging call use the same instance.
        FirebaseAnalytics current = analytics;
        if (current == null || name == null || name.isEmpty()) return;
        try {
            Bundle bundle = new Bundle();
            if (parameters != null) {
                // Parameters come as key/value pairs; at most two pairs are recorded.
                int count = Math.min(parameters.length / 2, 2);
                for (int index = 0; index < count; ++index) {
                    String key = parameters[index * 2];
                    String value = parameters[index * 2 + 1];
                    // Pairs with a null or empty key or value are skipped, so {"a","1","b",""}
                    // records only a=1, and an odd trailing element is never read.
                    if (key != null && !key.isEmpty() && value != null && !value.isEmpty()) {
                        bundle.putString(key, value);
                    }
                }
            }
            current.logEvent(name, bundle);
        } catch (RuntimeException | LinkageError error) {
            Log.w(TAG, "Could not record analytics event", error);
        }
    }
}
