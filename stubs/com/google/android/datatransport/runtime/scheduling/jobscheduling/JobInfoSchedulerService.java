// Stand-in for datatransport's JobInfoSchedulerService (library internal, never run by the app).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
