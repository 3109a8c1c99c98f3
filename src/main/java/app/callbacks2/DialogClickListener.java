/*
 * Forwards a dialog click, with its dialog and which-button index, to a static kb_2 method on the
 * stored target. Kind 0 calls e, and every other kind calls b.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.applovin.impl.kb_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {

	public final kb_2 target;
	public final int kind;

	public DialogClickListener(kb_2 target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 0:
				kb_2.e(target, dialog, which);
				break;
			default:
				kb_2.b(target, dialog, which);
				break;
		}
	}
}
