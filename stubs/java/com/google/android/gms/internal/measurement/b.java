// Stand-in for Play services measurement's minified class "b" (play-services-measurement-base): named by dead code
// only.
package com.google.android.gms.internal.measurement;

public class b {

    public int l;
}
