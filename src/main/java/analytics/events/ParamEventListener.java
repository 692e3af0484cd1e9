/*
 * Sends each event, with its name, timestamp and params bundled together, to the registrar's sink,
 * unless it is filtered out.
 */
package analytics.events;

import android.os.Bundle;

public final class ParamEventListener implements g3.a_2.a_3 {
  public final EventRegistrar registrar;

  public ParamEventListener(EventRegistrar registrar) {
    this.registrar = registrar;
  }

  @Override
  public final void a(long timestampInMillis, Bundle params, String origin, String name) {
    // Events with no origin, or whose name is in EventFilter.excludedEvents, are dropped.
    if (origin == null || EventFilter.excludedEvents.contains(name)) {
      return;
    }

    Bundle wrapper = new Bundle();
    wrapper.putString("name", name);
    wrapper.putLong("timestampInMillis", timestampInMillis);
    // The params bundle is nested as given, so a null params is stored as null.
    wrapper.putBundle("params", params);
    registrar.sink.a(3, wrapper);
  }
}
