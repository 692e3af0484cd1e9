/*
 * Robolectric tests that run the repositories over HTTP against a BackendServer, started once per
 * class, with a new file database per test. Each API comes from HttpClientFactory.createRetrofit
 * right after the base-URL system property is set, so the property is written before every create
 * call. The tests fetch pages and details, store them through the repositories and read them back
 * through the DAOs. One test points a repository at a closed port to get a transient error.
 */
package app.repo

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.client.AccountApi
import api.client.ApiService
import api.client.AuthApi
import api.client.HttpClientFactory
import api.client.PostApi
import api.client.SyncApi
import api.client.isTransient
import app.offering.FullBrirabex
import app.offering.OfferingPrice
import app.product.BannerEntity
import arrow.core.Either
import backend.BackendServer
import com.pelsarix.pelsarix.api.dtos.toPage
import com.pelsarix.pelsarix.data.db.AppDatabase
import com.pelsarix.pelsarix.data.models.BannerId
import com.pelsarix.pelsarix.data.models.BrirabexId
import com.pelsarix.pelsarix.data.models.PostId
import com.pelsarix.pelsarix.data.models.ProductId
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Either.ErrorResult
import result.Either.OkResult
import java.net.InetAddress
import java.net.ServerSocket

/** The repositories on the database and the app's Retrofit, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendReposTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same file name as AppDatabaseTest; close deletes it, so each test starts empty.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "pelsarix_v3_database").build()
    private val offeringRepo = OfferingRepo(db.userDao(), db.notificationDao(), db.searchHistoryDao(), db.offeringDao())
    private val productRepo = productRepo(server.url() + "/")

    companion object {
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun start() { server = BackendServer.start(0) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    /** The APIs as AppComponent makes them: one Retrofit, its base URL from the system property. */
    private fun <T> api(type: Class<T>, url: String = server.url() + "/"): T {
        System.setProperty(HttpClientFactory.BACKEND_URL_PROPERTY, url)
        return HttpClientFactory.createRetrofit(OkHttpClient()).create(type)
    }

    /**
     * Taking a url lets a test build a second ProductRepo aimed at another address, as the
     * unreachable-backend test does.
     */
    private fun productRepo(url: String) = ProductRepo(db, db.itemDao(), db.retailerDao(), db.productImageDao(),
        db.favoriteDao(), offeringRepo, api(ApiService::class.java, url), api(SyncApi::class.java, url))

    private fun <T> Either<Throwable, T>.right() = (this as Either.Right).value

    @After
    fun close() {
        db.close()
        context.deleteDatabase("pelsarix_v3_database")
    }

    @Test
    fun theProductsOfAPageLandInTheDatabaseOnce() = runBlocking {
        val products = api(ApiService::class.java)
        val first = products.getProducts("apis/v1/products?_sort_by=rank.asc,updated_at.desc").toPage().right()
        // The first call must return one OkResult per item, in page order, and store all ten
        // products.
        val fetched = productRepo.refreshStale(first.items)
        assertEquals(first.items.map { it.id }, fetched.map { (it as OkResult).value.product.productId })
        assertEquals(10, db.itemDao().loadByIds(first.items.map { it.id }).size)
        // A second call over the same items must return nothing, since every product is now
        // stored.
        assertTrue(productRepo.refreshStale(first.items).isEmpty())
    }

    @Test
    fun productDetailsBringOfferingsRetailersAndTheCheapestPrice() = runBlocking {
        val id = ProductId(2)
        // Product 2 must come back with three images.
        assertEquals(3, (productRepo.fetchProduct(id) as OkResult).value.dbImages.size)
        val offerings = ProductFullDetailFlow(productRepo, id)()!!.offerings
        val stock = offerings.associate { it.retailer.name to it.offering.isInStock }
        assertEquals(mapOf("Solehaus" to true, "Resale Hub" to true, "Stride Store" to false), stock)
        // The expected OfferingPrice holds 109.95 in both of its fields.
        assertEquals(OfferingPrice(109.95f, 109.95f), productRepo.findSortKey(id))
    }

    @Test
    fun postAndGrailarmPagesWithTheirDetails() = runBlocking {
        val postRepo = PostRepo(db.viewHistoryDao(), api(PostApi::class.java))
        val posts = postRepo.postApi.fetchPage("/apis/v1/posts?_sort_by=published_at.desc").toPage().right().items
        // syncStale is expected to return nothing here, and every post id on the page must then be
        // readable from the database.
        assertTrue(postRepo.syncStale(posts).isEmpty())
        assertEquals(posts.map { it.id }.toSet(), db.viewHistoryDao().fetchPosts(posts.map { it.id }).map { it.postId }.toSet())

        val authApi = api(AuthApi::class.java)
        val brirabexRepo = BrirabexRepo(db.cartDao(), authApi, db.postDao(), db.viewHistoryDao(), db.brirabexDao(), productRepo, offeringRepo)
        val grailarms = authApi.getGrailarms("/apis/v1/grailarms?_sort_by=sent_at.desc").toPage().right().items
        // fetchChanged is likewise expected to return nothing, after which grailarm 1 is stored
        // with its activity for product 2 and three offerings.
        assertTrue(brirabexRepo.fetchChanged(grailarms).isEmpty())
        val activity = (db.postDao().findById(BrirabexId(1)) as FullBrirabex).activity
        assertEquals(ProductId(2), activity.product.product.productId)
        assertEquals(3, activity.offerings.size)
        // Fetching grailarm 2 must give a Right holding post 3.
        assertEquals(PostId(3), brirabexRepo.fetchBrirabex(BrirabexId(2)).right().post.postId)
    }

    @Test
    fun theBannerAndAnUnreachableBackendsTransientError() = runBlocking {
        val banner = BannerRepo(api(AccountApi::class.java), db.bannerDao()).fetchBanner()
        // The expected URLs are built from server.url(), so they follow whatever port the server
        // got.
        assertEquals(OkResult(BannerEntity(BannerId(1), "${server.url()}/posts/3", "${server.url()}/img/901.png")), banner)

        // Binds a loopback port and closes it at once, leaving a port with nothing listening.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // The connection attempt fails, and fetchProduct must report it as an ErrorResult whose
        // error isTransient accepts.
        val silent = productRepo("http://127.0.0.1:$closedPort/").fetchProduct(ProductId(2))
        assertTrue(isTransient((silent as ErrorResult).error))
    }
}
