package analytics.events;

import J.f_2;

/**
 * Registers a listener that forwards events with their parameters to the sink.
 */
public final class EventRegistrar {

  public final f_2 sink;

  public EventRegistrar(g3.a_2 dispatcher, f_2 sink) {
    this.sink = sink;
    ParamEventListener listener = new ParamEventListener(this);
    // The sink is assigned before registering, so the listener can reach it.
    dispatcher.a(listener);
  }

}
