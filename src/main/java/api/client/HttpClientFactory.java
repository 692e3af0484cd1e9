package api.client;

import V5.x_2;
import V5.y_2;

import java.util.ArrayList;

public final class HttpClientFactory {
  /**
   * Builds a new instance on every call. Nothing is cached.
   */
  public static final y_2 create() {
    y_2.a_2 builder = new y_2.a_2();
    d5.a_2 adapterFactory = new d5.a_2();
    ArrayList factories = y_2.d;
    x_2 wrapped = new x_2(adapterFactory);
    // Insert at the builder's next custom-factory slot
    builder.a.add(builder.b++, wrapped);
    return new y_2(builder);
  }
}
