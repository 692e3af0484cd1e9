/*
 * Gives a Room DAO generic operations on the table named by tableName, building lookup, clearing
 * and upsert logic from abstract query, update and insert primitives that each subclass
 * implements. findById turns an id into a bound key through keyOf, and the upsert helpers always
 * call the update primitive first, falling back to the insert one when too few rows changed.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import identity.EntityIdentifier

abstract class BaseDao<Entity, Id : EntityIdentifier>(
    @JvmField val tableName: String,
    @JvmField val database: RoomDatabase
) {
    // Runs ClearTableCallable directly inside an open transaction, otherwise on Room's query dispatcher
    suspend fun deleteAll(): Any? {
        return CoroutinesRoom.execute(database, false, ClearTableCallable(this))
    }


    /**
     * Supplies the value bound to the id placeholder in findById's query.
     */
    protected abstract fun keyOf(id: Id): Any

    abstract suspend fun rawQuery(query: SupportSQLiteQuery): Any?

    abstract suspend fun findOne(query: SupportSQLiteQuery): Any?

    abstract suspend fun updateItem(item: Entity): Int

    abstract suspend fun insertRow(item: Entity): Any?

    suspend fun findById(id: Id): Any? {
        return findOne(SimpleSQLiteQuery("SELECT * FROM $tableName WHERE id = ? LIMIT 1", arrayOf(keyOf(id))))
    }


    open suspend fun replaceAll(items: List<Entity>) = syncList(this, items)

    abstract suspend fun insertItem(item: Entity): Any?

    open suspend fun upsert(item: Entity) = upsertItem(this, item)

    abstract suspend fun updateAll(items: List<Entity>): Int
    abstract suspend fun insertAll(items: List<Entity>): LongArray

    open suspend fun upsertAll(items: List<Entity>) = upsertItems(this, items)

    /** The bodies of replaceAll, upsert and upsertAll, also run by the DAOs' overrides inside a transaction. */
    companion object {
        @JvmStatic
        suspend fun <E> syncList(dao: BaseDao<E, *>, items: List<E>) {
            // Reads every row of the table; the cast assumes rawQuery returns a list of the entity
            // type.
            val existing = dao.rawQuery(SimpleSQLiteQuery("SELECT * FROM ${dao.tableName}")) as List<E>
            val shouldBeRemoved = existing.filter { it !in items }

            for (item in shouldBeRemoved) {
                dao.insertItem(item)
            }

            dao.upsertAll(items)
        }

        // Updates the row and inserts it only when no row was updated
        @JvmStatic
        suspend fun <E> upsertItem(dao: BaseDao<E, *>, item: E) {
            val rowsAffected = dao.updateItem(item)
            // A count of 0 means no row matched the item, so it is inserted.
            if (rowsAffected == 1) return
            dao.insertRow(item)
        }

        @JvmStatic
        suspend fun <E> upsertItems(dao: BaseDao<E, *>, items: List<E>) {
            val rowsAffected = dao.updateAll(items)
            // Example: 3 items with 2 rows updated gives 2 != 3, so all 3 items are passed to
            // insertAll.
            if (rowsAffected == items.size) return
            dao.insertAll(items)
        }
    }
}
