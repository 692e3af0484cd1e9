package api.client

import com.pelsarix.pelsarix.api.dtos.PagedProductItemDto
import com.pelsarix.pelsarix.api.dtos.ProductDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @GET("apis/v1/products/{id}")
    suspend fun fetchProduct(@Path("id") id: Int): Response<ProductDto>

    /** A products page: the URL the caller builds or the Link header's next/prev. */
    @GET
    suspend fun getProducts(@Url url: String): Response<List<PagedProductItemDto>>

    @GET("apis/v1/products")
    suspend fun search(@Query("q") query: String): Response<List<PagedProductItemDto>>
}
