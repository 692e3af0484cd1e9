package app.ui.settings;

import android.content.DialogInterface;

import com.pelsarix.pelsarix.ui.settings.FragmentSettings;

import kotlin.reflect.KProperty;

/**
 * Click handler that does nothing apart from reading delegatedProperties.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] kPropertyArr = FragmentSettings.delegatedProperties;
    }
}
