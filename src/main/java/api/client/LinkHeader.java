package api.client;

import U7.s_2;
import U7.u_2;

import V7.k;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class LinkHeader {
  /**
   * Matches one <url>; rel="name" entry with optional surrounding whitespace. The url cannot
   * contain '>' and rel allows only word characters.
   */
  public static final V7.j_2 LINK_PATTERN = new V7.j_2("[\\s]*<(?<link>[^>]*)>;[\\s]*rel=\"(?<rel>[\\w]*)\"[\\s]*");

  public final String next;
  public final String previous;

  public LinkHeader() {
    this(null, null);
  }

  public LinkHeader(String next, String previous) {
    this.next = next;
    this.previous = previous;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LinkHeader)) {
      return false;
    }
    LinkHeader other = (LinkHeader) o;
    if (!Objects.equals(next, other.next)) {
      return false;
    }
    if (!Objects.equals(previous, other.previous)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the same fields as equals. A null field counts as 0.
    int result = (next == null ? 0 : next.hashCode()) * 31;
    return result + (previous != null ? previous.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "LinkHeader(next=" + next + ", previous=" + previous + ")";
  }

  /**
   * Parses a Link header into its "next" and "prev" links.
   */
  public static final class Parser {
    /**
     * A null header gives a LinkHeader with both links null. A rel that is not present also yields
     * null.
     */
    public static LinkHeader parse(String header) {
      if (header == null) {
        return new LinkHeader(null, null);
      }

      V7.j_2 pattern = LinkHeader.LINK_PATTERN;
      if (header.length() < 0) {
        throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + header.length());
      }
      V7.i_2 matches = new V7.i_2(pattern, header, 0);
      k next = k.y;
      // Map each match to a rel/link pair
      u_2 pairs = s_2.D(new U7.g_2<>(matches, next), new L5.b_2(1));
      LinkedHashMap map = new LinkedHashMap<>();
      for (Iterator iterator = pairs.a.iterator(); iterator.hasNext();) {
        Object match = iterator.next();
        p6.j_2 pair = (p6.j_2) pairs.b.l(match);
        // If a rel repeats, the later entry overwrites the earlier one.
        map.put(pair.q, pair.r);
      }
      // Only rel "next" and rel "prev" are read. Other rels, including "previous", are ignored.
      return new LinkHeader((String) map.get("next"), (String) map.get("prev"));
    }
  }
}
