package ipc.http;

import z8.y_2;

/**
 * Unchecked, so it can be thrown without a throws clause.
 */
public final class HttpException extends RuntimeException {

  public HttpException(y_2<?> response) {
    super("HTTP " + response.a.t + " " + response.a.s);
  }

  public HttpException(String msg) {
    super(msg);
  }

}
