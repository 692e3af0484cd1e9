/*
 * Contract for a feed: a label, an i_2 of String queries, and refresh.
 */
package app.feed;

import l3.i_2;

public interface ReleaseFeed {
    String getLabel();

    i_2<String> getQueryFlow();

    void refresh();
}
