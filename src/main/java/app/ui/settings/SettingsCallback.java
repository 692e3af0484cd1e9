/*
 * Callback that receives the settings fragment when a clear is requested.
 */
package app.ui.settings;

import com.pelsarix.pelsarix.ui.settings.FragmentSettings;

public interface SettingsCallback {
    void onClearRequested(FragmentSettings fragmentSettings);
}
