/*
 * Groups several one-argument callbacks, each picked by the kind code and each casting the shared
 * receiver to its own type. The paging branch records a newly loaded page at the head of a
 * PagedAsyncList, turns its items into ChunkItems numbered below the current first item, and
 * shifts the list's chunk window by the number of chunks added. The other branches forward a
 * LongSparseArray to BrirabexDao, format collection elements, or start an alarm action on the
 * favorites page.
 */
package app.data.dao;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentFavoritesPage;
import com.onesignal.i1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.logging.ErrorLogger;
import app.offering.FullProduct;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import pagination.ChunkItem;
import pagination.PageUpdate;
import pagination.PagedAsyncList;
import pagination.PagingResult;
import androidx.collection.LongSparseArray;

// Several small callbacks share this class; kind selects which one runs.
public final class PageChunkHandler implements Function1 {
    public final int kind;
    public final Object receiver;

    public PageChunkHandler(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.receiver;
        switch (this.kind) {
            case 0:
                ((BrirabexDao) obj2).loadProducts((LongSparseArray) obj);
                return Unit.INSTANCE;
            case 1: {
                PagingResult pagingResult = (PagingResult) obj;
                Intrinsics.checkNotNullParameter(pagingResult, "page");
                PagedAsyncList pagedAsyncList = (PagedAsyncList) obj2;
                // The page goes to the front of pages, in step with the chunks being placed before
                // the current items.
                pagedAsyncList.pages.add(0, pagingResult);
                List pageItems = pagingResult.items;
                ArrayList chunks = q6.r_2.S(pagedAsyncList.chunkSize, pageItems);
                List currentItems = (List) pagedAsyncList.items;
                ChunkItem firstItem = currentItems.isEmpty() ? null : (ChunkItem) currentItems.get(0);
                // New chunks are prepended, so their indices end just before the current first start.
                int offset = (firstItem != null ? firstItem.start : 0) - chunks.size();
                ArrayList arrayList = new ArrayList<>(q6.l_2.K(chunks, 10));
                Iterator it = chunks.iterator();
                // Example: the current first item starts at 10 and 3 chunks arrive, so offset is 7
                // and they start at 7, 8 and 9. With no items, 2 chunks get -2 and -1.
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        q6.k.J();
                        throw null;
                    }
                    arrayList.add(new ChunkItem(index + offset, (List) next));
                    index = nextIndex;
                }
                pagedAsyncList.items = q6.r_2.m0(arrayList, (Iterable) pagedAsyncList.items);
                // Both bounds of the window move up by the count of new chunks and its width is
                // kept; for example bounds 4 and 9 with 3 new chunks become 7 and 12, still 5
                // apart, so the window keeps pointing at the chunks it covered before.
                int first = pagedAsyncList.chunkWindow.q;
                int newFirst = arrayList.size() + first;
                K6.a_2 chunkWindow = pagedAsyncList.chunkWindow;
                int span = chunkWindow.r - chunkWindow.q;
                K6.c_2 newWindow = pagedAsyncList.chunkWindow = new K6.c_2(newFirst, span + newFirst, 1);
                ErrorLogger.INSTANCE.log("ChunkWindow quietly moved to " + newWindow);
                // Reports whether more pages can follow: true only when the page carries a
                // nextKey.
                return new PageUpdate.Loaded(pagingResult.nextKey != null);
            }
            case 2:
                // Guards a collection that contains itself, which would otherwise recurse
                // endlessly while being printed.
                return obj == ((AbstractCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            default: {
                FullProduct fullProduct = (FullProduct) obj;
                KProperty<Object>[] kPropertyArr = FragmentFavoritesPage.delegatedProperties;
                // Rejects a null product, then builds an AlarmActionCoroutine for this fragment
                // and product and passes it on with a value obtained from the fragment's view
                // lifecycle owner.
                Intrinsics.checkNotNullParameter(fullProduct, "it");
                FragmentFavoritesPage fragmentFavoritesPage = (FragmentFavoritesPage) obj2;
                C5.L_2.n(i1_2.g(fragmentFavoritesPage.getViewLifecycleOwner()), null, null, new FragmentFavoritesPage.AlarmActionCoroutine(fragmentFavoritesPage, fullProduct, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
