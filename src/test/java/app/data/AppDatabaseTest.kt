/*
 * Robolectric tests of the Room database, each storing rows through some DAOs and reading them
 * back through others. JUnit makes a new instance per test, so every test builds its own database
 * on the named file. close shuts it and deletes the file, so no rows carry over. storeProduct
 * writes one product, two images, three retailers and three offerings, then the order the
 * offerings should read back in, and several tests start from it.
 */
package app.data

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.offering.FullActivity
import app.offering.FullBrirabex
import app.offering.FullProduct
import app.product.ActivityEntity
import app.product.Brirabex
import app.product.OfferingEntity
import app.product.OfferingOrderEntity
import app.product.Post
import app.product.Product
import app.product.ProductExtra
import app.product.ProductImage
import app.product.Retailer
import com.pelsarix.pelsarix.data.db.AppDatabase
import com.pelsarix.pelsarix.data.models.ActivityId
import com.pelsarix.pelsarix.data.models.BrirabexId
import com.pelsarix.pelsarix.data.models.OfferingId
import com.pelsarix.pelsarix.data.models.PostId
import com.pelsarix.pelsarix.data.models.ProductId
import com.pelsarix.pelsarix.data.models.ProductImageId
import com.pelsarix.pelsarix.data.models.RetailerId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

