package app.ui.settings;

import android.content.DialogInterface;


/**
 * Click handler that does nothing; the dialog closes on the click by itself.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
