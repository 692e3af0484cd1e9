/*
 * Turns an asynchronous sign-in result into a SignInResultTask posted as message 1 on the
 * manager's dao handler, so the result is processed on that handler's thread. Because of the weak
 * reference, nothing is posted once the manager has been collected.
 */
package app.gapi;

import android.os.Handler;

import app.signinresponse.SignInResponse;
import app.signinresponse.SignInResult;

import java.lang.ref.WeakReference;

public final class SignInResponseCallback extends SignInResponse {
    public final WeakReference managerRef;

    public SignInResponseCallback(BaseTableDao baseTableDao) {
        this.managerRef = new WeakReference(baseTableDao);
    }

    @Override
    public final void onResult(SignInResult result) {
        BaseTableDao baseTableDao = (BaseTableDao) this.managerRef.get();
        if (baseTableDao == null) {
            return;
        }
        // The manager serves as both the event loop and the target of the task.
        SignInResultTask signInCallbacks = new SignInResultTask(baseTableDao, baseTableDao, result);
        Handler handler = baseTableDao.dao.handler;
        handler.sendMessage(handler.obtainMessage(1, signInCallbacks));
    }
}
