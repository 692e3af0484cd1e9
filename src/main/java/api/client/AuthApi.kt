/*
 * Retrofit interface with two suspend GETs: a page of grailarm items from a caller-built URL, or
 * one grailarm by its numeric id.
 */
package api.client

import com.pelsarix.pelsarix.api.dtos.BrirabexDto
import com.pelsarix.pelsarix.api.dtos.PagedBrirabexItemDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/** The grailarms (push messages). */
interface AuthApi {
    @GET
    suspend fun getGrailarms(@Url url: String): Response<List<PagedBrirabexItemDto>>

    @GET("apis/v1/grailarms/{id}")
    suspend fun fetchBrirabex(@Path("id") id: Int): Response<BrirabexDto>
}
