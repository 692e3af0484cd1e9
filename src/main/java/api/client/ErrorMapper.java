package api.client;

import E6.D_2;
import E6.E_2;

import com.pelsarix.pelsarix.api.dtos.ErrorDto;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import q6.k;

import T.j_2;

import z8.y_2;

public final class ErrorMapper {

  /**
   * These exception types count as transient. isTransient checks them in this order.
   */
  public static final List<L6.c_2<? extends Exception>> TRANSIENT_ERRORS;

  static {
    E_2 reflection = D_2.a;
    TRANSIENT_ERRORS = k.F(new L6.c_2[]{
        reflection.b(TimeoutException.class),
        reflection.b(SocketException.class),
        reflection.b(SocketTimeoutException.class),
        reflection.b(UnknownHostException.class),
        reflection.b(InterruptedIOException.class),
    });
  }

  /**
   * Returns true if any listed type's b accepts e. Otherwise returns false.
   */
  public static final boolean isTransient(Throwable e) {
    for (L6.c_2<? extends Exception> type : TRANSIENT_ERRORS) {
      if (type.b(e)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Same as toErrorResult, but a success holding null is replaced by the result of j_2.f for the
   * thrown exception.
   */
  public static final <T> l1.a_2<Throwable, T> toResult(l1.a_2<? extends Throwable, y_2<T>> either) {
    l1.a_2 result = toErrorResult(either);
    if (!(result instanceof l1.a_2.a_3)) {
      if (!(result instanceof l1.a_2.b_2)) {
        // l1.a_2 values are expected to be a_3 or b_2 only. Anything else throws.
        throw new p6.h_2();
      }
      try {
        Object value = ((l1.a_2.b_2) result).a;
        Objects.requireNonNull(value);
        result = new l1.a_2.b_2(value);
      } catch (Throwable e) {
        result = j_2.f(e, e);
      }
    }
    return result;
  }

  /**
   * When response.a.f() holds, unwraps the body, which may be null. Otherwise returns a failure
   * built from the error body.
   */
  public static final <T> l1.a_2<Throwable, T> toErrorResult(l1.a_2<? extends Throwable, y_2<T>> either) {
    l1.a_2 result = either;
    if (either instanceof l1.a_2.b_2) {
      y_2 response = (y_2) ((l1.a_2.b_2) either).a;
      if (response.a.f()) {
        result = new l1.a_2.b_2(response.b);
      } else {
        // Use the error body's message, or the HTTP status message if it can't be read
        Exception error;
        try {
          // Builds a new client for each error response.
          V5.k adapter = HttpClientFactory.create().a(ErrorDto.class, W5.c_2.a, null);
          k8.D_2 errorBody = response.c;
          // A missing body is parsed as an empty string. Any parse exception, or a null result,
          // falls back to the status message.
          Object parsed = adapter.fromJson(errorBody != null ? errorBody.g() : "");
          Objects.requireNonNull(parsed);
          ErrorDto dto = (ErrorDto) parsed;
          error = new RuntimeException(dto.getError());
        } catch (Exception e) {
          error = new K5.g_2(response.a.s);
        }
        result = new l1.a_2.a_3(error);
      }
    } else if (!(either instanceof l1.a_2.a_3)) {
      // The input must be a_3 or b_2. A failure input passes through unchanged.
      throw new p6.h_2();
    }
    return (l1.a_2<Throwable, T>) result;
  }
}
