/*
 * Routes a click to one of four static methods on the owner's class, chosen by an action code
 * fixed at construction; the owner and the clicked view are passed through unchanged.
 */
package app.ads.debugger;

import android.view.View;

public final class TestModeClickListener implements View.OnClickListener {
    public final int action;
    public final com.applovin.impl.mediation.debugger.ui.testmode.a_2 owner;

    public TestModeClickListener(com.applovin.impl.mediation.debugger.ui.testmode.a_2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Codes 0, 1 and 2 each select their own method; any other value, negative ones included,
        // falls to the default branch.
        switch (action) {
            case 0: com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(owner, view); break;
            case 1: com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(owner, view); break;
            case 2: com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(owner, view); break;
            default: com.applovin.impl.mediation.debugger.ui.testmode.a_2.a(owner, view); break;
        }
    }
}
