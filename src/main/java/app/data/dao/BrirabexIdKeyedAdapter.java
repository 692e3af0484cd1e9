package app.data.dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import com.pelsarix.pelsarix.data.db.AppDatabase;
import com.pelsarix.pelsarix.data.models.BrirabexId;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for queries keyed by BrirabexId. The key is the numeric id as a decimal string, so id 42
 * gives "42".
 */
public abstract class BrirabexIdKeyedAdapter extends KeyedQuery {
    public abstract Flow observeByIds(List arrayList);

    public BrirabexIdKeyedAdapter(String str, AppDatabase appDatabase) {
        super(str, appDatabase);
    }

    @Override
    public final String keyOf(Object obj) {
        BrirabexId brirabexId = (BrirabexId) obj;
        // A null id throws here before any conversion happens.
        Intrinsics.checkNotNullParameter(brirabexId, "id");
        return String.valueOf(brirabexId.getId());
    }
}
