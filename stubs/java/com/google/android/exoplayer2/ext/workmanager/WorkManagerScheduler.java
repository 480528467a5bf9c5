// Stand-in for ExoPlayer's WorkManagerScheduler (exoplayer extension-workmanager, which can't be had here).
package com.google.android.exoplayer2.ext.workmanager;

import android.content.Context;

import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.Scheduler;

/**
 * Hands the work to exoplayer-core's PlatformScheduler (JobScheduler); the work name gives the
 * job id. The manifest needs PlatformScheduler's job service.
 */
public final class WorkManagerScheduler implements Scheduler {
    private final PlatformScheduler platformScheduler;

    public WorkManagerScheduler(Context context, String workName) {
        platformScheduler = new PlatformScheduler(context, workName.hashCode());
    }

    @Override
    public boolean schedule(Requirements requirements, String servicePackage, String serviceAction) {
        return platformScheduler.schedule(requirements, servicePackage, serviceAction);
    }

    @Override
    public boolean cancel() {
        return platformScheduler.cancel();
    }

    @Override
    public Requirements getSupportedRequirements(Requirements requirements) {
        return platformScheduler.getSupportedRequirements(requirements);
    }
}
