package com.pelsarix.pelsarix.api.dtos

import java.time.OffsetDateTime
import brimeza.ik.h
import brimeza.ik.m
import brimeza.ik.t
import brimeza.ik.x
import brimeza.kk.c

class ProductArDataDtoJsonAdapter(
    moshi: x
) : h<ProductArDataDto>() {

    /**
     * Name order fixes the indices: available_since is 0 and image_url is 1, matching the branches
     * in fromJson.
     */
    private val options: m.b =
        m.b.a("available_since", "image_url")

    private val availableSinceAdapter: h<OffsetDateTime> = moshi.g<OffsetDateTime>(
        OffsetDateTime::class.java, emptySet(), "available_since"
    )

    private val imageUrlAdapter: h<String> = moshi.g<String>(
        String::class.java, emptySet(), "image_url"
    )

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "ProductArDataDto" + ")"
    }

    override fun fromJson(reader: m): ProductArDataDto {
        var availableSince: OffsetDateTime? = null
        var imageUrl: String? = null
        reader.c()
        while (reader.h()) {
            when (reader.Z(options)) {
                -1 -> {
                    // The -1 branch covers any name not in options, so extra keys do not abort
                    // parsing.
                    reader.p0()
                    reader.u0()
                }

                // An explicit null value fails here, while an absent key fails after the loop.
                0 -> availableSince = availableSinceAdapter.fromJson(reader) ?: throw c.B(
                    "available_since", "available_since", reader
                )

                1 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw c.B(
                    "image_url", "image_url", reader
                )
            }
        }
        reader.f()
        // Fails if either required field never appeared in the object.
        return ProductArDataDto(
            available_since = availableSince ?: throw c.s(
                "available_since", "available_since", reader
            ),
            image_url = imageUrl ?: throw c.s("image_url", "image_url", reader)
        )
    }

    override fun toJson(writer: t, ProductArDataDto: ProductArDataDto?) {
        // Throws on null instead of writing a JSON null.
        if (ProductArDataDto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.e()
        // Writes the keys in a fixed order, available_since then image_url.
        writer.t("available_since")
        availableSinceAdapter.toJson(writer, ProductArDataDto.available_since)
        writer.t("image_url")
        imageUrlAdapter.toJson(writer, ProductArDataDto.image_url)
        writer.l()
    }
}
