// Stand-in for datatransport's JobInfoSchedulerService (com.google.android.datatransport:transport-runtime): a type
// named by dead code only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
