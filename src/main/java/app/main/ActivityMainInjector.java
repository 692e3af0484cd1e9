/*
 * Declares the single method that injects an ActivityMain's dependencies.
 */
package app.main;

import com.pelsarix.pelsarix.ui.main.ActivityMain;

/** ActivityComponentImpl's injector for ActivityMain. */
public interface ActivityMainInjector {
    void injectMainActivity(ActivityMain activityMain);
}
