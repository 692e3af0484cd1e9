/*
 * Fills several small roles in one class, each picked by the constructor used, which sets
 * sk_class_id and target. Each method casts target to the type its role needs, so calling a method
 * that does not belong to the instance's role throws ClassCastException. The roles cover a
 * permission-settings prompt, completing a waiting continuation or task, guarding code with a
 * lock, describing a property or package fragment, building a dialog URI, and holding a service's
 * application context.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import delegates.Delegate;

import kotlin.reflect.KProperty;

import text.Strings;

import checks.Preconditions;

import locks.Lockable;

import runtime.AwaitContinuation;
import runtime.Converters;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.s_2;

import callbacks.CallbackHolder;

import com.facebook.e_2;
import com.onesignal.E_2;
import com.onesignal.d_2;
import com.onesignal.l1_2;

import dialogs.DialogEndpoints;
import dialogs.UriUtils;

import descriptors.PackageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import tasks.CompleteListener;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskCompletion;

import core.ResultKt;

public class MultiTypeHandler implements Delegate, d_2.a_2, SuccessListener, CompleteListener, Lockable {
    // Selects which role this instance plays; each constructor sets its own value.
    public final int sk_class_id;
    /**
     * Cast on each use: an Activity in a, an AwaitContinuation in onComplete, a CallbackHolder in
     * onSuccess and a Lock in lock and unlock.
     */
    public Object target;

    public MultiTypeHandler(int i, Object obj) {
        this.sk_class_id = i;
        this.target = obj;
    }

    @Override
    public void a() {
        Activity context = (Activity) this.target;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI is package: followed by this app's package name, for example
        // package:com.example.shop, which picks the app whose details screen opens.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
        // b makes this same call without opening settings, so both paths end the same way.
        E_2.i(true, l1_2.q_2.PERMISSION_DENIED);
    }

    @Override
    public void b() {
        E_2.i(true, l1_2.q_2.PERMISSION_DENIED);
    }

    @Override
    public void onComplete(Task task) {
        // An exception is checked before cancellation: any exception resumes the continuation with
        // a failure, a cancelled task with no exception cancels it with a null cause, and
        // otherwise it resumes with the task's result.
        Exception exception = task.getException();
        AwaitContinuation continuation = (AwaitContinuation) this.target;
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            } else {
                continuation.resumeWith(task.getResult());
                return;
            }
        }
        continuation.resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public void onSuccess(Object obj) {
        // The Void argument is ignored; success only completes the holder's task.
        Void unused = (Void) obj;
        ((TaskCompletion) ((CallbackHolder) this.target).source).task.complete();
    }

    @Override
    public void lock() {
        ((Lock) this.target).lock();
    }

    @Override
    public String toString() {
        switch (this.sk_class_id) {
            case 0:
                Float f = (Float) this.target;
                // Role 0 shows the held Float, for example value=1.5 for 1.5, or a not-initialized
                // note while target is still null.
                return Strings.closeWith(new StringBuilder("NotNullProperty("), f != null ? "value=" + f : "value not initialized yet", ')');
            case 7:
                PackageFragment packageFragment = (PackageFragment) this.target;
                String description = String.valueOf(packageFragment);
                packageFragment.getClass();
                KProperty<Object> kProperty = PackageFragment.delegatedProperties[0];
                // Role 7 appends the key set of the fragment's classesStorage map, read through
                // its first delegated property.
                return description + ": " + ((Map) Converters.getValue(packageFragment.classesStorage, kProperty)).keySet();
            default:
                // Roles without their own case fall back to Object.toString.
                return super.toString();
        }
    }

    @Override
    public void unlock() {
        ((Lock) this.target).unlock();
    }

    public MultiTypeHandler(PackageFragment packageFragment) {
        this.sk_class_id = 7;
        // Role 7 requires a non-null fragment.
        Intrinsics.checkNotNullParameter(packageFragment, "packageFragment");
        this.target = packageFragment;
    }

    public MultiTypeHandler(int i) {
        // The int argument is ignored; role 1 always gets its own new ReentrantLock for lock and
        // unlock.
        this.sk_class_id = 1;
        this.target = new ReentrantLock();
    }

    public MultiTypeHandler() {
        // target stays null, so role 0's toString reports the value as not initialized until
        // target is assigned.
        this.sk_class_id = 0;
    }

    public MultiTypeHandler(Bundle bundle, String str) {
        this.sk_class_id = 3;
        Uri uri;
        // A null bundle is replaced with an empty one, so buildUri below never receives null.
        Bundle bundle2 = bundle == null ? new Bundle() : bundle;
        int[] types = s_2.b(2);
        ArrayList arrayList = new ArrayList(types.length);
        for (int type : types) {
            String name;
            // Each value from s_2.b(2) maps to an action name: 1 gives context_choose, 2 gives
            // join_tournament, and any other value throws NullPointerException.
            if (type != 1) {
                if (type != 2) {
                    throw null;
                }
                name = "join_tournament";
            } else {
                name = "context_choose";
            }
            arrayList.add(name);
        }
        // A listed action builds its URI on a fixed authority with path /dialog/ plus the action,
        // such as /dialog/context_choose; any other action uses the DialogEndpoints authority with
        // e_2.d() before /dialog/.
        if (arrayList.contains(str)) {
            int code = DialogEndpoints.code;
            e_2 sdk = e_2.a;
            uri = UriUtils.buildUri(String.format("%s", Arrays.copyOf(new Object[]{"fb.gg"}, 1)), "/dialog/" + str, bundle2);
        } else {
            uri = UriUtils.buildUri(DialogEndpoints.getDialogAuthority(), e_2.d() + "/dialog/" + str, bundle2);
        }
        this.target = uri;
    }

    public MultiTypeHandler(Service service) {
        this.sk_class_id = 4;
        // Both the service and its application context must be non-null; role 4 keeps only the
        // application context, not the service.
        Preconditions.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.target = applicationContext;
    }
}
