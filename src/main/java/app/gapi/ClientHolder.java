/*
 * Wraps a single holder object whose type depends on the constructor used: a ConnectionHelper for
 * the connection callbacks, an AnalyticsCore for ensureInitialized, or a ConnectionState from
 * fromLabel. Each method casts holder to the type it expects, so calling it on an instance built
 * around another type throws ClassCastException. The connection callbacks change the helper only
 * while holding its ReentrantLock, then pass the result on.
 */
package app.gapi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.gmscommon.ConnectionResult;
import app.gmsinternal.Preconditions;
import app.gmsutil.Clock;
import app.home.news.NewsFeed;
import app.measurement.AnalyticsCore;
import app.measurement.AnalyticsLogger;
import app.measurement.AnalyticsStorage;
import app.measurement.ClientListener;
import app.measurement.ConnectionState;
import app.measurement.ConnectionStateParser;

import java.util.concurrent.locks.ReentrantLock;

public class ClientHolder implements ServiceContext, ClientListener {
    /**
     * Stays null with the no-argument constructor, which makes each method that casts and uses it
     * throw NullPointerException.
     */
    public Object holder;

    public ClientHolder(Object connectionHelper) {
        this.holder = connectionHelper;
    }

    public ClientHolder(AnalyticsCore analyticsCore) {
        // A null core is rejected here rather than at first use.
        Preconditions.checkNotNull(analyticsCore);
        this.holder = analyticsCore;
    }

    public static ClientHolder fromLabel(String str) {
        // Only a label of exactly one character is parsed. Null, empty or longer strings give
        // UNINITIALIZED: "ab" yields UNINITIALIZED, while "a" goes through
        // ConnectionStateParser.fromChar.
        ConnectionState connectionState = (TextUtils.isEmpty(str) || str.length() > 1) ? ConnectionState.UNINITIALIZED : ConnectionStateParser.fromChar(str.charAt(0));
        return new ClientHolder(connectionState);
    }

    @Override
    public NewsFeed getFeed() {
        throw null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        ConnectionHelper connectionHelper = (ConnectionHelper) this.holder;
        ReentrantLock reentrantLock = connectionHelper.lock;
        reentrantLock.lock();
        try {
            // A successful connection is recorded as RESULT_SUCCESS and sent through the same
            // sendResult path that a failure uses.
            connectionHelper.result = ConnectionResult.RESULT_SUCCESS;
            ConnectionHelper.sendResult(connectionHelper);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public AnalyticsLogger getLogger() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public AnalyticsStorage getStorage() {
        throw null;
    }

    @Override
    public Clock getClock() {
        throw null;
    }

    public void ensureInitialized() {
        AnalyticsStorage analyticsStorage = ((AnalyticsCore) this.holder).storage;
        // requireComponent runs on the wrapped AnalyticsCore's storage before the flush.
        AnalyticsCore.requireComponent(analyticsStorage);
        analyticsStorage.flush();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        ConnectionHelper connectionHelper = (ConnectionHelper) this.holder;
        ReentrantLock reentrantLock = connectionHelper.lock;
        reentrantLock.lock();
        try {
            connectionHelper.result = result;
            ConnectionHelper.sendResult(connectionHelper);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ConnectionHelper connectionHelper = (ConnectionHelper) this.holder;
        ReentrantLock reentrantLock = connectionHelper.lock;
        reentrantLock.lock();
        try {
            // Suspensions alternate. The first sets suspended and forwards the cause to the
            // helper's client; the next clears the flag and calls notifySuspended; the pattern
            // then repeats.
            if (connectionHelper.suspended) {
                connectionHelper.suspended = false;
                ConnectionHelper.notifySuspended(connectionHelper, cause);
            } else {
                connectionHelper.suspended = true;
                connectionHelper.client.onConnectionSuspended(cause);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public ClientHolder() {
    }
}
