/*
 * Retrofit suspend calls for posts: one post by its numeric id, or a page of post items from a
 * caller-given URL.
 */
package api.client

import com.pelsarix.pelsarix.api.dtos.PagedPostItemDto
import com.pelsarix.pelsarix.api.dtos.PostDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface PostApi {
    @GET("apis/v1/posts/{id}")
    suspend fun fetchPost(@Path("id") id: Int): Response<PostDto>

    @GET
    suspend fun fetchPage(@Url url: String): Response<List<PagedPostItemDto>>
}
