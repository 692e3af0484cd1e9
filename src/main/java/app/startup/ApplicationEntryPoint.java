package app.startup;

import com.pelsarix.pelsarix.services.AlarmReceiverService;

/** The app component's injector of the alarm receiver. */
public interface ApplicationEntryPoint {
    void injectAlarmReceiverService(AlarmReceiverService instance);
}
