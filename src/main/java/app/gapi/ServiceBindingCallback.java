/*
 * Receives a service-binding result for one Api and feeds it into the manager while the manager is
 * still in state 0. Only a weak reference to the manager is held, so a collected manager turns the
 * callback into a no-op.
 */
package app.gapi;

import android.os.Looper;

import com.google.android.gms.common.api.Api;

import app.gmscommon.ConnectionResult;
import app.gmsinternal.ClientHelper;
import app.gmsinternal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public final class ServiceBindingCallback implements ClientHelper.ReportListener {
    public final WeakReference managerRef;
    public final Api api;
    /**
     * Read by ConnectTask to sort clients, and passed to handleReport along with failures.
     */
    public final boolean reportToService;

    public ServiceBindingCallback(BaseTableDao baseTableDao, Api api, boolean reportToService) {
        this.managerRef = new WeakReference(baseTableDao);
        this.api = api;
        this.reportToService = reportToService;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        BaseTableDao baseTableDao = (BaseTableDao) this.managerRef.get();
        if (baseTableDao == null) {
            return;
        }
        // Must run on the looper of the dao state; otherwise checkThread rejects the call.
        Preconditions.checkThread("onReportServiceBinding must be called on the GoogleApiClient handler thread", Looper.myLooper() == baseTableDao.dao.state.looper);
        ReentrantLock reentrantLock = baseTableDao.lock;
        reentrantLock.lock();
        try {
            // Results arriving in any other state are dropped. A success skips handleReport but
            // can still complete the connection.
            if (baseTableDao.isInState(0)) {
                if (!result.isSuccess()) {
                    baseTableDao.handleReport(result, this.api, this.reportToService);
                }
                if (baseTableDao.isComplete()) {
                    baseTableDao.ready();
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
