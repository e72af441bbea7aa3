/*
 * Checks under Robolectric that AnalyticsBridge accepts an event before setup and a null
 * initialize, then forwards a named event with flat key/value parameters to Firebase. ExampleHost
 * supplies the application and collects the logged events.
 */
package dev.obtetia.nativehost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {
    // One method: Firebase and AnalyticsBridge keep static state.
    @Test
    public void recordsEventsAfterInitialize() throws Exception {
        android.app.Application app = ExampleHost.startHost();
        AnalyticsBridge.logEvent("early", null);
        AnalyticsBridge.initialize(null);
        // A null application must still leave a message under the SF2Analytics tag.
        assertFalse(ShadowLog.getLogsForTag("SF2Analytics").isEmpty());
        AnalyticsBridge.initialize(app);
        AnalyticsBridge.logEvent("", null);
        AnalyticsBridge.logEvent("level_up", new String[] {"level", "3", "mode", "", "score", "10"});
        // Only the level_up line is expected, so neither "early" nor the empty name may be logged;
        // the bundle keeps level=3 but not mode, whose value is empty, nor score.
        assertEquals("Logging event: origin=app,name=level_up,"
                + "params=Bundle[{ga_event_origin(_o)=app, level=3}]\n",
                ExampleHost.awaitEvent("level_up"));
    }
}
