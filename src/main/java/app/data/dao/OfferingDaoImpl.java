package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.convert.Converters;
import app.product.OfferingEntity;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.OfferingId;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Offering table. Writes run inline when n() and k() both hold, and otherwise through
 * the caller's continuation context.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OfferingDaoImpl extends OfferingEntityBase {
  public final Converters converters = new Converters(11);

  public final AppDatabase_Impl database6;

  public final OfferingInsertAdapter insertAdapter;

  public final OfferingUpdateDeleteAdapter updateAdapter;

  public final OfferingDeleteAdapter deleteAdapter;

  public OfferingDaoImpl(final AppDatabase_Impl database6) {
    super("Offering", database6);
    this.database6 = database6;
    this.insertAdapter = new OfferingInsertAdapter(this, database6);
    this.deleteAdapter = new OfferingDeleteAdapter(this, database6, 1);
    // updateAdapter must use mode 0. In OfferingUpdateDeleteAdapter every other mode deletes
    // ProductImage rows instead of updating Offering.
    this.updateAdapter = new OfferingUpdateDeleteAdapter(this, database6, 0);
  }

  @Override
  public final Object insertItem(final Object item, final BaseDao.InsertQueryContinuation arg) {
    final OfferingEntity entity = (OfferingEntity) item;
    final InsertOfferingCallable _call = new InsertOfferingCallable(2, this, entity);
    final F0.o_2 database = this.database6;
    final Object _result;
    // Already inside an open transaction: run inline, otherwise switch to the transaction context.
    if (database.n() && database.k()) {
      // Inline path: the callable's value is returned directly instead of being scheduled.
      _result = _call.call();
    } else {
      final u6.i_2 _context = arg.r;
      E6.n_2.c(_context);
      final F0.v_2 _transactionElement = _context.I(F0.v_2.s);
      // A transaction element in the caller's context is reused. Only without one is a context
      // derived from the database.
      _result = C5.L_2.C(_transactionElement != null ? _transactionElement.q : B6.a_2.o(database),
          new F0.c_2(_call, null), arg);
    }
    return _result;
  }

  @Override
  public final Object insertRow(final Object item, final BaseDao.RowDeleteContinuation arg) {
    final OfferingEntity entity = (OfferingEntity) item;
    final EntityCallable _call = new EntityCallable(3, this, entity);
    final F0.o_2 database = this.database6;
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

  // Inserts the list inside one c()/p()/l() bracket and returns the long[] from insertAdapter.g.
  @Override
  public final Object insertAll(final List<? extends OfferingEntity> entities,
      final u6.f_2<? super long[]> $completion) {
    final var _call = new Callable<long[]>() {
      @Override
      public final long[] call() {
        final OfferingDaoImpl dao = OfferingDaoImpl.this;
        final F0.o_2 transactionDatabase = dao.database6;
        transactionDatabase.c();
        final long[] _ids;
        try {
          _ids = dao.insertAdapter.g(entities);
          // Reached only when every insert succeeded. An exception skips it, and l() still closes
          // the bracket.
          transactionDatabase.p();
        } finally {
          transactionDatabase.l();
        }
        return _ids;
      }
    };
    final F0.o_2 database = this.database6;
    final Object _result;
    if (database.n() && database.k()) {
      _result = _call.call();
    } else {
      // The context comes from casting $completion to w6.c_2. Another continuation type throws
      // ClassCastException.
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
    final OfferingEntity entity = (OfferingEntity) item;
    final DeleteOfferingCallable _call = new DeleteOfferingCallable(2, this, entity);
    final F0.o_2 database = this.database6;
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
    // A new CancellationSignal per call keeps the cancellation of separate queries independent.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final OfferingQueryCallable2 _call = new OfferingQueryCallable2(2, this, query);
    return E6.k.j(database6, false, _cancellationSignal, _call, arg);
  }

  @Override
  public final Object rawQuery(final J0.a_2 query, final w6.c_2 $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final OfferingRawQueryCallable _call = new OfferingRawQueryCallable(3, this, query);
    return E6.k.j(database6, false, _cancellationSignal, _call, $completion);
  }

  @Override
  public final Object upsertAll(final List<? extends OfferingEntity> offerings,
      final u6.f_2<? super p6.r_2> $completion) {
    // OfferingInsertTxn forwards the list to BaseDao.upsertAllImpl, run through F0.q_2.a with this
    // DAO's database.
    final OfferingInsertTxn _block = new OfferingInsertTxn(this, offerings);
    return F0.q_2.a(database6, _block, $completion);
  }

  @Override
  public final Object updateAll(final List entities, final BaseDao.UpdateAllContinuation arg) {
    final UpdateOfferingCallable _call = new UpdateOfferingCallable(this, entities, 0);
    final F0.o_2 database = this.database6;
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

  // A column index of -1 means the cursor does not contain that column.
  public static OfferingEntity readEntity(final OfferingDaoImpl dao,
      final Cursor _cursor) {
    // Columns are found by name. A missing column yields null or false and skips the non-null
    // checks below.
    final int _columnIndexOfId = H0.a_2.a(_cursor, "id");
    final int _columnIndexOfUrl = H0.a_2.a(_cursor, "url");
    final int _columnIndexOfIsInStock = H0.a_2.a(_cursor, "isInStock");
    final int _columnIndexOfRetailerId = H0.a_2.a(_cursor, "retailerId");
    final int _columnIndexOfProductId = H0.a_2.a(_cursor, "productId");
    final int _columnIndexOfSizes = H0.a_2.a(_cursor, "sizes");
    final int _columnIndexOfCurrentPrice = H0.a_2.a(_cursor, "currentPrice");
    final int _columnIndexOfBasePrice = H0.a_2.a(_cursor, "basePrice");
    final OfferingId _tmpA;
    // An absent id column gives a null id. A present column that converts to null throws.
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
    if (_columnIndexOfUrl == -1) {
      _tmpB = null;
    } else {
      _tmpB = _cursor.getString(_columnIndexOfUrl);
    }
    final boolean _tmpC;
    // An absent column reads as false. Otherwise any non-zero value is true, matching the 1 or 0
    // the adapters write.
    _tmpC = _columnIndexOfIsInStock != -1 && _cursor.getInt(_columnIndexOfIsInStock) != 0;
    // retailerId and productId are required whenever their column is present.
    final RetailerId _tmpD;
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
    if (_columnIndexOfSizes == -1) {
      _tmpF = null;
    } else {
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_columnIndexOfSizes);
      _tmpF = Converters.toDoubleList(_tmp_3);
    }
    final Float _tmpG;
    // Prices are optional: an absent column and SQL NULL both give null.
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
    // Argument order must match the OfferingEntity constructor: id, url, isInStock, retailerId,
    // productId, sizes, currentPrice, basePrice.
    return new OfferingEntity(_tmpA,_tmpB,_tmpC,_tmpD,_tmpE,_tmpF,_tmpG,_tmpH);
  }
}
