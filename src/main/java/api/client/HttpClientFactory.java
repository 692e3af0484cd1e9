package api.client;

import com.squareup.moshi.Moshi;

public final class HttpClientFactory {
  /**
   * Builds a new instance on every call. Nothing is cached.
   */
  public static final Moshi create() {
    Moshi.Builder builder = new Moshi.Builder();
    OffsetDateTimeAdapter adapterFactory = new OffsetDateTimeAdapter();
    // Insert at the builder's next custom-factory slot
    builder.add(adapterFactory);
    return builder.build();
  }
}
