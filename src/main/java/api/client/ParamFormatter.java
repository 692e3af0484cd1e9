/*
 * Formats a Pair as "first=second", so ("page", 2) gives "page=2", with no encoding.
 */
package api.client;

import kotlin.jvm.functions.Function1;

public final class ParamFormatter implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    kotlin.Pair pair = (kotlin.Pair) obj;
    return pair.getFirst() + "=" + pair.getSecond();
  }
}
