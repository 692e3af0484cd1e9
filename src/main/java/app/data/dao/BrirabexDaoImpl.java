/*
 * Reads and writes Brirabex rows through Room. Each DAO method wraps its work in a Callable or a
 * transaction block and hands it, with the caller's continuation, to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction. Every call runs against the single database5 instance, which the
 * constructor also gives to the superclass and to all three adapters. Writes pass true as
 * execute's transaction flag. findOne and rawQuery pass false with a fresh CancellationSignal,
 * while loadByIds passes true. readEntity maps one cursor row into a Brirabex, checking each
 * column for presence and nullness before converting it.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.converters.Converters;
import app.product.Brirabex;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import com.pelsarix.pelsarix.data.models.PostId;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Brirabex table. Each write first checks isOpenInternal() and inTransaction(). When both hold, it runs the
 * work inline, as the comment in insertItem says. Otherwise it hands the work to the context taken
 * from the caller's continuation.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BrirabexDaoImpl extends BrirabexKeyedDao {
  public final Converters converters = new Converters(11);

  // The database that every execute and withTransaction call in this class uses. It is the same
  // object the superclass and the adapters were built with, so all of them work on one database.
  public final AppDatabase_Impl database5;

  // Built once in the constructor around database5. insertAll calls its insertAndReturnIdsArray
  // inside a manually bracketed transaction.
  public final BrirabexInsertAdapter insertAdapter;

  public final DeleteOrUpdateAdapter deleteAdapter;

  public final BrirabexUpdateAdapter updateAdapter;

  // The superclass gets "Brirabex" and the same database instance that this DAO keeps for its own
  // transactions.
  public BrirabexDaoImpl(final AppDatabase_Impl database5) {
    super("Brirabex", database5);
    this.database5 = database5;
    // The three adapters are created after the field assignment above, and each gets this DAO plus
    // the same database5 reference.
    this.insertAdapter = new BrirabexInsertAdapter(this, database5);
    this.deleteAdapter = new DeleteOrUpdateAdapter(this, database5, 0);
    this.updateAdapter = new BrirabexUpdateAdapter(this, database5);
  }

  @Override
  public final Object insertItem(final Brirabex item, final Continuation arg) {
    final Brirabex entity = (Brirabex) item;
    // The callable gets this DAO and the entity. The true flag tells Room to run it on its
    // transaction path rather than as a plain read.
    final BatchCallable _call = new BatchCallable(2, this, entity);
    // Returns whatever execute returns for this continuation: either the coroutine suspension
    // marker or the callable's result once it completes.
    return CoroutinesRoom.execute(this.database5, true, _call, arg);
  }

  @Override
  public final Object insertRow(final Brirabex item, final Continuation arg) {
    final Brirabex entity = (Brirabex) item;
    final TransactionCallable _call = new TransactionCallable(this, entity, 0);
    return CoroutinesRoom.execute(this.database5, true, _call, arg);
  }

  // Inserts the whole list inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket and returns the long[] that
  // insertAdapter.insertAndReturnIdsArray produces.
  @Override
  public final Object insertAll(final List<? extends Brirabex> entities,
      final Continuation<? super long[]> $completion) {
    final var _call = new Callable<long[]>() {
      @Override
      public final long[] call() {
        // Captures the outer DAO so the anonymous Callable reads database5 and insertAdapter when
        // Room calls it, not when the Callable is built.
        final BrirabexDaoImpl dao = BrirabexDaoImpl.this;
        final RoomDatabase transactionDatabase = dao.database5;
        transactionDatabase.beginTransaction();
        final long[] _ids;
        try {
          // _ids is assigned only if the adapter returns normally. If it throws, the exception
          // propagates after the finally block and nothing is returned.
          _ids = dao.insertAdapter.insertAndReturnIdsArray(entities);
          // Reached only if every insert in insertAndReturnIdsArray() succeeded. An exception skips it and goes straight
          // to endTransaction().
          transactionDatabase.setTransactionSuccessful();
        } finally {
          // endTransaction() runs on success and on failure, so the bracket opened by beginTransaction() is always closed.
          transactionDatabase.endTransaction();
        }
        return _ids;
      }
    };
    return CoroutinesRoom.execute(this.database5, true, _call, $completion);
  }

  @Override
  public final Object updateItem(final Brirabex item, final Continuation arg) {
    final Brirabex entity = (Brirabex) item;
    final QueryCallable3 _call = new QueryCallable3(2, this, entity);
    return CoroutinesRoom.execute(this.database5, true, _call, arg);
  }

  @Override
  public final Object updateAll(final List entities, final Continuation arg) {
    final QueryCallable _call = new QueryCallable(1, this, entities);
    return CoroutinesRoom.execute(this.database5, true, _call, arg);
  }

  @Override
  public final Object findOne(final SupportSQLiteQuery query, final Continuation arg) {
    // A new CancellationSignal per call lets Room cancel just this query if the calling coroutine
    // is cancelled before the cursor is read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final QueryCallable2 _call = new QueryCallable2(3, this, query);
    // false runs this read outside a transaction.
    return CoroutinesRoom.execute(database5, false, _cancellationSignal, _call, arg);
  }

  @Override
  public final Object rawQuery(final SupportSQLiteQuery query, final Continuation $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Follows the same path as findOne. Only the first argument to QueryCallable2 differs, which
    // selects how the callable handles the query.
    final QueryCallable2 _call = new QueryCallable2(5, this, query);
    return CoroutinesRoom.execute(database5, false, _cancellationSignal, _call, $completion);
  }

  @Override
  public final Object loadByIds(final List ids, final Continuation $completion) {
    // Builds the IN list at run time with one placeholder per id. For three ids the SQL ends in
    // "IN (?,?,?)", and for an empty list it ends in "IN ()".
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM Brirabex WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // acquire gets the same count as the placeholders, so the statement has exactly one bind slot
    // for each id in the list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
    // SQLite bind indexes start at 1, so the first id fills the first "?".
    int _argIndex = 1;
    for (BrirabexId _item : (List<BrirabexId>) ids) {
      final Integer _tmp;
      // Converters.toInteger maps each id to a nullable Integer. A null binds SQL NULL, and NULL
      // is never equal to any id in an IN test, so that entry matches no row.
      _tmp = Converters.toInteger(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        // intValue() is widened to long for bindLong. For example, an id converting to 42 binds
        // the long 42 at this slot.
        _statement.bindLong(_argIndex, _tmp.intValue());
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final DaoQueryCallable3 _call = new DaoQueryCallable3(this, _statement, 1);
    // Unlike findOne and rawQuery, this read passes true as the transaction flag. It still has its
    // own CancellationSignal.
    return CoroutinesRoom.execute(database5, true, _cancellationSignal, _call, $completion);
  }

  @Override
  public final Object upsert(final Brirabex item, final Continuation $completion) {
    final Brirabex entity = (Brirabex) item;
    // The DaoInvoker is the body of withTransaction, so everything it writes for this entity
    // commits or rolls back as one unit.
    final DaoInvoker _block = new DaoInvoker(this, entity, 0);
    return RoomDatabaseKt.withTransaction(database5, _block, $completion);
  }

  @Override
  public final Object upsertAll(final List<? extends Brirabex> entities,
      final Continuation<? super Unit> $completion) {
    // The whole list goes through a single withTransaction call, so a failure on any entity rolls
    // back the writes for every entity in the list.
    final DaoListInvoker _block = new DaoListInvoker(this, entities, 0);
    return RoomDatabaseKt.withTransaction(database5, _block, $completion);
  }

  // A column index of -1 means the cursor does not contain that column.
  public static Brirabex readEntity(final BrirabexDaoImpl dao, final Cursor _cursor) {
    // Column positions are looked up by name rather than assumed from a fixed order. A cursor with
    // the columns in another order, or with some of them absent, still maps by name.
    final int _columnIndexOfId = H0.a_2.a(_cursor, "id");
    final int _columnIndexOfTitle = H0.a_2.a(_cursor, "title");
    final int _columnIndexOfBody = H0.a_2.a(_cursor, "body");
    final int _columnIndexOfSentAt = H0.a_2.a(_cursor, "sentAt");
    final int _columnIndexOfImageUrl = H0.a_2.a(_cursor, "imageUrl");
    final int _columnIndexOfKind = H0.a_2.a(_cursor, "kind");
    final int _columnIndexOfCreatedAt = H0.a_2.a(_cursor, "createdAt");
    final int _columnIndexOfUpdatedAt = H0.a_2.a(_cursor, "updatedAt");
    final int _columnIndexOfActivityId = H0.a_2.a(_cursor, "activityId");
    final int _columnIndexOfPostId = H0.a_2.a(_cursor, "postId");
    final BrirabexId _tmpA;
    // A missing id column gives a null id. Otherwise the cell is read as an Integer (null when the
    // cell is NULL) and must convert to a non-null BrirabexId, or an IllegalStateException is
    // thrown.
    if (_columnIndexOfId == -1) {
      _tmpA = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_columnIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_columnIndexOfId);
      }
      _tmpA = Converters.toBrirabexId(_tmp);
      if (_tmpA == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.BrirabexId', but it was NULL.");
      }
    }
    final String _tmpB;
    // title and kind are read with getString and no isNull check. Only a missing column turns them
    // into null here.
    if (_columnIndexOfTitle == -1) {
      _tmpB = null;
    } else {
      _tmpB = _cursor.getString(_columnIndexOfTitle);
    }
    final String _tmpC;
    // body and imageUrl treat a missing column and a NULL cell the same way: both yield null.
    if (_columnIndexOfBody == -1 || _cursor.isNull(_columnIndexOfBody)) {
      _tmpC = null;
    } else {
      _tmpC = _cursor.getString(_columnIndexOfBody);
    }
    final Instant _tmpD;
    // sentAt, createdAt and updatedAt follow the id pattern. Each is read as a nullable Long,
    // converted by Converters.toInstant, and must come back non-null whenever the column exists.
    if (_columnIndexOfSentAt == -1) {
      _tmpD = null;
    } else {
      final Long _tmp_1;
      if (_cursor.isNull(_columnIndexOfSentAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_columnIndexOfSentAt);
      }
      _tmpD = Converters.toInstant(_tmp_1);
      if (_tmpD == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    final String _tmpE;
    if (_columnIndexOfImageUrl == -1 || _cursor.isNull(_columnIndexOfImageUrl)) {
      _tmpE = null;
    } else {
      _tmpE = _cursor.getString(_columnIndexOfImageUrl);
    }
    final String _tmpF;
    if (_columnIndexOfKind == -1) {
      _tmpF = null;
    } else {
      _tmpF = _cursor.getString(_columnIndexOfKind);
    }
    final Instant _tmpG;
    if (_columnIndexOfCreatedAt == -1) {
      _tmpG = null;
    } else {
      final Long _tmp_2;
      if (_cursor.isNull(_columnIndexOfCreatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getLong(_columnIndexOfCreatedAt);
      }
      _tmpG = Converters.toInstant(_tmp_2);
      if (_tmpG == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    final Instant _tmpH;
    if (_columnIndexOfUpdatedAt == -1) {
      _tmpH = null;
    } else {
      final Long _tmp_3;
      if (_cursor.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getLong(_columnIndexOfUpdatedAt);
      }
      _tmpH = Converters.toInstant(_tmp_3);
      if (_tmpH == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    final ActivityId _tmpI;
    // activityId and postId are optional links. No check follows the conversion, so a NULL cell or
    // a null converter result reaches the Brirabex as null.
    if (_columnIndexOfActivityId == -1) {
      _tmpI = null;
    } else {
      final Integer _tmp_4;
      if (_cursor.isNull(_columnIndexOfActivityId)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getInt(_columnIndexOfActivityId);
      }
      _tmpI = Converters.toActivityId(_tmp_4);
    }
    final PostId _tmpJ;
    if (_columnIndexOfPostId == -1) {
      _tmpJ = null;
    } else {
      final Integer _tmp_5;
      if (_cursor.isNull(_columnIndexOfPostId)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getInt(_columnIndexOfPostId);
      }
      _tmpJ = Converters.toPostId(_tmp_5);
    }
    // Argument order must match the Brirabex constructor: id, title, body, sentAt, imageUrl, kind,
    // createdAt, updatedAt, activityId, postId.
    return new Brirabex(_tmpA,_tmpB,_tmpC,_tmpD,_tmpE,_tmpF,_tmpG,_tmpH,_tmpI,_tmpJ);
  }
}
