/*
 * Forwards connection events for one Api to an attached OfferingQueryDaoImpl. callbacks must be
 * assigned before the client connects, or every callback throws from checkNotNull with the
 * attached message. Failures also pass the api and the autoConnect flag to the dao's current state
 * while the dao's lock is held.
 */
package app.gapi;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import app.gmscommon.ConnectionResult;
import app.gmsinternal.Preconditions;

public final class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set after construction; while it is null, all three callbacks throw.
     */
    public OfferingQueryDaoImpl callbacks;
    public final Api api;
    /**
     * Passed unchanged with each failure to currentState.onConnectionResult.
     */
    public final boolean autoConnect;

    public ConnectionCallbacks(Api api, boolean z) {
        this.api = api;
        this.autoConnect = z;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        Preconditions.checkNotNull(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.callbacks.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        Preconditions.checkNotNull(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.callbacks.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        boolean z = this.autoConnect;
        Preconditions.checkNotNull(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        OfferingQueryDaoImpl offeringQueryDaoImpl = this.callbacks;
        Api api = this.api;
        // The lock covers both the read of currentState and its handling of the result.
        offeringQueryDaoImpl.lock.lock();
        try {
            offeringQueryDaoImpl.currentState.onConnectionResult(result, api, z);
        } finally {
            offeringQueryDaoImpl.lock.unlock();
        }
    }
}
