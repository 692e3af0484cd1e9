/*
 * Runs one of four deferred jobs against a target object, with the job chosen by the kind code
 * given at construction. Kind 0 cancels an availability notification. Kind 1 turns a
 * notification-open event into a background coroutine and reports failures to the tracker. Kind 2
 * flushes analytics storage and reports a stored install referrer. Any other kind loads session
 * settings and starts event dispatch when eligible. Each kind must be paired with its matching
 * target type, or the cast in run throws ClassCastException.
 */
package app.gapi;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.pelsarix.pelsarix.ApplicationMain;
import com.onesignal.L0_2;
import com.onesignal.l1_2;

import app.coroutines.Dispatchers;
import app.crashcore.SendEventTask;
import app.crashcore.Tracker;
import app.crashreports.TrackerHolder;
import app.di.NotificationOpenCoroutine;
import app.dispatch.DispatchTask;
import app.gmscommon.AvailabilityNotifier;
import app.logging.ErrorLogger;
import app.measurement.AnalyticsCore;
import app.measurement.AnalyticsLogger;
import app.measurement.AnalyticsSettings;
import app.measurement.AnalyticsStorage;
import app.measurement.EventManager;
import app.measurement.ReferrerStore;
import app.measurement.ReferrerTracker;
import app.measurement.SessionSettings;
import app.measurement.SessionTimer;
import app.push.ApplicationRef;
import app.releases.CoroutineLauncher;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 have their own cases, and every other value, negative
     * ones included, falls to the default session branch.
     */
    public final int kind;
    /**
     * Cast in run to BaseTableDao, L0_2, EventManager or AnalyticsCore according to kind.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BaseTableDao baseTableDao = (BaseTableDao) obj;
                Context context = baseTableDao.context;
                // Cancels the availability error notification only once per process.
                if (!AvailabilityNotifier.cancelled.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        // getSystemService may return null, in which case nothing is cancelled.
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException e) {
                        // The SecurityException is logged and swallowed, so the job ends normally.
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                    }
                }
                return;
            case 1:
                ApplicationRef applicationRef = l1_2.n;
                L0_2 event = (L0_2) obj;
                ApplicationMain applicationMain = (ApplicationMain) applicationRef.app;
                int i = ApplicationMain.ZERO;
                try {
                    // The JSON is turned into a plain string before launch, and any exception from
                    // this or from the launch call lands in the catch below.
                    String jSONObject = event.c.i.toString();
                    CoroutineLauncher.launch(Dispatchers.IO, null, null, new NotificationOpenCoroutine(applicationMain, jSONObject, null), 3);
                    return;
                } catch (Exception e) {
                    // Up to two tracker events are sent, one for each non-null field, before the
                    // exception itself is logged.
                    String str = event.c.g;
                    if (str != null) {
                        Tracker tracker = TrackerHolder.get().tracker;
                        // Each event carries the milliseconds elapsed since the tracker's
                        // startTime (for example, start 1,000 and now 4,500 give 3,500) and is
                        // sent on the tracker's executor, not on this thread.
                        long currentTimeMillis = System.currentTimeMillis() - tracker.startTime;
                        tracker.dispatcher.executor.execute(new SendEventTask(tracker, currentTimeMillis, str));
                    }
                    String str2 = event.c.d;
                    if (str2 != null) {
                        Tracker tracker2 = TrackerHolder.get().tracker;
                        long currentTimeMillis2 = System.currentTimeMillis() - tracker2.startTime;
                        tracker2.dispatcher.executor.execute(new SendEventTask(tracker2, currentTimeMillis2, str2));
                    }
                    ErrorLogger.logger.log(e);
                    return;
                }
            case 2:
                EventManager eventManager = (EventManager) obj;
                ReferrerTracker referrerTracker = eventManager.referrerTracker;
                AnalyticsCore analyticsCore = referrerTracker.core;
                AnalyticsStorage analyticsStorage = analyticsCore.storage;
                // Storage is flushed even when the referrer tracker turns out to be disabled.
                AnalyticsCore.requireComponent(analyticsStorage);
                analyticsStorage.flush();
                // A disabled tracker leaves the stored referrer and timestamp untouched.
                if (!referrerTracker.isEnabled()) {
                    return;
                }
                boolean isFirstRun = referrerTracker.isFirstRun();
                EventManager eventManager2 = analyticsCore.events;
                AnalyticsSettings analyticsSettings = analyticsCore.settings;
                // On first run any stored referrer is discarded, and a _cmpx event with source and
                // medium set to (not set) is logged instead.
                if (isFirstRun) {
                    AnalyticsCore.requireSettingsComponent(analyticsSettings);
                    analyticsSettings.referrerStore.set(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "(not set)");
                    bundle.putString("medium", "(not set)");
                    bundle.putString("_cis", "intent");
                    bundle.putLong("_cc", 1L);
                    AnalyticsCore.requireEventComponent(eventManager2);
                    eventManager2.logEvent("auto", "_cmpx", bundle);
                } else {
                    AnalyticsCore.requireSettingsComponent(analyticsSettings);
                    ReferrerStore referrerStore = analyticsSettings.referrerStore;
                    String referrer = referrerStore.get();
                    // A null or empty referrer only logs a warning, but the store is still cleared
                    // below.
                    if (TextUtils.isEmpty(referrer)) {
                        AnalyticsLogger analyticsLogger = analyticsCore.logger;
                        AnalyticsCore.requireComponent(analyticsLogger);
                        analyticsLogger.warn.log("Cache still valid but referrer not found");
                    } else {
                        // The stored timestamp is truncated to whole hours. For example, 7,300,000
                        // ms gives 2 hours, so _cc below becomes (2 - 1) * 3,600,000 = 3,600,000.
                        long hours = analyticsSettings.timestamp.get() / 3600000L;
                        Uri parse = Uri.parse(referrer);
                        Bundle bundle2 = new Bundle();
                        String path = parse.getPath();
                        Pair<String, Bundle> pair = new Pair<>(path, bundle2);
                        // Every query parameter of the referrer URI becomes a string extra; a
                        // referrer ending in ?a=1&b=2 yields extras a=1 and b=2.
                        for (String name : parse.getQueryParameterNames()) {
                            bundle2.putString(name, parse.getQueryParameter(name));
                        }
                        pair.second.putLong("_cc", (hours - 1L) * 3600000L);
                        // A referrer URI with no path is logged under the origin app.
                        String str3 = pair.first == null ? "app" : pair.first;
                        AnalyticsCore.requireEventComponent(eventManager2);
                        eventManager2.logEvent(str3, "_cmp", pair.second);
                    }
                    referrerStore.set(null);
                }
                AnalyticsCore.requireSettingsComponent(analyticsSettings);
                // The timestamp is reset on both the first-run path and the stored-referrer path,
                // so the next run starts from zero.
                analyticsSettings.timestamp.set(0L);
                return;
            default:
                AnalyticsCore analyticsCore2 = (AnalyticsCore) obj;
                SessionSettings sessionSettings = analyticsCore2.sessionSettings;
                AnalyticsCore.requireSettingsComponent(sessionSettings);
                sessionSettings.load();
                // Only an eligibility value of exactly 1 starts dispatch; any other value just
                // logs a debug message.
                if (sessionSettings.getEligibility() == 1L) {
                    EventManager eventManager3 = analyticsCore2.events;
                    AnalyticsCore.requireEventComponent(eventManager3);
                    eventManager3.initialize();
                    SessionTimer sessionTimer = eventManager3.sessionStarter;
                    // sessionStarter may be null, in which case only dispatch starts.
                    if (sessionTimer != null) {
                        sessionTimer.start();
                    }
                    AnalyticsCore.requireEventComponent(eventManager3);
                    // Dispatch runs on a new dedicated thread, so run returns without waiting for
                    // it.
                    DispatchTask dispatchTask = new DispatchTask(3, eventManager3);
                    new Thread(dispatchTask).start();
                    return;
                }
                AnalyticsLogger analyticsLogger2 = analyticsCore2.logger;
                AnalyticsCore.requireComponent(analyticsLogger2);
                analyticsLogger2.debug.log("registerTrigger called but app not eligible");
                return;
        }
    }

    /**
     * Nothing checks that i matches the runtime type of obj; a mismatch surfaces only when run
     * casts target.
     */
    public ActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
