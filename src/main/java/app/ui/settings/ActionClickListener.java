/*
 * Handles a view click in one of two ways, chosen by kind, which is fixed at construction. Kind 0
 * shows a confirm dialog on the settings fragment whose confirm action is
 * ClearMarketConfirmListener and whose other action is DismissDialogListener. Any other kind
 * empties the target's EditText and then calls its q().
 */
package app.ui.settings;

import app.ui.util.FragmentKt;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.pelsarix.pelsarix.ui.settings.FragmentSettings;

import kotlin.reflect.KProperty;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // The target must match the kind, a FragmentSettings for 0 and an S3.f_2 otherwise, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = FragmentSettings.delegatedProperties;
                FragmentSettings fragmentSettings = (FragmentSettings) obj;
                FragmentKt.showConfirmDialog(fragmentSettings, 2131951668, 2131951667, new ClearMarketConfirmListener(fragmentSettings), new DismissDialogListener());
                return;
            default:
                S3.f_2 delegate = (S3.f_2) obj;
                EditText editText = delegate.i;
                // With no EditText, nothing is cleared and q() is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                    return;
                }
                return;
        }
    }
}
