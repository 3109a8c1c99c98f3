/*
 * Observes adapter data and reacts on behalf of one of four targets chosen by kind: a view action
 * dispatcher, a TabLayout, a list adapter or a popup dialog. onChanged and onInvalidated treat the
 * kinds differently. A change refreshes every target type, but an invalidation does nothing extra
 * for the dispatcher and dismisses the popup.
 */
package app.ui;

import android.database.DataSetObserver;

import com.google.android.material.tabs.TabLayout;

import app.widget.PopupDialog;
import app.widget.ListAdapter;

public final class DataObserver extends DataSetObserver {
    public final int kind;
    public final Object target;

    public DataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                super.onChanged();
                ((ViewActionDispatcher) this.target).invoke();
                return;
            case 1:
                ((TabLayout) this.target).h();
                return;
            case 2:
                ListAdapter listAdapter = (ListAdapter) this.target;
                // The validity flag is set before notifying, so anything reacting to the
                // notification already reads the new state. onInvalidated below mirrors this with
                // false.
                listAdapter.dataValid = true;
                listAdapter.notifyDataSetChanged();
                return;
            // Kind 3, and any unknown kind, refreshes the popup only while it is already showing.
            // A hidden popup stays hidden when data changes.
            default:
                PopupDialog popupDialog = (PopupDialog) this.target;
                if (popupDialog.popup.isShowing()) {
                    popupDialog.show();
                    return;
                }
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public void onInvalidated() {
        switch (this.kind) {
            case 1:
                ((TabLayout) this.target).h();
                return;
            case 2:
                ListAdapter listAdapter = (ListAdapter) this.target;
                listAdapter.dataValid = false;
                listAdapter.notifyDataSetInvalidated();
                return;
            case 3:
                ((PopupDialog) this.target).dismiss();
                return;
            // Kind 0 and any unlisted kind land here, so the dispatcher target is not invoked when
            // the data is invalidated.
            default:
                super.onInvalidated();
                return;
        }
    }
}
