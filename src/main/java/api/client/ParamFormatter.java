package api.client;

import D6.l_2;

public final class ParamFormatter implements l_2 {
  @Override
  public final Object l(Object obj) {
    // Renders a pair as "q=r" with no encoding, e.g. page and 2 give "page=2".
    p6.j_2 pair = (p6.j_2) obj;
    return pair.q + "=" + pair.r;
  }
}
