/*
 * Handles each event the bus delivers, passing on only names found in the owner's allowedEvents.
 */
package analytics.events;

import android.os.Bundle;

import h3.g1_2;

public final class AllowedEventListener implements g3.a_2.a_3 {

  public final AllowedEventForwarder owner;

  public AllowedEventListener(AllowedEventForwarder owner) {
    this.owner = owner;
  }

  @Override
  public final void a(long timestampInMillis, Bundle params, String origin, String name) {
    // Don't send events that are not in the allowed list
    if (!owner.allowedEvents.contains(name)) {
      return;
    }

    // A fresh wrapper per event, keyed "events", holds the resolved name, or the raw name when
    // resolution returns null.
    Bundle wrapper = new Bundle();
    W3.e_2 excluded = EventFilter.excludedEvents;
    String resolved = W2.a_2.z(name, g1_2.t, g1_2.r);
    wrapper.putString("events", resolved == null ? name : resolved);
    owner.sink.a(2, wrapper);
  }

}
