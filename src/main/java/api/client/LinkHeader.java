/*
 * Holds the "next" and "prev" URLs taken from an HTTP Link header, with value equality on both
 * fields.
 */
package api.client;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.sequences.SequencesKt;
import kotlin.text.MatchNamedGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class LinkHeader {
  public static final Regex LINK_PATTERN = new Regex("[\\s]*<(?<link>[^>]*)>;[\\s]*rel=\"(?<rel>[\\w]*)\"[\\s]*");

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
    // Standard 31-multiplier combination, with a null field counting as 0.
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
    public static LinkHeader parse(String header) {
      // A missing header yields a LinkHeader with both links null.
      if (header == null) {
        return new LinkHeader(null, null);
      }

      Regex pattern = LinkHeader.LINK_PATTERN;
      LinkedHashMap<String, String> map = new LinkedHashMap<>();
      // Map each match to a rel/link pair
      for (MatchResult match : SequencesKt.asIterable(pattern.findAll(header, 0))) {
        MatchNamedGroupCollection groups = (MatchNamedGroupCollection) match.getGroups();
        // A later segment with the same rel overwrites an earlier one.
        map.put(groups.get("rel").getValue(), groups.get("link").getValue());
      }
      // Segments with any other rel are ignored. For <a?p=3>; rel="next", <a?p=1>; rel="prev",
      // this yields next "a?p=3" and previous "a?p=1".
      return new LinkHeader((String) map.get("next"), (String) map.get("prev"));
    }
  }
}
