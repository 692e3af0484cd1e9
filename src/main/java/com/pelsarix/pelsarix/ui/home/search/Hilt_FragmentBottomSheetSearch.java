/*
 * Abstract BottomSheetDialogFragment that owns its Hilt FragmentComponentManager and returns a
 * lazily built f6.f_2 from getContext(). Both onAttach overloads first set up that context object.
 * They then hand this instance, as a FragmentBottomSheetSearch, to applyToBottomSheetSearch on the
 * BottomSheetSearchConsumer from generatedComponent. onGetLayoutInflater clones each inflater into
 * a fresh f6.f_2. The default ViewModel factory comes from Hilt's DefaultViewModelFactories.
 */
package com.pelsarix.pelsarix.ui.home.search;

import app.search.BottomSheetSearchConsumer;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_FragmentBottomSheetSearch extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    public f6.f_2 componentContext;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context, taken once
     * when the wrapper is built. getContext() consults it only when the superclass context is
     * null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FragmentBottomSheetSearch() {
        super();
    }

    public Hilt_FragmentBottomSheetSearch(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        f6.f_2 componentContext = this.componentContext;
        // The first attach passes because no wrapper exists yet. A later attach passes only if the
        // wrapper's activity is the same instance as the argument; otherwise checkState throws
        // IllegalStateException.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        // The guard is shared with onAttach(Context): the first attach path triggers the callback;
        // the flag is set first, so a throwing callback is not retried.
        if (!injected) {
            injected = true;
            ((BottomSheetSearchConsumer) generatedComponent()).applyToBottomSheetSearch((FragmentBottomSheetSearch) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((BottomSheetSearchConsumer) generatedComponent()).applyToBottomSheetSearch((FragmentBottomSheetSearch) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new f6.f_2 around the inflater for every call rather than reusing
        // componentContext.
        return inflater.cloneInContext(new f6.f_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked null test avoids locking once the manager exists. The second test under
        // componentLock keeps racing threads from creating two managers, and volatile makes the
        // published manager visible to them.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new f6.f_2(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when the flag allows it
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to Hilt's DefaultViewModelFactories, which returns
        // the factory this fragment uses.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
