// Stand-in for Play services measurement's minified class "e" (play-services-measurement): named by dead code only.
package com.google.android.gms.measurement.internal;

public class e {

    public static void j() {
    }
}
