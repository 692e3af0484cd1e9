/*
 * Computes the required scope set for the manager's dao state. It then passes the manager's
 * account accessor and that set to each listed client through q().
 */
package app.gapi;

import com.google.android.gms.common.api.Api;

import app.gmsinternal.ClientSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ScopeUpdateTask extends ActivityDaoBase {
    public final ArrayList callbacks;
    public final BaseTableDao manager;

    public ScopeUpdateTask(BaseTableDao baseTableDao, ArrayList arrayList) {
        super(baseTableDao);
        this.manager = baseTableDao;
        this.callbacks = arrayList;
    }

    @Override
    public final void deliver() {
        Set set;
        BaseTableDao baseTableDao = this.manager;
        OfferingQueryDaoImpl offeringQueryDaoImpl = baseTableDao.dao;
        ScopeState scopeState = offeringQueryDaoImpl.state;
        OfferingQueryDaoImpl offeringQueryDaoImpl2 = baseTableDao.dao;
        ClientSettings clientSettings = baseTableDao.clientSettings;
        // Without client settings, the required scopes become an empty set.
        if (clientSettings == null) {
            set = Collections.emptySet();
        } else {
            // The new HashSet copies the scopes, so later changes to requiredScopes do not touch
            // clientSettings.scopes.
            set = new HashSet(clientSettings.scopes);
            Map map = clientSettings.optionalApis;
            for (Api api : (Set<Api>) map.keySet()) {
                if (!offeringQueryDaoImpl2.clientMap.containsKey(api.b)) {
                    set.addAll(null);
                }
            }
        }
        // Stored before the loop, so every client reads the same set back from state.
        scopeState.requiredScopes = set;
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((Api.Client) it.next()).q(this.manager.accountAccessor, offeringQueryDaoImpl.state.requiredScopes);
        }
    }
}
