/*
 * Bridges GoogleApiClient connection events into the BaseTableDao manager. A connection starts
 * sign-in, and a failure either retries or fails the manager while the manager's lock is held.
 */
package app.gapi;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import app.gmscommon.ConnectionResult;
import app.gmsinternal.ClientSettings;
import app.gmsinternal.Preconditions;
import app.signin.SignInClient;

import java.util.concurrent.locks.ReentrantLock;

public final class ClientCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final BaseTableDao manager;

    public ClientCallbacks(BaseTableDao baseTableDao) {
        this.manager = baseTableDao;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        BaseTableDao baseTableDao = this.manager;
        ClientSettings clientSettings = baseTableDao.clientSettings;
        // Both clientSettings and signInClient must be non-null, or checkNotNull throws before any
        // sign-in callback is registered.
        Preconditions.checkNotNull(clientSettings);
        SignInClient signInClient = baseTableDao.signInClient;
        Preconditions.checkNotNull(signInClient);
        signInClient.onSignInResult(new SignInResponseCallback(baseTableDao));
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        BaseTableDao baseTableDao = this.manager;
        ReentrantLock reentrantLock = baseTableDao.lock;
        // The manager's lock is held for the whole decision, so retry plus ready, or fail, runs as
        // one step.
        reentrantLock.lock();
        try {
            boolean z = baseTableDao.resumable;
            boolean z2 = false;
            // Retry happens only when the manager is resumable and the result offers no
            // resolution; every other failure, including resolvable ones, goes to fail.
            if (z && !result.hasResolution()) {
                z2 = true;
            }
            if (z2) {
                baseTableDao.retry();
                baseTableDao.ready();
            } else {
                baseTableDao.fail(result);
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
