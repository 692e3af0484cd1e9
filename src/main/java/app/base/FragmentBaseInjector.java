package app.base;

import com.pelsarix.pelsarix.ui.FragmentBase;

/** FragmentComponentImpl's injector for every FragmentBase. */
public interface FragmentBaseInjector {
    void injectBase(FragmentBase fragmentBase);
}
