/*
 * Checks the availability of every client in the manager's map, then either fails the whole
 * connection or starts each client. Clients are split into two lists by e() and by their
 * ServiceBindingCallback's reportToService flag, and the overall code is taken from only one list.
 * Failures are posted to the dao's handler as ResultDeliveryTask or ErrorResultTask messages, so
 * they are delivered on that handler's thread.
 */
package app.gapi;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.Api;

import app.gmscommon.ConnectionResult;
import app.gmsinternal.AvailabilityChecker;
import app.gmsinternal.ClientHelper;
import app.signin.SignInClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class ConnectTask extends ActivityDaoBase {
    public final BaseTableDao manager;
    /**
     * Maps each Api.Client to its ServiceBindingCallback; values are read both as that class and
     * as ClientHelper.ReportListener.
     */
    public final HashMap clientsByApi;

    public ConnectTask(BaseTableDao baseTableDao, HashMap map) {
        super(baseTableDao);
        this.manager = baseTableDao;
        this.clientsByApi = map;
    }

    @Override
    public final void deliver() {
        AvailabilityChecker availabilityChecker = new AvailabilityChecker(this.manager.availability);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        HashMap map = this.clientsByApi;
        Set<Api.Client> keySet = (Set<Api.Client>) map.keySet();
        BaseTableDao baseTableDao2 = this.manager;
        // Stays -1 when no check runs, as with an empty map, which leads to a ConnectionResult(-1)
        // failure below.
        int i = -1;
        for (Api.Client client : keySet) {
            // A client joins the first list only when e() is true and its callback's
            // reportToService is false; all other clients go to the second list.
            if (!client.e() || ((ServiceBindingCallback) map.get(client)).reportToService) {
                arrayList2.add(client);
            } else {
                arrayList.add(client);
            }
        }
        // For the second list, checks stop at the first available client, so the code is non-zero
        // only if every client fails. Codes 2 then 0 give 0; codes 2 then 3 give 3.
        if (arrayList.isEmpty()) {
            Context context = baseTableDao2.context;
            int size = arrayList2.size();
            int i2 = 0;
            while (i2 < size) {
                i = availabilityChecker.checkAvailability(context, (Api.Client) arrayList2.get(i2));
                i2++;
                if (i == 0) {
                    break;
                }
            }
        } else {
            // For the first list, checks stop at the first unavailable client, so any failure here
            // fails the connection. Codes 0 then 9 give 9, and the second list is never checked.
            Context context2 = baseTableDao2.context;
            int size2 = arrayList.size();
            int i3 = 0;
            while (i3 < size2) {
                i = availabilityChecker.checkAvailability(context2, (Api.Client) arrayList.get(i3));
                i3++;
                if (i != 0) {
                    break;
                }
            }
        }
        OfferingQueryDaoImpl offeringQueryDaoImpl = baseTableDao2.dao;
        // The failure is posted as message 1 on the dao handler rather than delivered here.
        if (i != 0) {
            ConnectionResult connectionResult2 = new ConnectionResult(i, null);
            ResultDeliveryTask connectionCallbacks = new ResultDeliveryTask(this, baseTableDao2, connectionResult2);
            Handler handler = offeringQueryDaoImpl.handler;
            handler.sendMessage(handler.obtainMessage(1, connectionCallbacks));
            return;
        }
        // Sign-out runs before any client is started, and only if a sign-in client exists.
        if (baseTableDao2.signOutRequested) {
            SignInClient signInClient = baseTableDao2.signInClient;
            if (signInClient != null) {
                signInClient.signOut();
            }
        }
        for (Api.Client client2 : (Set<Api.Client>) map.keySet()) {
            final ClientHelper.ReportListener reportListener = (ClientHelper.ReportListener) map.get(client2);
            // Availability is checked again for each client. A client with e() true that is
            // unavailable gets an ErrorResultTask instead of being started with n().
            if (client2.e() && availabilityChecker.checkAvailability(baseTableDao2.context, client2) != 0) {
                ErrorResultTask errorResultTask = new ErrorResultTask(baseTableDao2, reportListener);
                Handler handler2 = offeringQueryDaoImpl.handler;
                handler2.sendMessage(handler2.obtainMessage(1, errorResultTask));
            } else {
                client2.n(reportListener);
            }
        }
    }
}
