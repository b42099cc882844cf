// Stand-in for Play services' TelemetryData (com.google.android.gms:play-services-base): a type named by dead code only.
package com.google.android.gms.common.internal;

public class TelemetryData {
}
