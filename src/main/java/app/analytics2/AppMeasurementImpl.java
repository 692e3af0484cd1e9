/*
 * Implements MeasurementApi by forwarding each call to the wrapped O0_2 instance through its b
 * method, passing a newly built task object that carries the call's arguments. Write calls such as
 * logEvent, setConsent and setUserId hand over the task and read nothing back. Read calls also
 * create a W_2 receiver, pass it inside the task, call h on it with a per-method number (5000,
 * 500, 10000 or 50) and convert the result with W_2.R, substituting a default when nothing comes
 * back.
 */
package app.analytics2;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.A0_2;
import com.google.android.gms.internal.measurement.B0_2;
import com.google.android.gms.internal.measurement.C0_2;
import com.google.android.gms.internal.measurement.D0_2;
import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.O0_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.w0_2;

import app.measurement.MeasurementApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AppMeasurementImpl implements MeasurementApi {
    /**
     * The only state here; every method reads it and, being final, it is never replaced.
     */
    public final O0_2 service;

    public AppMeasurementImpl(O0_2 service) {
        this.service = service;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        O0_2 client = this.service;
        W_2 receiver = new W_2();
        client.b(new s0_2(client, str, str2, receiver));
        // A null from R is replaced by an empty list on the next line, so callers of this method
        // never receive null.
        List list = (List) W_2.R(receiver.h(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final String getCurrentScreenName() {
        O0_2 client = this.service;
        W_2 receiver = new W_2();
        client.b(new A0_2(client, receiver));
        return (String) W_2.R(receiver.h(500L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        O0_2 client = this.service;
        W_2 receiver = new W_2();
        client.b(new p0_2(client, receiver, 1));
        return (String) W_2.R(receiver.h(500L), String.class);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        O0_2 client = this.service;
        W_2 receiver = new W_2();
        client.b(new u0_2(client, str, receiver, 1));
        Integer num = (Integer) W_2.R(receiver.h(10000L), Integer.class);
        // When no Integer comes back, 25 is returned as the limit instead of failing.
        return num == null ? 25 : num.intValue();
    }

    @Override
    public final long generateEventId() {
        O0_2 client = this.service;
        W_2 receiver = new W_2();
        client.b(new C0_2(client, receiver));
        Long lHolder = (Long) W_2.R(receiver.h(500L), Long.class);
        if (lHolder == null) {
            // No id from the service: derive one from the clock and a local counter
            long nanoTime = System.nanoTime();
            client.b.getClass();
            long seed = nanoTime ^ System.currentTimeMillis();
            // Increments the f field on the shared client before use: with f at 4, this call
            // stores 5 and adds 5 to the seeded random long, and later fallback ids continue from
            // 5.
            int counter = client.f + 1;
            client.f = counter;
            lHolder = Long.valueOf(new Random(seed).nextLong() + counter);
        }
        return lHolder.longValue();
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        O0_2 client = this.service;
        // No receiver is created, so this call reads nothing back from the service.
        client.b(new r0_2(client, str, str2, bundle));
    }

    @Override
    public final void resetAnalyticsData(String str) {
        O0_2 client = this.service;
        client.b(new v0_2(client, str, 0));
    }

    @Override
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        O0_2 client = this.service;
        client.b(new G0_2(client, str, str2, bundle, true));
    }

    @Override
    public final void setConsent(Bundle bundle) {
        O0_2 client = this.service;
        client.b(new q0_2(client, bundle, 0));
    }

    @Override
    public final void setUserId(String str) {
        O0_2 client = this.service;
        client.b(new w0_2(client, str));
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        O0_2 client = this.service;
        W_2 receiver = new W_2();
        client.b(new D0_2(client, str, str2, z, receiver));
        BaseBundle bundle = receiver.h(5000L);
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap map = new HashMap(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only Double, Long and String values are kept and any other type, including null, is
            // dropped, so a bundle of three entries where one holds an Integer yields a map of
            // two.
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                map.put(key, value);
            }
        }
        return map;
    }

    @Override
    public final String getAppInstanceId() {
        O0_2 client = this.service;
        W_2 receiver = new W_2();
        client.b(new B0_2(client, receiver));
        // Uses 50, the smallest number any method here gives h, while getCachedAppInstanceId below
        // uses 500.
        return (String) W_2.R(receiver.h(50L), String.class);
    }

    @Override
    public final String getCachedAppInstanceId() {
        O0_2 client = this.service;
        W_2 receiver = new W_2();
        client.b(new q0_2(client, receiver, 1));
        return (String) W_2.R(receiver.h(500L), String.class);
    }
}
