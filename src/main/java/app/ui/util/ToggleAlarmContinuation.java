/*
 * Carries the suspended state of FragmentKt.toggleAlarm: the fields keep its locals across a
 * suspension. invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * toggleAlarm again with this continuation, so it resumes where it stopped.
 */
package app.ui.util;

import app.events.AppEventBus;
import app.offering.FullProduct;

import com.pelsarix.pelsarix.services.AlarmScheduler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelsarix.pelsarix.utils.FragmentKt", f = "Fragment.kt", l = {163}, m = "toggleAlarm")
public final class ToggleAlarmContinuation extends ContinuationImpl {
    public AppEventBus alarmRepository;
    public FullProduct alarmSettings;
    public AlarmScheduler alarmService;
    public l0.g_2 fragment;
    public int label;
    public Object result;

    // always throws a NullPointerException
    public ToggleAlarmContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The top bit marks this object as resumed, so toggleAlarm reuses it instead of creating a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return FragmentKt.toggleAlarm(null, null, null, null, this);
    }

    public ToggleAlarmContinuation(Continuation continuation) {
        super(continuation);
    }
}
