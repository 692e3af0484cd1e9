/*
 * Maps the DTO to domain data, converting the offset timestamp to an Instant.
 */
package com.pelsarix.pelsarix.api.dtos

import brimeza.domain.ProductArData

fun ProductArDataDto.toProductArData(): ProductArData =
    ProductArData(
        image_url,
        available_since.toInstant()
    )
