/*
 * Declares the asset pack operations callers run through this service. Most return a Task from the
 * Play services tasks API so completion can be observed, while updateStatus, reportStatus,
 * removePacks, keepAlive and confirmChunk return nothing to wait on.
 */
package app.oblanex;

import app.resources.styles.DecorViewWrapper;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface AssetPackService {
    Task syncPacks(ArrayList pendingPacks, HashMap packVersions);

    void updateStatus(int code);

    void reportStatus(int statusType, String locale);

    /**
     * This overload also takes a DecorViewWrapper; the last overload takes only the names and
     * versions.
     */
    Task startDownload(List pendingPacks, DecorViewWrapper callbacks, HashMap packVersions);

    Task requestChunk(int sessionId, int status, String packName, String locale);

    void removePacks(List domains);

    Task fetchPackStates(HashMap packs);

    void keepAlive();

    void confirmChunk(int sessionId, int status, String packName, String locale);

    // The sound screen's requests: the states of the named packs, and their download.
    Task getPackStates(List packNames, app.tasks.ManagerCallback callbacks, HashMap packVersions);

    Task startDownload(List packNames, HashMap packVersions);
}
