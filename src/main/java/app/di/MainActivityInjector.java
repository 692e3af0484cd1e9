/*
 * Member-injection entry point for ApplicationMain, one of the interfaces ViewComponentBase
 * combines.
 */
package app.di;

import com.pelsarix.pelsarix.ApplicationMain;

public interface MainActivityInjector {
    void inject(ApplicationMain application);
}
