/*
 * When the event loop delivers this task, reports a fixed failure to one listener: a
 * ConnectionResult with code 16 and a null second argument.
 */
package app.gapi;

import app.gmscommon.ConnectionResult;
import app.gmsinternal.ClientHelper;

public final class ErrorResultTask extends EventSink {
    /**
     * Receives the failure through onReportServiceBinding.
     */
    public final ClientHelper.ReportListener callback;

    public ErrorResultTask(EventLoop eventLoop, ClientHelper.ReportListener reportListener) {
        super(eventLoop);
        this.callback = reportListener;
    }

    @Override
    public final void deliver() {
        ConnectionResult connectionResult = new ConnectionResult(16, null);
        this.callback.onReportServiceBinding(connectionResult);
    }
}
