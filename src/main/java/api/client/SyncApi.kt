/*
 * One suspend Retrofit GET for the product search filter options.
 */
package api.client

import com.pelsarix.pelsarix.api.dtos.ProductFiltersDto
import retrofit2.Response
import retrofit2.http.GET

interface SyncApi {
    @GET("apis/v1/products/filters")
    suspend fun getFilters(): Response<ProductFiltersDto>
}
