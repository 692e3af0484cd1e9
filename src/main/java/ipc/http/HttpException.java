/*
 * Runtime exception for failed HTTP calls.
 */
package ipc.http;

import retrofit2.Response;

public final class HttpException extends RuntimeException {

  public HttpException(Response<?> response) {
    // A 404 response gives, for example, "HTTP 404 Not Found".
    super("HTTP " + response.code() + " " + response.message());
  }

  public HttpException(String msg) {
    super(msg);
  }

}
