/*
 * Click handler shared by the search and settings screens, with kind choosing the branch. Kind 0
 * asks the search view model to open the color filter. Any other kind gets the settings fragment's
 * hosting controller and closes its session when both exist.
 */
package app.search;

import android.view.View;

import com.pelsarix.pelsarix.ui.home.search.FilterType;
import com.pelsarix.pelsarix.ui.home.search.FragmentSearch;
import com.pelsarix.pelsarix.ui.settings.FragmentSettings;

import activity.Controller;
import activity.ControllerSession;
import fragments.Fragment;
import kotlin.reflect.KProperty;

public final class ColorClickListener implements View.OnClickListener {
    /**
     * 0 expects a FragmentSearch in fragment; any other value expects a FragmentSettings. A
     * mismatch throws ClassCastException on click.
     */
    public final int kind;
    public final Fragment fragment;

    public ColorClickListener(int i, Fragment component) {
        this.kind = i;
        this.fragment = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = FragmentSearch.delegatedProperties;
                ((FragmentSearch) this.fragment).getViewModel().openFilter(FilterType.Color);
                return;
            default:
                KProperty<Object>[] kPropertyArr2 = FragmentSettings.delegatedProperties;
                Controller controller = ((FragmentSettings) this.fragment).getActivity();
                // A fragment with no controller, or a controller without a session, makes the
                // click a no-op.
                if (controller != null) {
                    ControllerSession session = controller.getSession();
                    if (session != null) {
                        session.close();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
