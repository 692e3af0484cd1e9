/*
 * On click, navigates through the fragment's AppEventBus to a web view that shows a bundled HTML
 * page from the legal folder. It picks the German imprint when the default locale's language is
 * German and the UK one otherwise.
 */
package app.ui.settings;

import app.di.WebViewNavAction;
import events.AppEventBus;

import android.view.View;

import com.pelsarix.pelsarix.ui.settings.FragmentSettings;
import com.pelsarix.pelsarix.ui.webview.WebViewArgs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LegalPagesClickListener implements View.OnClickListener {
    public final FragmentSettings settings;

    public LegalPagesClickListener(FragmentSettings fragmentSettings) {
        this.settings = fragmentSettings;
    }

    @Override
    public final void onClick(View view) {
        FragmentSettings settings = this.settings;
        AppEventBus listenerRegistry = settings.prefs;
        // prefs must be set before any click; otherwise this throws an uninitialized-property
        // error naming mainGraph.
        if (listenerRegistry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainGraph");
            throw null;
        }
        settings.getSettingsViewModel();
        // Example: a de_AT default locale yields legal/impress_german.html, and en_US or fr_FR
        // yields legal/impress_uk.html.
        listenerRegistry.navigate(new WebViewNavAction(new WebViewArgs.AssetArgs("legal/".concat(Intrinsics.areEqual(Locale.getDefault().getLanguage(), Locale.GERMAN.getLanguage()) ? "impress_german.html" : "impress_uk.html"))));
    }
}
