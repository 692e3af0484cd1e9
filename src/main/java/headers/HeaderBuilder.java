/*
 * Works as an OkHttp interceptor: it copies each header value stored through set onto every
 * outgoing request, then passes the request on down the chain. Callers fill the values map, and it
 * is read again on each intercept.
 */
package headers;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the headers whose values were set to every request. */
public final class HeaderBuilder implements Interceptor {
  public static final List<HeaderType> headerTypes = Arrays.asList(HeaderType.values());

  public final Context context;
  public boolean gzipEnabled;
  /**
   * EnumMap iterates in HeaderType declaration order and keeps one value per type, so setting a
   * type again replaces its earlier value.
   */
  private final Map<HeaderType, String> values = new EnumMap<>(HeaderType.class);

  public HeaderBuilder(Context context) {
    this.context = context;
  }

  public void set(HeaderType type, String value) {
    values.put(type, value);
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request.Builder request = chain.request().newBuilder();
    for (Map.Entry<HeaderType, String> entry : values.entrySet()) {
      // header replaces any value of the same name already on the request rather than adding a
      // second one.
      request.header(entry.getKey().headerName, entry.getValue());
    }
    return chain.proceed(request.build());
  }
}
