// Stand-in for the IronSource (Unity LevelPlay) initialization listener (not served).
package com.unity3d.ironsourceads;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InitListener {
    void onInitSuccess();
    void onInitFailed(IronSourceError error);
}
