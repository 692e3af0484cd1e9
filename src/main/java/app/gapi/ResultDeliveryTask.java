/*
 * Carries a connection failure from a ConnectTask to the event loop and, on delivery, fails that
 * task's manager with it.
 */
package app.gapi;

import app.gmscommon.ConnectionResult;

public final class ResultDeliveryTask extends EventSink {
    public final ConnectTask owner;
    public final ConnectionResult connectionResult;

    public ResultDeliveryTask(ConnectTask connectTask, EventLoop eventLoop, ConnectionResult connectionResult) {
        super(eventLoop);
        this.owner = connectTask;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void deliver() {
        // The manager is reached through the owner task, not through the event loop given to
        // super.
        owner.manager.fail(connectionResult);
    }
}
