package api.client;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class HttpClientFactory {
  /** The one setting of the backend's base URL (it must end in /). */
  public static final String BACKEND_URL_PROPERTY = "pelsarix.backend.url";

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

  /** The backend's base URL: the setting, or the shop's address. The web view's shop origin is the same. */
  public static String baseUrl() {
    return System.getProperty(BACKEND_URL_PROPERTY, "https://shop.example/");
  }

  /** The app's Retrofit (AppComponent, case 17): one client for all five APIs, Moshi after the built-in converters. */
  public static Retrofit createRetrofit(OkHttpClient httpClient) {
    return new Retrofit.Builder()
        .client(httpClient)
        .baseUrl(baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(create()))
        .build();
  }
}
