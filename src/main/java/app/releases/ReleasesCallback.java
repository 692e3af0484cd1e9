/*
 * A single-method hook that is handed the releases fragment it should act on.
 */
package app.releases;

import com.pelsarix.pelsarix.ui.home.releases.FragmentReleases;

public interface ReleasesCallback {
    void onReleases(FragmentReleases fragmentReleases);
}
