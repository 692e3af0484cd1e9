/*
 * Turns one fetched page of releases into a PagingResult by choosing the keys for the pages before
 * and after it. There are three page kinds: DownPage runs from today forward in ascending order,
 * UpPage runs back from today in descending order, and ComingSoonPage lists products with no
 * release date. Links come from the response's link header, and when a direction runs out the code
 * switches to the neighbouring kind, so paging goes past to today to future and, except in
 * CreatedAt mode, on to the coming-soon list.
 */
package app.releases;

import api.client.LinkHeader;
import app.product.Page;
import app.product.ReleaseSortMode;
import app.releases.ReleasePage.ComingSoonPage;
import app.releases.ReleasePage.DownPage;
import app.releases.ReleasePage.UpPage;
import app.ui.util.DateFormats;
import java.time.LocalDate;
import java.util.List;
import pagination.PagingResult;

public final class ReleasePagingKt {
    public static final PagingResult<ReleasePage, Page> buildPage(
            ReleasePage releasePage,
            List<Page> list,
            LinkHeader linkHeader
    ) {
        ReleasePage prevPage;
        boolean isUpPage = releasePage instanceof UpPage;
        // UpPage lists are reversed into ascending order; the other kinds are returned as given.
        List<Page> readOnlyList = isUpPage ? kotlin.collections.CollectionsKt.asReversed(list) : list;
        String next = linkHeader.next;
        String previous = linkHeader.previous;
        // DownPage: follow the previous link; with none, the page sits at today's boundary, so the
        // prev key becomes an UpPage for dates strictly before today.
        if (releasePage instanceof DownPage) {
            if (previous != null) {
                ReleaseSortMode mode = ((DownPage) releasePage).sortMode;

                prevPage = new DownPage(previous, mode);
            } else {
                ReleaseSortMode mode = ((DownPage) releasePage).sortMode;
                // LocalDate.now uses the system default time zone. Example: path
                // "/apis/v1/products?_sort_by=<column>.desc&<column>=lt:<today>".
                LocalDate today = LocalDate.now();
                String format = today.format(DateFormats.queryDateFormatter);
                String column = mode.column;
                prevPage = new UpPage(("/apis/v1/products?_sort_by=" + column) + ".desc&" + column + "=lt:" + format, mode);
            }
        } else if (isUpPage) {
            // UpPage is read in reverse, so the server's next link, further into the past, is the
            // prev key, and no link ends paging backward.
            if (next != null) {
                ReleaseSortMode mode = ((UpPage) releasePage).sortMode;
                prevPage = new UpPage(next, mode);
            } else {
                prevPage = null;
            }
        } else {
            if (!(releasePage instanceof ComingSoonPage)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            if (previous != null) {
                prevPage = new ComingSoonPage(previous);
            } else {
                prevPage = null;
            }
        }
        ReleasePage nextPage;

        if (!(releasePage instanceof DownPage)) {
            if (isUpPage) {
                // The server's previous link moves toward today, so it is the next key; with none,
                // paging goes on to a DownPage of dates from today onward.
                if (previous != null) {

                    nextPage = new UpPage(previous, ((UpPage) releasePage).sortMode);
                } else {

                    ReleaseSortMode mode = ((UpPage) releasePage).sortMode;

                    LocalDate today = LocalDate.now();
                    String format = today.format(DateFormats.queryDateFormatter);
                    String column = mode.column;
                    String path = "/apis/v1/products?_sort_by=" + column + ".asc&" + column + "=gte:" + format;
                    nextPage = new DownPage(path, mode);
                }
            } else {
                if (!(releasePage instanceof ComingSoonPage)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                if (next != null) {
                    nextPage = new ComingSoonPage(next);
                } else {
                    nextPage = null;
                }
            }

        } else if (next != null) {
            // DownPage follows its next link while one exists.
            nextPage = new DownPage(next, ((DownPage) releasePage).sortMode);
        } else if (((DownPage) releasePage).sortMode != ReleaseSortMode.CreatedAt) {
            nextPage = new ComingSoonPage(("/apis/v1/products?_sort_by=" + "created_at") + ".asc&" + "release_at" + "=null:");
        } else {

            nextPage = null;
        }
        // The keys are null where paging in that direction ends.
        return new PagingResult<>(readOnlyList, prevPage, nextPage);
    }
}
