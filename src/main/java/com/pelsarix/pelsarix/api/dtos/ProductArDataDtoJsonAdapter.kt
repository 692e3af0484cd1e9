/*
 * Reads and writes ProductArDataDto as a JSON object with the keys available_since and image_url.
 * Each field goes through an adapter obtained from the given Moshi instance. fromJson matches keys
 * against a prebuilt options table, skips unknown keys, and requires both fields to be present and
 * non-null.
 */
package com.pelsarix.pelsarix.api.dtos

import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductArDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductArDataDto>() {

    /**
     * The key order here fixes the indices that selectName returns: 0 for available_since and 1
     * for image_url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("available_since", "image_url")

    private val availableSinceAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter<OffsetDateTime>(
        OffsetDateTime::class.java, emptySet(), "available_since"
    )

    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "image_url"
    )

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "ProductArDataDto" + ")"
    }

    override fun fromJson(reader: JsonReader): ProductArDataDto {
        var availableSince: OffsetDateTime? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with unexpectedNull, which is distinct from the
                // missing-key error raised after the loop.
                0 -> availableSince = availableSinceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "available_since", "available_since", reader
                )

                1 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image_url", "image_url", reader
                )
            }
        }
        reader.endObject()
        // Missing keys are caught only after the whole object is read. A duplicate key keeps its
        // last value.
        return ProductArDataDto(
            available_since = availableSince ?: throw Util.missingProperty(
                "available_since", "available_since", reader
            ),
            image_url = imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, ProductArDataDto: ProductArDataDto?) {
        // A null value is rejected rather than written as JSON null.
        if (ProductArDataDto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("available_since")
        availableSinceAdapter.toJson(writer, ProductArDataDto.available_since)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, ProductArDataDto.image_url)
        writer.endObject()
    }
}
