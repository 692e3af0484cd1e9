package api.client;

import com.pelsarix.pelsarix.api.dtos.ErrorDto;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import arrow.core.Either;
import ipc.http.HttpException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.NoWhenBranchMatchedException;
import retrofit2.Response;

public final class ErrorMapper {

  /**
   * These exception types count as transient. isTransient checks them in this order.
   */
  public static final List<KClass<? extends Exception>> TRANSIENT_ERRORS;

  static {
    TRANSIENT_ERRORS = CollectionsKt.listOf(new KClass[]{
        Reflection.getOrCreateKotlinClass(TimeoutException.class),
        Reflection.getOrCreateKotlinClass(SocketException.class),
        Reflection.getOrCreateKotlinClass(SocketTimeoutException.class),
        Reflection.getOrCreateKotlinClass(UnknownHostException.class),
        Reflection.getOrCreateKotlinClass(InterruptedIOException.class),
    });
  }

  /**
   * Returns true if e is an instance of any listed type. Otherwise returns false.
   */
  public static final boolean isTransient(Throwable e) {
    for (KClass<? extends Exception> type : TRANSIENT_ERRORS) {
      if (type.isInstance(e)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Same as toErrorResult, but a success holding null is replaced by a failure holding the
   * thrown exception.
   */
  public static final <T> Either<Throwable, T> toResult(Either<? extends Throwable, Response<T>> either) {
    Either result = toErrorResult(either);
    if (!(result instanceof Either.Left)) {
      if (!(result instanceof Either.Right)) {
        // Either values are expected to be Left or Right only. Anything else throws.
        throw new NoWhenBranchMatchedException();
      }
      try {
        Object value = ((Either.Right) result).getValue();
        Objects.requireNonNull(value);
        result = new Either.Right(value);
      } catch (Throwable e) {
        result = new Either.Left(e);
      }
    }
    return result;
  }

  /**
   * When the response is successful, unwraps the body, which may be null. Otherwise returns a failure
   * built from the error body.
   */
  public static final <T> Either<Throwable, T> toErrorResult(Either<? extends Throwable, Response<T>> either) {
    Either result = either;
    if (either instanceof Either.Right) {
      Response response = (Response) ((Either.Right) either).getValue();
      if (response.isSuccessful()) {
        result = new Either.Right(response.body());
      } else {
        // Use the error body's message, or the HTTP status message if it can't be read
        Exception error;
        try {
          // Builds a new client for each error response.
          com.squareup.moshi.JsonAdapter adapter = HttpClientFactory.create().adapter(ErrorDto.class);
          okhttp3.ResponseBody errorBody = response.errorBody();
          // A missing body is parsed as an empty string. Any parse exception, or a null result,
          // falls back to the status message.
          Object parsed = adapter.fromJson(errorBody != null ? errorBody.string() : "");
          Objects.requireNonNull(parsed);
          ErrorDto dto = (ErrorDto) parsed;
          error = new RuntimeException(dto.getError());
        } catch (Exception e) {
          error = new HttpException(response.message());
        }
        result = new Either.Left(error);
      }
    } else if (!(either instanceof Either.Left)) {
      // The input must be Left or Right. A failure input passes through unchanged.
      throw new NoWhenBranchMatchedException();
    }
    return (Either<Throwable, T>) result;
  }
}
