/*
 * Room DAO base for Brirabex rows keyed by BrirabexId; keyOf stores an id as its number in text,
 * so 7 becomes "7".
 */
package app.data.dao

import androidx.room.RoomDatabase
import app.product.Brirabex
import com.pelsarix.pelsarix.data.models.BrirabexId

abstract class BrirabexKeyedDao(table: String, db: RoomDatabase) : BaseDao<Brirabex, BrirabexId>(table, db) {
    abstract suspend fun loadByIds(ids: List<BrirabexId>): List<Brirabex>

    final override fun keyOf(id: BrirabexId): Any = id.getId().toString()
}
