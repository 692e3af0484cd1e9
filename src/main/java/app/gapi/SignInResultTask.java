/*
 * Applies a sign-in result to the manager when its handler delivers this task. If sign-in and
 * account resolution both succeed, it installs an account accessor built from the returned binder
 * and marks the manager ready. A failed resolution or a failed sign-in ends in fail, except that a
 * resumable manager retries when the failure has no resolution.
 */
package app.gapi;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import app.gmscommon.ConnectionResult;
import app.gmsinternal.Preconditions;
import app.gmsinternal.ResolveAccountResponse;
import app.gmsinternal.SignInRequest;
import app.gmsinternal.SignInRequestProxy;
import app.signinresponse.SignInResult;

public final class SignInResultTask extends EventSink {
    public final BaseTableDao manager;
    public final SignInResult response;

    /**
     * The first argument goes to super as the event loop and the second becomes the manager;
     * SignInResponseCallback passes the same object for both.
     */
    public SignInResultTask(BaseTableDao baseTableDao, BaseTableDao baseTableDao2, SignInResult signInResult) {
        super(baseTableDao);
        this.manager = baseTableDao2;
        this.response = signInResult;
    }

    @Override
    public final void deliver() {
        BaseTableDao baseTableDao = this.manager;
        // Results that arrive after the manager has left state 0 are ignored.
        if (!baseTableDao.isInState(0)) {
            return;
        }
        SignInResult signInResult = this.response;
        ConnectionResult connectionResult = signInResult.connectionResult;
        if (connectionResult.isSuccess()) {
            ResolveAccountResponse resolveAccountResponse = signInResult.resolveResponse;
            // A successful sign-in must carry a resolve response, or checkNotNull throws.
            Preconditions.checkNotNull(resolveAccountResponse);
            ConnectionResult connectionResult2 = resolveAccountResponse.connectionResult;
            if (!connectionResult2.isSuccess()) {
                String valueOf = String.valueOf(connectionResult2);
                StringBuilder sb = new StringBuilder("Sign-in succeeded with resolve account failure: ");
                sb.append(valueOf);
                Log.wtf("GACConnecting", sb.toString(), new Exception());
                baseTableDao.fail(connectionResult2);
                return;
            }
            baseTableDao.accountResolved = true;
            IBinder iBinder = resolveAccountResponse.accountBinder;
            SignInRequest signInRequest = null;
            if (iBinder != null) {
                int i = SignInRequest.Helpers.version;
                // queryLocalInterface returns an in-process implementation when one exists;
                // otherwise calls go through a proxy over the binder.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (queryLocalInterface instanceof SignInRequest) {
                    signInRequest = (SignInRequest) queryLocalInterface;
                } else {
                    signInRequest = new SignInRequestProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                }
            }
            // A null binder leaves signInRequest null, so this check throws instead of storing a
            // missing accessor.
            Preconditions.checkNotNull(signInRequest);
            baseTableDao.accountAccessor = signInRequest;
            baseTableDao.saveDefault = resolveAccountResponse.saveDefault;
            baseTableDao.forceSelect = resolveAccountResponse.forceSelect;
            baseTableDao.ready();
            return;
        }
        // This is the same retry rule as in ClientCallbacks.onConnectionFailed: resumable with no
        // resolution means retry then ready, and anything else fails.
        if (baseTableDao.resumable && !connectionResult.hasResolution()) {
            baseTableDao.retry();
            baseTableDao.ready();
            return;
        }
        baseTableDao.fail(connectionResult);
    }
}
