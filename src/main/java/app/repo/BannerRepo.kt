/*
 * Fetches the banner from the account API, mirrors it into the keyed store and returns what the
 * store then holds. An API error is passed through without touching the store.
 */
package app.repo

import androidx.sqlite.db.SimpleSQLiteQuery
import api.client.AccountApi
import api.client.apiCall
import api.client.toNullableErrorResult
import app.data.dao.BannerKeyedStore
import app.product.BannerEntity
import com.pelsarix.pelsarix.api.dtos.toBanner
import result.Either
import result.Either.ErrorResult
import result.Either.OkResult

class BannerRepo(
    val bannerApi: AccountApi,
    val bannerDao: BannerKeyedStore,
) {
    suspend fun fetchBanner(): Either<BannerEntity?> {
        val saved = when (val result = apiCall { bannerApi.getBanner() }.toNullableErrorResult()) {
            is OkResult -> {
                val banner = result.value?.toBanner()
                // A null body clears the store, so a banner the server no longer sends is dropped
                // locally.
                if (banner == null) {
                    bannerDao.replaceAll(emptyList())
                } else {
                    bannerDao.replaceAll(listOf(banner))
                }
                OkResult(Unit)
            }
            is ErrorResult -> result
        }

        // The result is read back from the store rather than taken from the mapped banner, so it
        // reflects what was persisted; LIMIT 1 yields null when the store is empty.
        return when (saved) {
            is ErrorResult -> saved
            is OkResult -> OkResult(
                bannerDao.findOne(SimpleSQLiteQuery("SELECT * FROM " + bannerDao.tableName + " LIMIT 1")) as BannerEntity?
            )
        }
    }
}
