// Stand-in for Play services measurement's minified class "d" (play-services-measurement-base): named by dead code
// only.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class d {

    public Context a;
}
