/*
 * Defines the app's Room database of three tables: Product, Brirabex and News. Room calls
 * createOpenHelper to build the SQLite helper. Its delegate creates the tables and index on a
 * fresh database, and on open it compares each table's live schema with the expected columns, keys
 * and indices. createInvalidationTracker registers the same three tables so observers hear of
 * writes to them. Three accessors each hand out one query object per table, built lazily under the
 * instance lock and shared across threads through volatile fields.
 */
package com.pelsarix.pelsarix.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.shared.core.data.brirabex.BrirabexDao;
import app.shared.core.data.brirabex.BrirabexQueries;
import app.shared.core.data.news.NewsDao;
import app.shared.core.data.news.NewsQueries;
import app.shared.core.data.product.ProductDao;
import app.shared.core.data.product.ProductQueries;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database over the Product, Brirabex and News tables at schema version 6; each query object
 * is built on first request and then reused.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  /**
   * Cached query object. It is volatile so that a thread reading it outside the lock sees a fully
   * built instance once another thread has stored it.
   */
  public volatile ProductQueries productDao;

  /**
   * Same lazy, lock-guarded caching as productDao, for the Brirabex queries.
   */
  public volatile BrirabexQueries brirabexDao;

  /**
   * Same lazy, lock-guarded caching as productDao, for the News queries.
   */
  public volatile NewsQueries newsDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist here, so both maps are empty. The three table names passed
    // below match the CREATE TABLE statements in createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Product","Brirabex","News");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 6 with the file's stored version to decide whether to create
    // or migrate. The first trailing string equals the value inserted into room_master_table
    // below, and the helper checks the two against each other when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements run directly on the wrapped platform database.
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        // Product has 25 columns with id as the primary key. Only web_url, grailFactor,
        // imgCopyright, arProductImageUrl and arReleaseDate may be null. Any change here must be
        // mirrored in onValidateSchema, or the equality check there fails.
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrls` TEXT NOT NULL, `web_url` TEXT, `price` INTEGER NOT NULL, `colorCode` TEXT NOT NULL, `styleCode` TEXT NOT NULL, `releaseDate` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, `markedHot` INTEGER NOT NULL, `grailFactor` INTEGER, `soon` INTEGER NOT NULL, `imgCopyright` TEXT, `descriptionHtml` TEXT NOT NULL, `retailer` TEXT NOT NULL, `menuOrder` INTEGER NOT NULL, `arProductImageUrl` TEXT, `arReleaseDate` INTEGER, `voteCount` INTEGER NOT NULL, `upvoted` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `vote` INTEGER NOT NULL, `notificationActivated` INTEGER NOT NULL, `arBoxUnwrapped` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique composite index, ordered web_url then id. It matches the single Index entry
        // expected during validation.
        _frameworkDb.mDelegate.execSQL("CREATE INDEX IF NOT EXISTS `index_Product_web_url_id` ON `Product` (`web_url`, `id`)");
        // Brirabex shares eight columns with News and adds categoryTag and doNotDeleteUntil. Every
        // column is NOT NULL.
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Brirabex` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentTeaser` TEXT NOT NULL, `createdTimestamp` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `mediaId` INTEGER NOT NULL, `linkUrl` TEXT NOT NULL, `categoryTag` TEXT NOT NULL, `doNotDeleteUntil` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // News has the same eight shared columns plus banner, all NOT NULL.
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentTeaser` TEXT NOT NULL, `createdTimestamp` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `mediaId` INTEGER NOT NULL, `linkUrl` TEXT NOT NULL, `banner` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
        // the stored hash instead of adding a second row.
        _frameworkDb.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff139732865e7362803758b158340c2e')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 25 matches the Product column count. Each Column gives the name,
        // declared type, NOT NULL flag and primary-key position, which is 1 only for id and 0 for
        // every other column.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(25);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsProduct.put("imageUrls", new TableInfo.Column("imageUrls", "TEXT", true, 0, null, 1));
        // The false flag matches the absence of NOT NULL on web_url in the CREATE TABLE statement.
        _columnsProduct.put("web_url", new TableInfo.Column("web_url", "TEXT", false, 0, null, 1));
        _columnsProduct.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
        _columnsProduct.put("styleCode", new TableInfo.Column("styleCode", "TEXT", true, 0, null, 1));
        _columnsProduct.put("releaseDate", new TableInfo.Column("releaseDate", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("markedHot", new TableInfo.Column("markedHot", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("grailFactor", new TableInfo.Column("grailFactor", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("soon", new TableInfo.Column("soon", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("imgCopyright", new TableInfo.Column("imgCopyright", "TEXT", false, 0, null, 1));
        _columnsProduct.put("descriptionHtml", new TableInfo.Column("descriptionHtml", "TEXT", true, 0, null, 1));
        _columnsProduct.put("retailer", new TableInfo.Column("retailer", "TEXT", true, 0, null, 1));
        _columnsProduct.put("menuOrder", new TableInfo.Column("menuOrder", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("arProductImageUrl", new TableInfo.Column("arProductImageUrl", "TEXT", false, 0, null, 1));
        _columnsProduct.put("arReleaseDate", new TableInfo.Column("arReleaseDate", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("voteCount", new TableInfo.Column("voteCount", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("upvoted", new TableInfo.Column("upvoted", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("vote", new TableInfo.Column("vote", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("notificationActivated", new TableInfo.Column("notificationActivated", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("arBoxUnwrapped", new TableInfo.Column("arBoxUnwrapped", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        // Holds the one composite index. Its column order must match the CREATE INDEX statement,
        // or the sets differ.
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(1);
        _indicesProduct.add(new TableInfo.Index("index_Product_web_url_id", false, Arrays.asList("web_url", "id")));
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        // TableInfo.read queries the open database for Product's actual columns, foreign keys and
        // indices. The equals call below compares that result with the expected description.
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (!_infoProduct.equals(_existingProduct)) {
          // The first mismatching table ends the check, so Brirabex and News are not examined when
          // Product fails; the message lists the expected and found schemas for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "Product(com.pelsarix.pelsarix.data.models.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Reached only when Product matched. Brirabex declares no indices, so its index set stays
        // empty.
        final HashMap<String, TableInfo.Column> _columnsBrirabex = new HashMap<String, TableInfo.Column>(10);
        _columnsBrirabex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBrirabex.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsBrirabex.put("contentTeaser", new TableInfo.Column("contentTeaser", "TEXT", true, 0, null, 1));
        _columnsBrirabex.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "INTEGER", true, 0, null, 1));
        _columnsBrirabex.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", true, 0, null, 1));
        _columnsBrirabex.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsBrirabex.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0, null, 1));
        _columnsBrirabex.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", true, 0, null, 1));
        _columnsBrirabex.put("categoryTag", new TableInfo.Column("categoryTag", "TEXT", true, 0, null, 1));
        _columnsBrirabex.put("doNotDeleteUntil", new TableInfo.Column("doNotDeleteUntil", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrirabex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrirabex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrirabex = new TableInfo("Brirabex", _columnsBrirabex, _foreignKeysBrirabex, _indicesBrirabex);
        final TableInfo _existingBrirabex = TableInfo.read(_db, "Brirabex");
        if (!_infoBrirabex.equals(_existingBrirabex)) {
          return new RoomOpenHelper.ValidationResult(false, "Brirabex(com.pelsarix.pelsarix.data.models.Brirabex).\n"
                  + " Expected:\n" + _infoBrirabex + "\n"
                  + " Found:\n" + _existingBrirabex);
        }
        // Reached only after Product and Brirabex both matched. News is checked in the same way,
        // with its nine columns.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(9);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNews.put("contentTeaser", new TableInfo.Column("contentTeaser", "TEXT", true, 0, null, 1));
        _columnsNews.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "INTEGER", true, 0, null, 1));
        _columnsNews.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", true, 0, null, 1));
        _columnsNews.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsNews.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0, null, 1));
        _columnsNews.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", true, 0, null, 1));
        _columnsNews.put("banner", new TableInfo.Column("banner", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (!_infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "News(com.pelsarix.pelsarix.data.models.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // All three tables matched, so validation succeeds and no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ff139732865e7362803758b158340c2e", "b9dd3a00bee4b7ac0e0e8a979969ba2d");
    // Room needs a context to build the helper, so a null context fails here before any database
    // is opened. A null name is passed through unchanged.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback);
    // The factory supplied in the configuration decides which helper implementation is built.
    // createAllTables casts the database it receives to FrameworkSQLiteDatabase, so it relies on
    // this factory producing that type.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked locking. The first null test skips the lock once the object exists. The second
   * test inside the lock covers the case where two threads both saw null: the first builds a
   * ProductDao, and the second then finds it set and returns the same instance.
   */
  @Override
  public ProductQueries productDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new ProductDao(this);
        }
        return productDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as productDao, yielding one shared BrirabexDao per database
   * instance.
   */
  @Override
  public BrirabexQueries brirabexDao() {
    if (brirabexDao != null) {
      return brirabexDao;
    } else {
      synchronized(this) {
        if(brirabexDao == null) {
          brirabexDao = new BrirabexDao(this);
        }
        return brirabexDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as productDao, yielding one shared NewsDao per database
   * instance.
   */
  @Override
  public NewsQueries newsDao() {
    if (newsDao != null) {
      return newsDao;
    } else {
      synchronized(this) {
        if(newsDao == null) {
          newsDao = new NewsDao(this);
        }
        return newsDao;
      }
    }
  }
}
