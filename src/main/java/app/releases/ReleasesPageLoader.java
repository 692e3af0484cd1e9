/*
 * A Function1 with three id-chosen jobs: emit an error into the view model's events, restore a
 * RecyclerView's saved layout state, or append a freshly loaded page to a PagedAsyncList. The
 * append branch records the page and splits its items into chunks of the list's chunkSize. It
 * numbers those chunks after the last existing one and reports whether more pages follow.
 */
package app.releases;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pagination.ChunkItem;
import pagination.PageAction;
import pagination.PagedAsyncList;
import pagination.PagingResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ReleasesPageLoader implements Function1 {
    public final Object target;
    public final int id;

    public ReleasesPageLoader(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.id) {
            case 0:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ReleasesViewModel releasesViewModel = (ReleasesViewModel) obj2;
                releasesViewModel.events.emit(it);
                return Unit.INSTANCE;
            case 1:
                Parcelable it2 = (Parcelable) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // When no layout manager is attached, the saved state is dropped instead of being
                // applied.
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) obj2).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(it2);
                }
                return Unit.INSTANCE;
            default:
                PagingResult pagingResult = (PagingResult) obj;
                Intrinsics.checkNotNullParameter(pagingResult, "page");
                PagedAsyncList pagedAsyncList = (PagedAsyncList) obj2;
                pagedAsyncList.pages.add(pagingResult);
                ChunkItem chunkItem = (ChunkItem) CollectionsKt.lastOrNull((List) pagedAsyncList.items);
                // Chunk indices continue from the last existing chunk. With no chunks yet,
                // numbering starts at -1 + 1 = 0.
                int i = -1;
                if (chunkItem != null) {
                    i = chunkItem.index;
                }
                int i2 = i + 1;
                List list = pagingResult.items;
                // chunked splits the items into runs of chunkSize, and the last run may be
                // shorter; chunkSize must be positive. For example, 5 items with chunkSize 2 give
                // runs of 2, 2 and 1, numbered i2, i2+1 and i2+2.
                Iterable chunks = CollectionsKt.chunked(list, pagedAsyncList.chunkSize);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chunks, 10));
                Iterator it3 = chunks.iterator();
                int i3 = 0;
                while (it3.hasNext()) {
                    Object next = it3.next();
                    int i4 = i3 + 1;
                    // Guards against the running index wrapping past Integer.MAX_VALUE.
                    // throwIndexOverflow throws, so the throw null after it is never reached.
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    arrayList.add(new ChunkItem(i2 + i3, (List) next));
                    i3 = i4;
                }
                // plus builds a new list, so items is replaced rather than changed in place.
                pagedAsyncList.items = CollectionsKt.plus((Collection) pagedAsyncList.items, arrayList);
                // A non-null nextKey means another page can be appended after this one.
                return new PageAction.Appended(pagingResult.nextKey != null);
        }
    }
}
