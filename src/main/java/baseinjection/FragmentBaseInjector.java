package baseinjection;

import com.pelsarix.pelsarix.ui.FragmentBase;

/** Hilt_FragmentBase's name for the component's FragmentBase injector (FragmentComponentImpl.injectBase). */
public interface FragmentBaseInjector extends app.base.FragmentBaseInjector {
    default void injectFragmentBase(FragmentBase fragmentBase) {
        injectBase(fragmentBase);
    }
}
