/*
 * Builds an AllowedEventListener bound to this forwarder and registers it on the given bus; the
 * listener reads this forwarder's sink and allowedEvents set.
 */
package analytics.events;

import J.f_2;

import java.util.HashSet;

/**
 * Forwards only certain specified events
 */
public final class AllowedEventForwarder {

  public final f_2 sink;
  public final HashSet allowedEvents;

  public AllowedEventForwarder(g3.a_2 bus, f_2 sink) {
    this.sink = sink;

    AllowedEventListener listener = new AllowedEventListener(this);
    bus.a(listener);

    allowedEvents = new HashSet();
  }
}
