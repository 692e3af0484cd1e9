/*
 * Adapts one stored target object to four callback interfaces. Each callback casts the target to
 * the type it expects, so an instance only works for the callbacks that match the object it was
 * built with. A refresh gesture reloads a news page's paged list, and a result is handed to a
 * sink. A provider's native component is stored in a holder, and event handlers are routed through
 * a proxy under its lock.
 */
package app.home.news;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsarix.pelsarix.ui.home.news.FragmentNewsPage;

import consumers.ResultSink;

import eventproxy.EventSourceProxy;

import events.EventHandler;
import events.EventSource;
import events.InactiveEventSource;

import fab.callback.Callbacks;
import fab.callback.Provider;

import kotlin.reflect.KProperty;

import app.product.NewsItem;

import nativecomponent.NativeComponent;
import nativecomponent.NativeComponentHolder;

import pagination.PagedAsyncList;

import result.ResultCallback;
import result.ResultData;

public final class CallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, EventSource, Callbacks.OnResultListener, ResultCallback {
    /**
     * Held untyped, so an object of the wrong kind fails with ClassCastException only when the
     * callback that casts it runs.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void onResult(Provider provider) {
        NativeComponentHolder holder = (NativeComponentHolder) this.target;
        // Throws NullPointerException here if the target is null, before anything is logged or
        // stored.
        holder.getClass();
        // The message is written only when debug logging is enabled for the Crashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.component.set((NativeComponent) provider.get());
    }

    @Override
    public void accept(Object obj) {
        ResultData resultData = (ResultData) obj;
        ((ResultSink) this.target).handle(resultData);
    }

    @Override
    public void onRefresh() {
        KProperty<Object>[] properties = FragmentNewsPage.delegatedProperties;
        FragmentNewsPage fragmentNewsPage = (FragmentNewsPage) this.target;
        // The spinner is hidden at once rather than when loading finishes.
        fragmentNewsPage.getBinding().swipeRefreshLayout.setRefreshing(false);
        PagedAsyncList<String, NewsItem> newsList = ((NewsPageViewModel) fragmentNewsPage.viewModelLazy.getValue()).newsList;
        // The list is cleared and then loaded, so a refresh rebuilds the list instead of adding to
        // what it holds.
        newsList.clear();
        newsList.load();
    }

    @Override
    public void register(EventHandler eventHandler) {
        EventSourceProxy proxy = (EventSourceProxy) this.target;
        // Locking the proxy keeps the inactive check and the registration on the same eventSource
        // if another thread replaces it.
        synchronized (proxy) {
            // While the source is still inactive the handler is also kept in pendingHandlers; in
            // either case it is registered with the current source.
            if (proxy.eventSource instanceof InactiveEventSource) {
                proxy.pendingHandlers.add(eventHandler);
            }
            proxy.eventSource.register(eventHandler);
        }
    }
}
