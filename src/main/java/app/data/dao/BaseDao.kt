package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.data.ids.EntityIdentifier
import app.releases.CoroutineLauncher

abstract class BaseDao<Entity, Id : EntityIdentifier>(
    protected val tableName: String,
    private val database: RoomDatabase
) {
    val cache = CoroutineLauncher.create<Entity>()

    // Runs ClearTableCallable directly inside an open transaction, otherwise on Room's query dispatcher
    suspend fun awaitTransaction(): Any? {
        // The false argument means Room opens no transaction of its own around the callable.
        return CoroutinesRoom.execute(database, false, ClearTableCallable(this))
    }


    protected abstract fun keyOf(id: Id): Any

    abstract suspend fun rawQuery(query: SimpleSQLiteQuery): Any?

    abstract suspend fun queryOne(query: SimpleSQLiteQuery): Any?

    abstract suspend fun updateItem(item: Entity): Int

    abstract suspend fun insertRow(item: Entity): Any?

    suspend fun findById(id: Id): Any? {
        // The table name is spliced into the SQL, the key from keyOf is bound, and LIMIT 1 returns
        // at most one row.
        return queryOne(SimpleSQLiteQuery("SELECT * FROM $tableName WHERE id = ? LIMIT 1", arrayOf(keyOf(id))))
    }


    open suspend fun syncList(items: List<Entity>) {
        val existing = rawQuery(SimpleSQLiteQuery("SELECT * FROM $tableName")) as List<Entity>
        // Membership uses Entity equality, so rows matching no passed item end up here.
        val shouldBeRemoved = existing.filter { it !in items }


        for (item in shouldBeRemoved) {
            insertItem(item)
        }

        upsertAll(items)
    }

    abstract suspend fun insertItem(item: Entity): Any?

    // Updates the row and inserts it only when no row was updated
    open suspend fun upsert(item: Entity) {
        val rowsAffected = updateItem(item)
        if (rowsAffected == 1) return
        insertRow(item)
    }

    abstract suspend fun updateAll(items: List<Entity>): Int
    abstract suspend fun insertAll(items: List<Entity>): LongArray

    open suspend fun upsertAll(items: List<Entity>) {
        val rowsAffected = updateAll(items)
        // A single missing row sends the whole list to insertAll, already updated items included.
        if (rowsAffected == items.size) return
        insertAll(items)
    }
}
