// Stand-in for Play in-app update (a store service, not served).
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) { this.installStatus = installStatus; }

    public int installStatus() { return installStatus; }

    @Override public String toString() { return "InstallState{installStatus=" + installStatus + "}"; }
}
