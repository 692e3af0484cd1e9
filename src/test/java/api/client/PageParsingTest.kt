/*
 * Unit tests for turning paged API responses into pages. page parses a JSON array with the app's
 * Moshi and wraps it in a Retrofit success Response with an optional Link header. toPage is then
 * expected to give the items plus next and prev keys taken from that header. The last test checks
 * how ErrorMapper turns error responses into Left values and which exceptions it counts as
 * transient.
 */
package api.client

import arrow.core.Either
import com.pelsarix.pelsarix.api.dtos.ErrorDto
import com.pelsarix.pelsarix.api.dtos.PagedBrirabexItemDto
import com.pelsarix.pelsarix.api.dtos.PagedPostItemDto
import com.pelsarix.pelsarix.api.dtos.PagedProductItemDto
import com.pelsarix.pelsarix.api.dtos.toPage
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import ipc.http.HttpException
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.time.Instant

class PageParsingTest {
    /**
     * Parsing uses the same Moshi adapters as the app's client.
     */
    private val moshi = HttpClientFactory.create()
    private val next = "http://127.0.0.1:8089/apis/v1/x?page=3"
    /**
     * Carries both a prev and a next relation, so each test can check that every key is taken from
     * its own rel.
     */
    private val link = "<http://127.0.0.1:8089/apis/v1/x?page=1>; rel=\"prev\", <$next>; rel=\"next\""
    /**
     * updated_at carries a +01:00 offset so the tests can check that it becomes the matching UTC
     * instant.
     */
    private val times = "\"created_at\":\"2026-12-01T10:00:00Z\",\"updated_at\":\"2026-12-02T10:00:00+01:00\""

    /**
     * reified T lets the list adapter be built for the element type at run time. A null link gives
     * a response with no headers at all.
     */
    private inline fun <reified T> page(json: String, link: String?): Response<List<T>> {
        val body = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java)).fromJson(json)
        return Response.success(body, if (link == null) headersOf() else headersOf("Link", link))
    }

    /**
     * A Left result fails the test with ClassCastException here.
     */
    private fun <T> Either<Throwable, T>.right(): T = (this as Either.Right).value

    @Test
    fun productPageGivesItemsAndTheNextPage() {
        val json = "[{\"id\":7,\"name\":\"Runner\",\"release_at\":\"2026-12-24T09:00:00Z\",$times},{\"id\":8,\"name\":\"Court\",\"release_at\":null,$times}]"
        val result = page<PagedProductItemDto>(json, link).toPage().right()
        assertEquals(listOf(7, 8), result.items.map { it.id.getId() })
        assertEquals(Instant.parse("2026-12-24T09:00:00Z"), result.items[0].releaseAt)
        assertNull(result.items[1].releaseAt)
        // 10:00 at +01:00 is 09:00 UTC, so the offset was applied.
        assertEquals(Instant.parse("2026-12-02T09:00:00Z"), result.items[0].updatedAt)
        assertEquals(next, result.nextKey)
        assertEquals("http://127.0.0.1:8089/apis/v1/x?page=1", result.prevKey)
    }

    @Test
    fun postAndGrailarmPagesGiveItemsAndTheLastPageHasNoNext() {
        val posts = page<PagedPostItemDto>("[{\"id\":3,\"title\":\"Drop\",\"published_at\":\"2026-12-03T08:00:00Z\",$times}]", link).toPage().right()
        assertEquals("Drop", posts.items.single().title)
        assertEquals(next, posts.nextKey)
        // Only a prev relation is present, so nextKey must be null, as on a last page.
        val grailarms = page<PagedBrirabexItemDto>("[{\"id\":5,\"title\":null,\"sent_at\":\"2026-12-04T08:00:00Z\",\"kind\":\"web_view\",$times}]", "<$next>; rel=\"prev\"").toPage().right()
        assertEquals(5, grailarms.items.single().id.getId())
        assertNull(grailarms.nextKey)
        assertEquals(next, grailarms.prevKey)
    }

    @Test(expected = JsonDataException::class)
    fun aPageItemWithoutItsRequiredFieldsIsRejected() {
        // name is missing, so Moshi throws while parsing, before toPage is reached.
        page<PagedProductItemDto>("[{\"id\":7,\"release_at\":null,$times}]", null)
    }

    @Test
    fun errorResponsesMapToTheirError() {
        val json = "application/json".toMediaType()
        // A readable JSON error body gives a Left whose message is the body's error field.
        val withMessage = ErrorMapper.toErrorResult(Either.Right(Response.error<ErrorDto>(404, "{\"error\":\"no such product\"}".toResponseBody(json))))
        assertEquals("no such product", (withMessage as Either.Left).value.message)
        // A body that is not JSON still maps to a Left, holding an HttpException.
        val unreadable = ErrorMapper.toErrorResult(Either.Right(Response.error<ErrorDto>(500, "<html>".toResponseBody(json))))
        assertTrue((unreadable as Either.Left).value is HttpException)
        // A socket timeout counts as transient; an IllegalStateException does not.
        assertTrue(ErrorMapper.isTransient(java.net.SocketTimeoutException()))
        assertTrue(!ErrorMapper.isTransient(IllegalStateException()))
    }
}
