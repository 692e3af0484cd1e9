/*
 * Coroutine body created for each opened notification with the app and the raw JSON. invokeSuspend
 * parses the JSON into a NotificationDto, logs parse failures to the crash reporter and error
 * logger, maps the brirabex kind, builds a PendingIntent into ActivityMain's nav graph with the
 * matching destination and arguments, sends it and records the open through the scheduler's
 * tracker. It never suspends, so a single call to invoke, which first builds a fresh copy through
 * create, runs the whole flow.
 */
package app.di;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import api.client.HttpClientFactory;

import kotlin.jvm.internal.Intrinsics;
import app.compat.ActivityOptionsHelper;
import app.continuations.Continuation;
import app.coroutines.CoroutineScope;
import app.crash.CrashReporter;
import app.crashcore.LogTask;
import app.crashcore.ReporterCore;
import app.either.Either;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.json.JsonUtil;
import app.kinds.BrirabexKind;
import app.logging.ErrorLogger;
import app.navigation.DeepLinkBuilder;
import app.navigation.GraphInflater;
import app.notifications.AlarmScheduler;
import app.results.ResultUtils;
import app.runtime.ResultKt;
import app.runtime.Unit;
import coroutines.impl.DebugMetadata;
import coroutines.impl.SuspendLambda;

import com.pelsarix.pelsarix.ApplicationMain;
import com.pelsarix.pelsarix.R;
import com.pelsarix.pelsarix.api.dtos.NotificationDto;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import com.pelsarix.pelsarix.ui.main.ActivityMain;
import com.pelsarix.pelsarix.ui.webview.WebViewArgs;

import java.io.Serializable;

/**
 * Runs when a push notification is opened. It parses the JSON payload and, for a recognised
 * brirabex kind, launches ActivityMain at the matching navigation destination.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.ApplicationMain$initOneSignal$1$1", f = "ApplicationMain.kt", l = {}, m = "invokeSuspend")
public final class NotificationOpenCoroutine extends SuspendLambda implements Function2 {
    // Supplies notificationService, which must already be initialised when this runs or the
    // coroutine throws.
    public final ApplicationMain app;
    public final String notificationJson;

    public NotificationOpenCoroutine(ApplicationMain applicationMain, String str, Continuation<? super NotificationOpenCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.app = applicationMain;
        this.notificationJson = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NotificationOpenCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies only the two captured fields and does not use value, so each run starts from the
        // same JSON.
        return (Continuation<Unit>) (Continuation) new NotificationOpenCoroutine(this.app, this.notificationJson, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any work starts.
            ResultKt.throwOnFailure($result);
            AlarmScheduler alarmScheduler = this.app.notificationService;
            if (alarmScheduler == null) {
                // Kotlin's lateinit check throws UninitializedPropertyAccessException naming the
                // property, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("notificationService");
                throw null;
            }
            String str = this.notificationJson;
            Either parsed;
            try {
                // Any exception from building the adapter or parsing, such as malformed JSON, is
                // caught below and becomes a failure value instead of escaping.
                NotificationDto notificationDto = (NotificationDto) HttpClientFactory.create().adapter(NotificationDto.class, JsonUtil.NO_ANNOTATIONS, null).fromJson(str);
                parsed = new Either.Right<>(notificationDto);
            } catch (Throwable th) {
                parsed = ResultUtils.failure(th, th);
            }
            if (parsed instanceof Either.Left) {
                Throwable error = (Throwable) ((Either.Left) parsed).value;
                ReporterCore core = CrashReporter.getInstance().core;
                // Elapsed time is counted from the reporter core's start, for example 12000 if it
                // started 12 seconds ago, and is passed with the raw JSON to a LogTask on the
                // common worker.
                long elapsed = System.currentTimeMillis() - core.startTime;
                core.workers.common.submit(new LogTask(core, elapsed, str));
                ErrorLogger errorLogger = ErrorLogger.INSTANCE;
                errorLogger.log(error);
            }
            // orNull gives null for a Left, so a payload that failed to parse ends the work here,
            // with only the logging above done.
            NotificationDto notification = (NotificationDto) parsed.orNull();
            if (notification != null) {
                BrirabexId brirabexId = new BrirabexId(notification.getBrirabex().getId());
                BrirabexKind kind = BrirabexKind.Companion.fromKind(notification.getBrirabex().getKind());
                // An unrecognised kind, where fromKind returned null, is dropped without sending
                // an intent or tracking anything.
                if (kind != null) {
                    DeepLinkBuilder builder = new DeepLinkBuilder(alarmScheduler.context);
                    builder.intent.setComponent(new ComponentName(alarmScheduler.context, ActivityMain.class));
                    // Inflates nav_main and sets it on the builder before fillInIntent and the
                    // destination choice below.
                    builder.graph = new GraphInflater(alarmScheduler.context, new DeepLinkBuilder.NavigatorProvider()).inflate(R.navigation.nav_main);
                    builder.fillInIntent();
                    // The branch is chosen through the WhenMappings table, so only the kind that
                    // table maps to 1 takes the web view path.
                    switch (AlarmScheduler.WhenMappings.$SwitchMap$app$kinds$BrirabexKind[kind.ordinal()]) {
                        // Case 1 opens the web view destination with its arguments under "arg".
                        // Every other kind gets the brirabex id under "brirabexId".
                        case 1: {
                            DeepLinkBuilder.setDestination(builder, 2131296535);
                            WebViewArgs.PostBrirabexArgs postBrirabexArgs = new WebViewArgs.PostBrirabexArgs(brirabexId);
                            Bundle bundle2 = new Bundle();
                            // The check is made on WebViewArgs, the declared argument type, not on
                            // PostBrirabexArgs; the default branch checks BrirabexId the same way.
                            if (Parcelable.class.isAssignableFrom(WebViewArgs.class)) {
                                bundle2.putParcelable("arg", postBrirabexArgs);
                            } else {
                                if (!Serializable.class.isAssignableFrom(WebViewArgs.class)) {
                                    throw new UnsupportedOperationException(WebViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                }
                                bundle2.putSerializable("arg", (Serializable) (Object) postBrirabexArgs);
                            }
                            builder.args = bundle2;
                            // The same bundle is also stored under the navigation deep-link extras
                            // key, so the destination receives it when the intent is handled.
                            builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle2);
                            break;
                        }
                        default: {
                            DeepLinkBuilder.setDestination(builder, 2131296528);
                            Bundle bundle = new Bundle();
                            if (Parcelable.class.isAssignableFrom(BrirabexId.class)) {
                                bundle.putParcelable("brirabexId", brirabexId);
                            } else {
                                if (!Serializable.class.isAssignableFrom(BrirabexId.class)) {
                                    throw new UnsupportedOperationException(BrirabexId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                }
                                bundle.putSerializable("brirabexId", (Serializable) (Object) brirabexId);
                            }
                            builder.args = bundle;
                            builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                            break;
                        }
                    }
                    PendingIntent pendingIntent = builder.createPendingIntent();
                    // From API 34 the send carries an options bundle built by
                    // ActivityOptionsHelper; older versions send with no options.
                    if (Build.VERSION.SDK_INT >= 34) {
                        pendingIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
                    } else {
                        pendingIntent.send();
                    }
                    long brirabexIdValue = brirabexId.getId();
                    // Tracking runs only after the intent is sent, with the fixed label "Unknown:
                    // From Notification" and true; a send that throws skips it.
                    alarmScheduler.tracker.track(brirabexIdValue, "Unknown: From Notification", true);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as is, not wrapped, so callers see its original
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from PendingIntent.send) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
