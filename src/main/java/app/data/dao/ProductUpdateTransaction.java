/*
 * Packages a call to ActivityProductDao.attachProductLinks as a one-argument function, holding the
 * DAO, product id and item list until it is invoked with a coroutine Continuation.
 */
package app.data.dao;

import com.pelsarix.pelsarix.data.models.ProductId;



import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/* Transaction body that links the given items to a product. */
public final class ProductUpdateTransaction implements Function1 {

    public final OfferingOrderDaoImpl dao;
    public final ProductId productId;
    public final List items;

    public ProductUpdateTransaction(OfferingOrderDaoImpl dao, ProductId productId, List items) {
        this.dao = dao;
        this.productId = productId;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Continuation argument makes the cast throw; whatever attachProductLinks returns is
        // passed back as is.
        Continuation continuation = (Continuation) o;
        return ActivityProductDao.attachProductLinks(dao, productId, items, continuation);
    }
}
