package com.pelsarix.pelsarix.ui.home.news;

import app.home.news.NewsPageCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelsarix.pelsarix.ui.FragmentBase;

public abstract class Hilt_FragmentNewsPage extends FragmentBase {
    /**
     * Filled once by initComponentContext and then returned by every non-null result of i().
     */
    public f6.f_2 componentContext7;
    public boolean contextReady;
    public boolean injected7 = false;

    public Hilt_FragmentNewsPage(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void B(Activity activity) {
        super.B(activity);
        f6.f_2 componentContext7 = this.componentContext7;
        Preconditions.checkState(componentContext7 == null
                        || FragmentComponentManager.findActivity(componentContext7) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        return inflater.cloneInContext(
                new f6.f_2(inflater, this));
    }

    @Override
    public final void inject() {
        // Checked and set before the callback, so onNewsPageReady runs at most once here even
        // though both B and C reach this method.
        if (!injected7) {
            injected7 = true;
            ((NewsPageCallback) generatedComponent()).onNewsPageReady((FragmentNewsPage) this);
        }
    }

    public final void initComponentContext() {
        if (componentContext7 == null) {
            // The body runs only while the field is null. After the first call, both the wrapper
            // and contextReady stay as built, so the flag reflects whatever host context existed
            // at that moment.
            componentContext7 = new f6.f_2(super.i(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.i());
        }
    }

    @Override
    public final Context i() {
        // Without a host context the wrapper is only handed out when the flag allows it
        if (super.i() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext7;
    }
}
