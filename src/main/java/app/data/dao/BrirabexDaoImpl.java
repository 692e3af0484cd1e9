package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.convert.Converters;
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
 * DAO for the Brirabex table. Each write first checks n() and k(). When both hold, it runs the
 * work inline, as the comment in insertItem says. Otherwise it hands the work to the context taken
 * from the caller's continuation.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BrirabexDaoImpl extends BrirabexKeyedDao {
  public final Converters converters = new Converters(11);

  public final AppDatabase_Impl database5;

  public final BrirabexInsertAdapter insertAdapter;

  public final BrirabexDeleteAdapter deleteAdapter;

  public final BrirabexUpdateAdapter updateAdapter;

  // The superclass gets "Brirabex" and the same database instance that this DAO keeps for its own
  // transactions.
  public BrirabexDaoImpl(final AppDatabase_Impl database5) {
    super("Brirabex", database5);
    this.database5 = database5;
    this.insertAdapter = new BrirabexInsertAdapter(this, database5);
    this.deleteAdapter = new BrirabexDeleteAdapter(this, database5, 0);
    this.updateAdapter = new BrirabexUpdateAdapter(this, database5);
  }

  @Override
  public final Object insertItem(final Object item, final BaseDao.InsertQueryContinuation arg) {
    final Brirabex entity = (Brirabex) item;
    final SaveBrirabexCallable _call = new SaveBrirabexCallable(2, this, entity);
    final F0.o_2 database = this.database5;
    final Object _result;
    // Already inside an open transaction: run inline, otherwise switch to the transaction context.
    if (database.n() && database.k()) {
      // Inline path: the callable's value is returned directly instead of being scheduled.
      _result = _call.call();
    } else {
      final u6.i_2 _context = arg.r;
      E6.n_2.c(_context);
      // A transaction element already in the caller's context is reused. Only without one is a
      // context derived from the database.
      final F0.v_2 _transactionElement = _context.I(F0.v_2.s);
      _result = C5.L_2.C(_transactionElement != null ? _transactionElement.q : B6.a_2.o(database),
          new F0.c_2(_call, null), arg);
    }
    return _result;
  }

  @Override
  public final Object insertRow(final Object item, final BaseDao.RowDeleteContinuation arg) {
    final Brirabex entity = (Brirabex) item;
    final InsertBrirabexCallable _call = new InsertBrirabexCallable(this, entity, 0);
    final F0.o_2 database = this.database5;
    final Object _result;
    if (database.n() && database.k()) {
      _result = _call.call();
    } else {
      final u6.i_2 _context = arg.r;
      E6.n_2.c(_context);
      final F0.v_2 _transactionElement = _context.I(F0.v_2.s);
      _result = C5.L_2.C(_transactionElement != null ? _transactionElement.q : B6.a_2.o(database),
          new F0.c_2(_call, null), arg);
    }
    return _result;
  }

  // Inserts the whole list inside one c()/p()/l() bracket and returns the long[] that
  // insertAdapter.g produces.
  @Override
  public final Object insertAll(final List<? extends Brirabex> entities,
      final u6.f_2<? super long[]> $completion) {
    final var _call = new Callable<long[]>() {
      @Override
      public final long[] call() {
        final BrirabexDaoImpl dao = BrirabexDaoImpl.this;
        final F0.o_2 transactionDatabase = dao.database5;
        transactionDatabase.c();
        final long[] _ids;
        try {
          _ids = dao.insertAdapter.g(entities);
          // Reached only if every insert in g() succeeded. An exception skips it and goes straight
          // to l().
          transactionDatabase.p();
        } finally {
          // l() runs on success and on failure, so the bracket opened by c() is always closed.
          transactionDatabase.l();
        }
        return _ids;
      }
    };
    final F0.o_2 database = this.database5;
    final Object _result;
    if (database.n() && database.k()) {
      _result = _call.call();
    } else {
      // Here the context comes from casting $completion to w6.c_2. Any other continuation type
      // throws ClassCastException.
      final u6.i_2 _context = ((w6.c_2) $completion).r;
      E6.n_2.c(_context);
      final F0.v_2 _transactionElement = _context.I(F0.v_2.s);
      _result = C5.L_2.C(_transactionElement != null ? _transactionElement.q : B6.a_2.o(database),
          new F0.c_2((Callable) _call, null), $completion);
    }
    return _result;
  }

  @Override
  public final Object deleteItem(final Object item, final BaseDao.RowDeleteContinuation arg) {
    final Brirabex entity = (Brirabex) item;
    final DeleteBrirabexCallable _call = new DeleteBrirabexCallable(2, this, entity);
    final F0.o_2 database = this.database5;
    final Object _result;
    if (database.n() && database.k()) {
      _result = _call.call();
    } else {
      final u6.i_2 _context = arg.r;
      E6.n_2.c(_context);
      final F0.v_2 _transactionElement = _context.I(F0.v_2.s);
      _result = C5.L_2.C(_transactionElement != null ? _transactionElement.q : B6.a_2.o(database),
          new F0.c_2(_call, null), arg);
    }
    return _result;
  }

  @Override
  public final Object updateAll(final List entities, final BaseDao.UpdateAllContinuation arg) {
    final UpdateBrirabexCallable _call = new UpdateBrirabexCallable(1, this, entities);
    final F0.o_2 database = this.database5;
    final Object _result;
    if (database.n() && database.k()) {
      _result = _call.call();
    } else {
      final u6.i_2 _context = arg.r;
      E6.n_2.c(_context);
      final F0.v_2 _transactionElement = _context.I(F0.v_2.s);
      _result = C5.L_2.C(_transactionElement != null ? _transactionElement.q : B6.a_2.o(database),
          new F0.c_2(_call, null), arg);
    }
    return _result;
  }

  @Override
  public final Object queryOne(final J0.a_2 query, final BaseDao.InsertQueryContinuation arg) {
    // A new CancellationSignal per call, so cancelling one query does not affect another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final EntityCallable _call = new EntityCallable(2, this, query);
    return E6.k.j(database5, false, _cancellationSignal, _call, arg);
  }

  @Override
  public final Object rawQuery(final J0.a_2 query, final w6.c_2 $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final RawQueryCallable _call = new RawQueryCallable(3, this, query);
    return E6.k.j(database5, false, _cancellationSignal, _call, $completion);
  }

  // Binds one argument per id, at 1-based indexes in list order: ids [a, b, c] bind to 1, 2 and 3.
  @Override
  public final Object loadByIds(final ArrayList ids, final u6.f_2 $completion) {
    final StringBuilder _stringBuilder = O1.n_2.h("SELECT * FROM Brirabex WHERE id IN (");
    final int _inputSize = ids.size();
    Z3.b_2.i(_inputSize, _stringBuilder);
    // The statement is sized by _inputSize, which must equal both the placeholders appended above
    // and the bindings made below.
    final F0.s_2 _statement = F0.s_2.f(_inputSize, _stringBuilder.append(")").toString());
    int _argIndex = 1;
    for (BrirabexId _item : (ArrayList<BrirabexId>) ids) {
      final Integer _tmp;
      _tmp = Converters.fromId(_item);
      // An id that converts to null binds SQL NULL. Since id IN (NULL) is never true, it
      // contributes no row.
      if (_tmp == null) {
        _statement.z(_argIndex);
      } else {
        _statement.X(_argIndex, _tmp.intValue());
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final LoadByIdsCallable _call = new LoadByIdsCallable(this, _statement, 1);
    return E6.k.j(database5, true, _cancellationSignal, _call, $completion);
  }

  @Override
  public final Object saveEntity(final Object item, final u6.f_2 $completion) {
    final Brirabex entity = (Brirabex) item;
    final BrirabexSaveTxn _block = new BrirabexSaveTxn(this, entity, 0);
    return F0.q_2.a(database5, _block, $completion);
  }

  @Override
  public final Object upsertAll(final List<? extends Brirabex> entities,
      final u6.f_2<? super p6.r_2> $completion) {
    final BrirabexUpsertTxn _block = new BrirabexUpsertTxn(this, entities, 0);
    return F0.q_2.a(database5, _block, $completion);
  }

  // A column index of -1 means the cursor does not contain that column.
  public static Brirabex readEntity(final BrirabexDaoImpl dao, final Cursor _cursor) {
    // Columns are found by name, so any projection works. A missing column yields null and skips
    // the non-null checks below.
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
    // An absent id column gives a null id without error. Only a present column whose value
    // converts to null throws.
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
    if (_columnIndexOfTitle == -1) {
      _tmpB = null;
    } else {
      // Title and kind have no isNull check; whatever getString returns for them is used as is.
      _tmpB = _cursor.getString(_columnIndexOfTitle);
    }
    final String _tmpC;
    // Body is optional: an absent column and SQL NULL both give null.
    if (_columnIndexOfBody == -1 || _cursor.isNull(_columnIndexOfBody)) {
      _tmpC = null;
    } else {
      _tmpC = _cursor.getString(_columnIndexOfBody);
    }
    // sentAt, createdAt and updatedAt are read as longs and must convert to a non-null Instant
    // whenever their column is present.
    final Instant _tmpD;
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
    if (_columnIndexOfActivityId == -1) {
      _tmpI = null;
    } else {
      final Integer _tmp_4;
      if (_cursor.isNull(_columnIndexOfActivityId)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getInt(_columnIndexOfActivityId);
      }
      // activityId and postId are optional: a null from the converter is kept rather than
      // rejected.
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