/** The database as AppComponent builds it, through the DAO types that the repositories use. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is a file-backed database, so close must delete the file under this same name.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "pelsarix_v3_database").build()
    /**
     * A single fixed instant serves every timestamp, so equality checks never depend on the clock.
     */
    private val t = Instant.ofEpochMilli(1_700_000_000_000)
    private val pid = ProductId(1)

    @After
    fun close() {
        db.close()
        context.deleteDatabase("pelsarix_v3_database")
    }

    /**
     * Name, SKU and the last string derive from the id, so product(ProductId(2)) differs from
     * product() in those fields.
     */
    private fun product(id: ProductId = pid) = Product(id, "Runner ${id.getId()}", "red", null, 120f, "SKU${id.getId()}", t, t, t, null, 1, "g${id.getId()}")
    private fun image(id: Int, order: Int) = ProductImage(ProductImageId(id), order, pid, "https://img/$id", null, "https://thumb/$id")
    private fun offering(id: Int, price: Float) = OfferingEntity(OfferingId(id), "https://shop/$id", true, RetailerId(id), pid, listOf(40.0, 42.5), price, 150f)
    private fun post(title: String) = Post(PostId(5), title, t, "<p>x</p>", null, t, t, null, "https://img/p", "app://p", "gp")
    /**
     * A raw query over every ProductImage row, used to see image rows whatever product they belong
     * to.
     */
    private fun images() = runBlocking { db.retailerDao().rawQuery(SimpleSQLiteQuery("SELECT * FROM ProductImage")) as List<*> }

    private fun storeProduct() = runBlocking {
        db.itemDao().upsert(product())
        // Image 11 is inserted before image 10; read-back compares them as a set, so insert order
        // does not matter.
        db.retailerDao().insertAll(listOf(image(11, 1), image(10, 0)))
        // Retailer 2 is the only one with the flag set.
        db.offeringDao().upsertAll((1..3).map { Retailer(RetailerId(it), "Shop $it", it == 2, null) })
        // Prices 99, 89 and 109. The lowest, 89 on offering 2, is what currentPrice must show
        // later.
        db.notificationDao().upsertAll(listOf(offering(1, 99f), offering(2, 89f), offering(3, 109f)))
        // Stored order 3, 1, 2: the offerings read back in that order.
        db.searchHistoryDao().attachProduct(pid, listOf(OfferingOrderEntity(OfferingId(3), null, 0), OfferingOrderEntity(OfferingId(1), null, 1), OfferingOrderEntity(OfferingId(2), null, 2)))
    }

    @Test
    fun productWithImagesRetailersAndOfferingsReadsBackAsFullProduct() = runBlocking {
        storeProduct()
        // The cast checks that findById yields a FullProduct.
        val full = db.favoriteDao().findById(pid) as FullProduct
        assertEquals(product(), full.product)
        assertEquals(setOf(image(10, 0), image(11, 1)), full.dbImages.toSet())
        // No extra row was stored, so the product reads back with both flags false.
        assertEquals(ProductExtra(pid, false, false), full.getDbExtra())
        val offerings = db.userDao().getByProduct(pid)
        // The offerings come back in stored order 3, 1, 2 rather than by id, each with its
        // retailer, Shop n for retailer n.
        assertEquals(listOf(3, 1, 2), offerings.map { it.offering.id.getId() })
        assertEquals(listOf("Shop 3", "Shop 1", "Shop 2"), offerings.map { it.retailer.name })
        assertEquals(offering(1, 99f), offerings[1].offering)
        // currentPrice is the minimum of 99, 89 and 109.
        assertEquals(89f, db.itemDao().loadById(pid)!!.currentPrice)
    }

    @Test
    fun favouriteAndReminderFlagsAreKeptPerProduct() = runBlocking {
        val other = ProductId(2)
        db.itemDao().upsertAll(listOf(product(), product(other)))
        // update reads the product's extra and writes what the lambda returns. Here pid becomes a
        // favourite, then other gets the reminder flag, then pid's reminder is set false without
        // touching its favourite flag.
        db.productImageDao().update(pid) { ProductExtra(it.productId, true, it.notificationActive) }
        db.productImageDao().update(other) { ProductExtra(it.productId, it.isFavorite, true) }
        db.productImageDao().update(pid) { ProductExtra(it.productId, it.isFavorite, false) }
        // The first emission of observeAll lists only pid, the favourite. getAll lists only other,
        // the product with the reminder on.
        assertEquals(listOf(pid), db.favoriteDao().observeAll().first().map { it.product.productId })
        assertEquals(listOf(other), db.favoriteDao().getAll().map { it.product.productId })
        assertEquals(ProductExtra(other, false, true), db.productImageDao().findById(other))
    }

    @Test
    fun grailarmReadsBackWithItsActivityAndPost() = runBlocking {
        storeProduct()
        val activity = ActivityEntity(ActivityId(7), pid, t, t, t)
        db.brirabexDao().upsert(activity)
        // Activity 7 is linked only to offering 2, so its FullActivity must carry just that one
        // offering.
        db.searchHistoryDao().attachActivity(ActivityId(7), listOf(OfferingOrderEntity(OfferingId(2), ActivityId(7), 0)))
        db.viewHistoryDao().upsert(post("News"))
        val grailarm = Brirabex(BrirabexId(9), "Drop", "Soon", t, null, "release", t, t, ActivityId(7), PostId(5))
        db.cartDao().upsert(grailarm)
        // The grailarm reads back with its post and activity, and the activity with the full
        // product stored by storeProduct.
        val full = db.postDao().findById(BrirabexId(9)) as FullBrirabex
        assertEquals(grailarm, full.brirabex)
        assertEquals(post("News"), full.post)
        val fullActivity: FullActivity = full.activity
        assertEquals(activity, fullActivity.activity)
        assertEquals(product(), fullActivity.product.product)
        assertEquals(listOf(2), fullActivity.offerings.map { (it as app.offering.FullOffering).offering.id.getId() })
        assertEquals(listOf(grailarm), db.cartDao().loadByIds(listOf(BrirabexId(9))))
    }

    @Test
    fun postsObservedByIdsEmitAgainWhenOneChanges() = runBlocking {
        db.viewHistoryDao().upsert(post("First"))
        // The channel is unlimited, so the collector's send never waits on the test.
        val titles = Channel<String>(Channel.UNLIMITED)
        // Collection runs on IO while the test waits on the channel with a timeout instead of
        // hanging.
        val job = launch(Dispatchers.IO) { db.viewHistoryDao().observeByIds(listOf(PostId(5))).collect { titles.send(it.single().title) } }
        // The first emission is the current row. The second can only come from the upsert below,
        // so the flow reacts to table changes.
        assertEquals("First", withTimeout(10_000) { titles.receive() })
        db.viewHistoryDao().upsert(post("Second"))
        assertEquals("Second", withTimeout(10_000) { titles.receive() })
        // The collector is cancelled here; otherwise runBlocking would wait for this child job
        // forever.
        job.cancel()
    }

    @Test
    fun replacingImagesRemovesTheOldOnesAndDeletingTheProductCascades() = runBlocking {
        storeProduct()
        // After loadPage for pid and inserting image 12, only image 12 may remain, so the two
        // earlier images must be gone.
        db.retailerDao().loadPage(pid.getId())
        db.retailerDao().insertAll(listOf(image(12, 0)))
        assertEquals(listOf(image(12, 0)), images())
        // After insertItem of the same product, no image rows and no FullProduct for pid may be
        // left.
        db.itemDao().insertItem(product())
        assertTrue(images().isEmpty())
        assertNull(db.favoriteDao().findById(pid))
    }

    @Test
    fun clearAllTablesEmptiesEverything() = runBlocking {
        storeProduct()
        db.viewHistoryDao().upsert(post("News"))
        // Room's clearAllTables refuses to run on the main thread, so it and the counts run on IO.
        withContext(Dispatchers.IO) {
            db.clearAllTables()
            // Every table expected to be emptied. The table name is the assert message, so a
            // failure names the table.
            for (table in listOf("Product", "ProductImage", "ProductExtra", "Banner", "Post", "Brirabex", "Offering", "Retailer", "Activity", "OfferingOrder")) {
                db.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM $table")).use { it.moveToFirst(); assertEquals(table, 0, it.getInt(0)) }
            }
        }
    }
}
