package app.repo

import app.data.dao.ActivityEntityBase
import app.data.dao.BrirabexIdKeyedAdapter
import app.data.dao.BrirabexKeyedDao
import app.data.dao.PostKeyedStore
import app.offering.FullBrirabex
import api.client.AuthApi
import api.client.ErrorMapper
import arrow.core.Either
import com.pelsarix.pelsarix.api.dtos.BrirabexDto
import com.pelsarix.pelsarix.api.dtos.toActivity
import com.pelsarix.pelsarix.api.dtos.toBrirabex
import com.pelsarix.pelsarix.api.dtos.toPost
import com.pelsarix.pelsarix.api.dtos.toProduct
import com.pelsarix.pelsarix.data.models.BrirabexId
import domain.GrailarmItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.cancellation.CancellationException
import logging.ErrorLogger

class BrirabexRepo(
    val brirabexDao: BrirabexKeyedDao,
    val api: AuthApi,
    val fullBrirabexDao: BrirabexIdKeyedAdapter,
    val postDao: PostKeyedStore,
    val activityDao: ActivityEntityBase,
    val productRepo: ProductRepo,
    val offeringRepo: OfferingRepo,
) {
  /**
   * At most four fetches run at once on the IO pool.
   */
  internal val sharedFlow = Dispatchers.IO.limitedParallelism(4)

  /**
   * Compares the given summaries with the grailarms stored in the DB and fetches those that are
   * missing or whose updatedAt differs from the stored value.
   * Returns the errors of the fetches that failed; the fetched grailarms are stored.
   **/
  suspend fun fetchChanged(grailarms: List<GrailarmItem>): List<Throwable> {
    /* get the current set of grailarms*/
    val currentEntries =
        brirabexDao.loadByIds(grailarms.map { it.id }).map { it.id to it }.toMap()

    // Ids missing from the DB or whose stored updatedAt differs from the summary's are refetched;
    // duplicate ids collapse to one fetch.
    val wrongResults =
        grailarms
            .map { it.id to it }
            .toMap()
            .filter { (id, summary) ->
              /* get the brirabex from the DB matching the ID */
              val dbBrirabex = currentEntries[id]

              /* if it is not in the DB, we need to fetch */
              if (dbBrirabex == null) return@filter true

              /* if the brirabex is different, we also need to fetch it */
              return@filter dbBrirabex.updatedAt != summary.updatedAt
            }
            .keys

    /* fetch the outdated grailarms */
    return coroutineScope {
      // Failed fetches come back as Left; only their errors are returned.
      wrongResults
          .map { id -> async(sharedFlow) { fetchBrirabex(id) } }
          .awaitAll()
          .mapNotNull { result -> if (result is Either.Left) result.value else null }
    }
  }

  /* clears the stored grailarms, posts and activities */
  suspend fun refreshAll() {
    brirabexDao.deleteAll()
    postDao.deleteAll()
    activityDao.deleteAll()
  }

  /** The grailarm of id with its post or activity, fetched and stored first. */
  suspend fun getBrirabex(id: BrirabexId): Either<Throwable, FullBrirabex> = fetchBrirabex(id)

  suspend fun fetchBrirabex(id: BrirabexId): Either<Throwable, FullBrirabex> {
    val response =
        try {
          Either.Right(api.fetchBrirabex(id.getId()))
        } catch (e: CancellationException) {
          throw e
        } catch (e: Throwable) {
          Either.Left(e)
        }
    if (response is Either.Left) {
      // Only the catch above builds a Left here, so it always holds a Throwable; transient errors
      // are not logged.
      val error = response.value as Throwable
      if (!ErrorMapper.isTransient(error)) {
        ErrorLogger.log(error)
      }
    }
    val data = ErrorMapper.toResult(response)

    /* the request failed, return the error */
    if (data is Either.Left) return data

    // Only a Right reaches this line.
    data as Either.Right<BrirabexDto>

    try {
      saveDetails(data.value)
    } catch (e: Throwable) {
      return Either.Left(e)
    }

    try {
      // If the joined row is missing, the !! throws and the catch turns it into a Left.
      return Either.Right((fullBrirabexDao.findById(BrirabexId(data.value.id)) as FullBrirabex?)!!)
    } catch (e: Throwable) {
      return Either.Left(e)
    }
  }

  /**
   * A post takes precedence over an activity; with neither, only the brirabex row is saved.
   */
  suspend fun saveDetails(it: BrirabexDto) {
    if (it.post != null) {
      postDao.upsert(it.post.toPost())
    } else if (it.activity != null) {
      val activity = it.activity.toActivity()
      val product = it.activity.product.toProduct()

      productRepo.saveProduct(it.activity.product)
      activityDao.upsert(activity)
      val offerings = it.activity.offerings

      /* save the offerings of this product and activity */
      offeringRepo.saveOfferingsWithRetailers(product.productId, activity.id, offerings)
    }
    // Saved last: if a detail save throws first, updatedAt is not updated, so fetchChanged fetches
    // this id again.
    val brirabex = it.toBrirabex()
    brirabexDao.upsert(brirabex)
  }
}
