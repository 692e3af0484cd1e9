/*
 * Reads and writes Offering rows through Room. Each method builds a Callable or transaction block
 * around this DAO and hands it, with the caller's continuation, to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction on database6. Writes pass true as execute's transaction flag, and
 * the two queries pass false with a fresh CancellationSignal. insertAll is the only method here
 * that opens and closes a transaction itself. readEntity turns one cursor row into an
 * OfferingEntity: it tolerates missing columns and throws when a present id, retailerId or
 * productId converts to null.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.converters.Converters;
import app.product.OfferingEntity;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.OfferingId;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Offering table. Writes run inline when isOpenInternal() and inTransaction() both hold, and otherwise through
 * the caller's continuation context.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OfferingDaoImpl extends OfferingEntityBase {
  public final Converters converters = new Converters(11);

  // The database every call in this class runs against. The constructor also passes it to the
  // superclass and to all three adapters.
  public final AppDatabase_Impl database6;

  // Its SQL is INSERT OR IGNORE on Offering, so insertAll skips rows whose id already exists
  // instead of failing.
  public final OfferingInsertAdapter insertAdapter;

  // Built with mode 0, so it always issues the UPDATE OR IGNORE on Offering rather than the
  // ProductImage delete.
  public final OfferingUpdateDeleteAdapter updateAdapter;

  public final UpdateDeleteAdapter deleteAdapter;

  public OfferingDaoImpl(final AppDatabase_Impl database6) {
    // The table name and database go to the superclass. This class also keeps its own typed
    // reference in database6.
    super("Offering", database6);
    this.database6 = database6;
    this.insertAdapter = new OfferingInsertAdapter(this, database6);
    this.deleteAdapter = new UpdateDeleteAdapter(this, database6, 1);
    // Mode 0 in OfferingUpdateDeleteAdapter selects the Offering UPDATE in both createQuery() and
    // bind(). Any other value would make it expect ProductImage items.
    this.updateAdapter = new OfferingUpdateDeleteAdapter(this, database6, 0);
  }

  @Override
  public final Object insertItem(final OfferingEntity item, final Continuation arg) {
    final OfferingEntity entity = (OfferingEntity) item;
    final ProductWithPriceCallable _call = new ProductWithPriceCallable(2, this, entity);
    return CoroutinesRoom.execute(this.database6, true, _call, arg);
  }

  @Override
  public final Object insertRow(final OfferingEntity item, final Continuation arg) {
    final OfferingEntity entity = (OfferingEntity) item;
    final DaoCallable _call = new DaoCallable(3, this, entity);
    return CoroutinesRoom.execute(this.database6, true, _call, arg);
  }

  // Inserts the list inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket and returns the long[] from insertAdapter.insertAndReturnIdsArray.
  @Override
  public final Object insertAll(final List<? extends OfferingEntity> entities,
      final Continuation<? super long[]> $completion) {
    final var _call = new Callable<long[]>() {
      @Override
      public final long[] call() {
        final OfferingDaoImpl dao = OfferingDaoImpl.this;
        final RoomDatabase transactionDatabase = dao.database6;
        transactionDatabase.beginTransaction();
        final long[] _ids;
        try {
          // Because the adapter's SQL uses INSERT OR IGNORE, an id conflict skips that entity
          // instead of aborting the batch. Its slot in the returned array holds -1, since
          // Android's executeInsert reports -1 when no row was inserted.
          _ids = dao.insertAdapter.insertAndReturnIdsArray(entities);
          // Reached only when every insert succeeded. An exception skips it, and endTransaction() still closes
          // the bracket.
          transactionDatabase.setTransactionSuccessful();
        } finally {
          // Runs on success and on failure. When setTransactionSuccessful() was skipped by an
          // exception, ending the transaction rolls back every insert made in this call.
          transactionDatabase.endTransaction();
        }
        return _ids;
      }
    };
    return CoroutinesRoom.execute(this.database6, true, _call, $completion);
  }

  @Override
  public final Object updateItem(final OfferingEntity item, final Continuation arg) {
    final OfferingEntity entity = (OfferingEntity) item;
    final ProductCallable _call = new ProductCallable(2, this, entity);
    return CoroutinesRoom.execute(this.database6, true, _call, arg);
  }

  @Override
  public final Object rawQuery(final SupportSQLiteQuery query, final Continuation arg) {
    // A new signal per call lets Room cancel this query if the calling coroutine is cancelled.
    // false keeps the read outside a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final DaoQueryCallable2 _call = new DaoQueryCallable2(2, this, query);
    return CoroutinesRoom.execute(database6, false, _cancellationSignal, _call, arg);
  }

  @Override
  public final Object findOne(final SupportSQLiteQuery query, final Continuation $completion) {
    // Follows the same path as rawQuery but uses DaoQueryCallable, which receives this DAO and the
    // caller's query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final DaoQueryCallable _call = new DaoQueryCallable(3, this, query);
    return CoroutinesRoom.execute(database6, false, _cancellationSignal, _call, $completion);
  }

  @Override
  public final Object upsertAll(final List<? extends OfferingEntity> offerings,
      final Continuation<? super Unit> $completion) {
    // OfferingInsertTxn forwards the list to BaseDao.upsertItems, run through withTransaction with this
    // DAO's database.
    final OfferingInsertTxn _block = new OfferingInsertTxn(this, offerings);
    return RoomDatabaseKt.withTransaction(database6, _block, $completion);
  }

  @Override
  public final Object updateAll(final List entities, final Continuation arg) {
    // The raw list is handed to DaoBatchCallable unchanged, along with this DAO. The true flag
    // below puts the batch on Room's transaction path.
    final DaoBatchCallable _call = new DaoBatchCallable(this, entities, 0);
    return CoroutinesRoom.execute(this.database6, true, _call, arg);
  }

  // A column index of -1 means the cursor does not contain that column.
  public static OfferingEntity readEntity(final OfferingDaoImpl dao,
      final Cursor _cursor) {
    // Positions are looked up by name. A missing column gives null for most fields and false for
    // isInStock, instead of failing.
    final int _columnIndexOfId = H0.a_2.a(_cursor, "id");
    final int _columnIndexOfUrl = H0.a_2.a(_cursor, "url");
    final int _columnIndexOfIsInStock = H0.a_2.a(_cursor, "isInStock");
    final int _columnIndexOfRetailerId = H0.a_2.a(_cursor, "retailerId");
    final int _columnIndexOfProductId = H0.a_2.a(_cursor, "productId");
    final int _columnIndexOfSizes = H0.a_2.a(_cursor, "sizes");
    final int _columnIndexOfCurrentPrice = H0.a_2.a(_cursor, "currentPrice");
    final int _columnIndexOfBasePrice = H0.a_2.a(_cursor, "basePrice");
    final OfferingId _tmpA;
    // A missing id column yields null. Otherwise the cell must convert to a non-null OfferingId,
    // or an IllegalStateException is thrown.
    if (_columnIndexOfId == -1) {
      _tmpA = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_columnIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_columnIndexOfId);
      }
      _tmpA = Converters.toOfferingId(_tmp);
      if (_tmpA == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.OfferingId', but it was NULL.");
      }
    }
    final String _tmpB;
    // url is read with getString and no isNull check. Only a missing column makes it null here.
    if (_columnIndexOfUrl == -1) {
      _tmpB = null;
    } else {
      _tmpB = _cursor.getString(_columnIndexOfUrl);
    }
    final boolean _tmpC;
    // isInStock is stored as an integer: 1 reads as true, 0 as false, any other non-zero value as
    // true, and a missing column as false. Reading stops before getInt when the column is missing.
    _tmpC = _columnIndexOfIsInStock != -1 && _cursor.getInt(_columnIndexOfIsInStock) != 0;
    final RetailerId _tmpD;
    // retailerId and productId follow the id rule. Each is read as a nullable Integer and must
    // convert to a non-null value whenever its column exists.
    if (_columnIndexOfRetailerId == -1) {
      _tmpD = null;
    } else {
      final Integer _tmp_1;
      if (_cursor.isNull(_columnIndexOfRetailerId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getInt(_columnIndexOfRetailerId);
      }
      _tmpD = Converters.toRetailerId(_tmp_1);
      if (_tmpD == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
      }
    }
    final ProductId _tmpE;
    if (_columnIndexOfProductId == -1) {
      _tmpE = null;
    } else {
      final Integer _tmp_2;
      if (_cursor.isNull(_columnIndexOfProductId)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getInt(_columnIndexOfProductId);
      }
      _tmpE = Converters.toProductId(_tmp_2);
      if (_tmpE == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
      }
    }
    final List<Double> _tmpF;
    // sizes has no isNull check. The raw string goes to Converters.toSizeList, and both adapters
    // write this column as the values joined with "|".
    if (_columnIndexOfSizes == -1) {
      _tmpF = null;
    } else {
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_columnIndexOfSizes);
      _tmpF = Converters.toSizeList(_tmp_3);
    }
    final Float _tmpG;
    // currentPrice and basePrice are nullable Floats. A missing column or a NULL cell both give
    // null, so an absent price stays distinct from 0.0.
    if (_columnIndexOfCurrentPrice == -1 || _cursor.isNull(_columnIndexOfCurrentPrice)) {
      _tmpG = null;
    } else {
      _tmpG = _cursor.getFloat(_columnIndexOfCurrentPrice);
    }
    final Float _tmpH;
    if (_columnIndexOfBasePrice == -1 || _cursor.isNull(_columnIndexOfBasePrice)) {
      _tmpH = null;
    } else {
      _tmpH = _cursor.getFloat(_columnIndexOfBasePrice);
    }
    // Arguments go in the order the columns were read above: id, url, isInStock, retailerId,
    // productId, sizes, currentPrice, basePrice.
    return new OfferingEntity(_tmpA,_tmpB,_tmpC,_tmpD,_tmpE,_tmpF,_tmpG,_tmpH);
  }
}
