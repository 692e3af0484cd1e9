package api.client

import com.pelsarix.pelsarix.api.dtos.BannerDto
import retrofit2.Response
import retrofit2.http.GET

/** The banner; the body is null when none is active. */
interface AccountApi {
    @GET("apis/v1/banner")
    suspend fun getBanner(): Response<BannerDto?>
}
