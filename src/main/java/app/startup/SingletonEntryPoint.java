package app.startup;

import com.pelsarix.pelsarix.services.AlarmPermissionReceiver;

/** The app component's injector of the exact-alarm permission receiver. */
public interface SingletonEntryPoint {
    void injectAlarmPermissionReceiver(AlarmPermissionReceiver instance);
}
