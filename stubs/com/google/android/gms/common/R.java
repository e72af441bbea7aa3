/* Stand-in for the generated Play services R: Firebase finds the app's resources by this id. */
package com.google.android.gms.common;

public final class R {
    public static final class string {
        public static int common_google_play_services_unknown_issue = 0x7f0a0014;
    }
}
