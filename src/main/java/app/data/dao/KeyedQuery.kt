package app.data.dao

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.pelsarix.pelsarix.data.db.AppDatabase
import kotlinx.coroutines.flow.Flow

/** Base of the read-only DAOs that load an entity with its relations. */
abstract class KeyedQuery(@JvmField val tableName: String, @JvmField val database: AppDatabase) {
    abstract fun keyOf(id: Any): String

    abstract suspend fun findOne(query: SupportSQLiteQuery): Any?

    abstract fun observeOne(query: SupportSQLiteQuery): Flow<Any?>

    suspend fun findById(id: Any): Any? =
        findOne(SimpleSQLiteQuery("SELECT * FROM $tableName WHERE id = ? LIMIT 1", arrayOf(keyOf(id))))

    /** The entity of id with its relations, again on every change (null while there is none). */
    fun observeById(id: Any): Flow<Any?> =
        observeOne(SimpleSQLiteQuery("SELECT * FROM $tableName WHERE id = ? LIMIT 1", arrayOf(keyOf(id))))
}
