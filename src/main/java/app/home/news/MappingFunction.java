/*
 * Bundles four mapping lambdas chosen by kind. Kind 0 turns a NewsItem into a placeholder row, 1
 * wraps a Page in a PageItem, 2 passes a String through, and any other kind yields a ProductExtra
 * copy with isFavorite flipped.
 */
package app.home.news;

import app.product.NewsItem;
import app.product.Page;
import app.product.ProductExtra;
import app.ui.filter.PageItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NewsItem newsItem = (NewsItem) obj;
                return new ListItem.PlaceholderItem(newsItem);
            case 1:
                Page page = (Page) obj;
                Intrinsics.checkNotNullParameter(page, "it");
                return new PageItem(page);
            case 2:
                return (String) obj;
            default:
                ProductExtra productExtra = (ProductExtra) obj;
                Intrinsics.checkNotNullParameter(productExtra, "it");
                // Example: an extra with isFavorite true maps to a copy with isFavorite false, so
                // mapping the result again flips it back.
                return ProductExtra.copy(productExtra, !productExtra.isFavorite, false, 5);
        }
    }
}
