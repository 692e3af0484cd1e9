/*
 * Logs an analytics event and blocks the caller until the analytics listener reports an event with
 * origin "_ae", or until a timeout passes. logAndAwait holds the lock, arms a one-shot latch,
 * sends the event and waits. onAnalyticsEvent is called back by the listener and releases that
 * latch. The latch field is the only shared state, and it is non-null only while a wait is in
 * progress.
 */
package app.analytics3;

import android.os.Bundle;
import android.util.Log;

import app.analytics.AnalyticsConnector;
import app.crashlytics.CrashlyticsLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CrashAnalyticsAwaiter implements AnalyticsEventListener, AnalyticsLogger {

    public final Object lock = new Object();

    public final AnalyticsConnector analytics;
    public final TimeUnit timeout;

    public CountDownLatch latch;

    public CrashAnalyticsAwaiter(AnalyticsConnector analytics, TimeUnit timeout) {
        this.analytics = analytics;
        this.timeout = timeout;
    }

    @Override
    public final void onAnalyticsEvent(Bundle params, String origin) {
        // Reading the field once means a concurrent reset to null between the check and countDown
        // cannot throw. Events that arrive while no wait is armed are dropped.
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(origin)) {
            latch.countDown();
        }
    }

    @Override
    public final void logAndAwait(Bundle params) {
        synchronized (this.lock) {
            CrashlyticsLogger.LOGGER.log("Logging event " + "_ae" + " to Firebase Analytics with params " + params);
            this.latch = new CountDownLatch(1);

            this.analytics.logEvent(params);

            CrashlyticsLogger.LOGGER.log("Awaiting app exception callback from Analytics...");
            try {
                // Waits 500 of the configured unit, so with MILLISECONDS the caller blocks at most
                // half a second. A false result means no matching callback arrived in time.
                if (latch.await(500L, this.timeout)) {
                    CrashlyticsLogger.LOGGER.log("App exception callback received from Analytics listener.");
                } else {
                    CrashlyticsLogger.LOGGER.logError("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException interrupted) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }

            this.latch = null;
        }
    }
}
