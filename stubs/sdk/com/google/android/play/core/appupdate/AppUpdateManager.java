// Stand-in for Play Core's in-app update AppUpdateManager: there is no Play Store here, so the
// query always completes (on the main thread, through a play-services Task) with "no update
// available", no update flow can start and no install ever reports a state.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AppUpdateManager {

    private final Context context;
    private final Set<InstallStateUpdatedListener> listeners = new CopyOnWriteArraySet<>();

    AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(context.getPackageName(), UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    /** Listeners would hear install progress; no install is ever started here. */
    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** False for a type the info does not allow, which is every type here. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        throw new IntentSender.SendIntentException("No Play Store to run the update flow.");
    }

    /** Nothing has been downloaded, so there is nothing to install. */
    public Task<Void> completeUpdate() {
        return Tasks.forException(new IllegalStateException("No update has been downloaded."));
    }
}
