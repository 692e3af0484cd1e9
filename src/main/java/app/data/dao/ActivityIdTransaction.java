/*
 * Packages a call to ActivityProductDao.attachActivityLinks as a one-argument function, holding
 * the DAO, activity id and item list until it is invoked with a coroutine Continuation.
 */
package app.data.dao;

import com.pelsarix.pelsarix.data.models.ActivityId;



import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/* Transaction body that links the given items to an activity. */
public final class ActivityIdTransaction implements Function1 {

    public final OfferingOrderDaoImpl dao;
    public final ActivityId activityId;
    public final List items;

    public ActivityIdTransaction(OfferingOrderDaoImpl dao, ActivityId activityId, List items) {
        this.dao = dao;
        this.activityId = activityId;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Continuation or the cast throws; the result of
        // attachActivityLinks is returned unchanged.
        Continuation continuation = (Continuation) o;
        return ActivityProductDao.attachActivityLinks(dao, activityId, items, continuation);
    }
}
