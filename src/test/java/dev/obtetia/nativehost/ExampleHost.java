/* Example host: plays Android and the native game around AnalyticsBridge. */
package dev.obtetia.nativehost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.measurement.AppMeasurementService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /** Does what the installer and the OS do on a phone. */
    static Application startHost() {
        Application app = RuntimeEnvironment.getApplication();
        // Firebase writes its "Logging event" lines under the FA tag, and ShadowLog records them
        // only at this verbosity.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        shadowOf(app).grantPermissions(
                "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        // Binding the measurement START intent hands Firebase the binder of a real in-process
        // AppMeasurementService.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AppMeasurementService.class),
                Robolectric.setupService(AppMeasurementService.class)
                        .onBind(new Intent("com.google.android.gms.measurement.START")));
        return app;
    }

    /** Waits up to 30 s for Firebase to log the named event; returns the app events. */
    static String awaitEvent(String name) throws InterruptedException {
        String events = "";
        // 300 tries of 100 ms give the 30 s limit; the surrounding ",name=" and "," keep a name
        // such as "level" from matching "level_up".
        for (int tries = 0; tries < 300 && !events.contains(",name=" + name + ","); ++tries) {
            Thread.sleep(100);
            // Firebase posts work to the main looper, which runs only when idled here.
            ShadowLooper.idleMainLooper();
            // The result is rebuilt from the whole log on each try, so earlier lines are not
            // appended twice.
            events = "";
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
                if (item.msg.startsWith("Logging event: origin=app,")) events += item.msg + "\n";
            }
        }
        return events;
    }

    @Test
    public void run() throws InterruptedException {
        AnalyticsBridge.initialize(startHost());
        // The event and its parameters come from system properties, for example -Devent=level_up
        // -Dparams=level,3.
        String event = System.getProperty("event", "");
        // Limit -1 keeps trailing empty strings, so "mode," still gives a two-item pair.
        AnalyticsBridge.logEvent(event, System.getProperty("params", "").split(",", -1));
        System.out.print(awaitEvent(event));
    }
}
