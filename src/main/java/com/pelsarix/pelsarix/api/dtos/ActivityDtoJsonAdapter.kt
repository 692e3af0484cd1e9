/*
 * Converts ActivityDto to and from a JSON object with snake_case keys using Moshi. Each delegate
 * adapter is looked up once, when the adapter is built. fromJson matches each key to an index in
 * options and reads the value with the matching delegate. It keeps each field in a nullable local,
 * so it can tell a JSON null from an absent key. toJson writes the six fields in a fixed order.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ActivityDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityDto>() {

    /**
     * Order matters: selectName returns a position in this list, so the indices 0 to 5 in fromJson
     * must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "product",
        "offerings",
        "happened_at",
        "created_at",
        "updated_at")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val productAdapter: JsonAdapter<ProductDto> = moshi.adapter(ProductDto::class.java, emptySet(), "product")

    private val offeringsAdapter: JsonAdapter<List<OfferingDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, OfferingDto::class.java), emptySet(), "offerings")

    /**
     * One adapter serves happened_at, created_at and updated_at, since all three are
     * OffsetDateTime.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "happened_at")

    /**
     * Keys may arrive in any order; if a key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): ActivityDto {
        reader.beginObject()
        var id: Int? = null
        var product: ProductDto? = null
        var offerings: List<OfferingDto>? = null
        var happenedAt: OffsetDateTime? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        while (reader.hasNext()) {
            // -1 means a key that is not in options, such as an extra "note" field. Its name and
            // value are both skipped, so the reader lands on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit null, as in "id": null, fails here at once, before the rest of
                    // the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    product = productAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                2 -> {
                    offerings = offeringsAdapter.fromJson(reader)
                    if (offerings == null) {
                        throw Util.unexpectedNull("offerings", "offerings", reader)
                    }
                }
                3 -> {
                    happenedAt = offsetDateTimeAdapter.fromJson(reader)
                    if (happenedAt == null) {
                        throw Util.unexpectedNull("happened_at", "happened_at", reader)
                    }
                }
                4 -> {
                    createdAt = offsetDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("created_at", "created_at", reader)
                    }
                }
                5 -> {
                    updatedAt = offsetDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updated_at", "updated_at", reader)
                    }
                }
            }
        }
        // Missing keys are found only after the whole object is consumed. A local that is still
        // null here means its key never appeared, because a present null would already have
        // thrown.
        reader.endObject()


        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        }
        if (offerings == null) {
            throw Util.missingProperty("offerings", "offerings", reader)
        }

        if (happenedAt == null) {
            throw Util.missingProperty("happened_at", "happened_at", reader)
        }

        if (createdAt == null) {
            throw Util.missingProperty("created_at", "created_at", reader)
        }

        if (updatedAt == null) {
            throw Util.missingProperty("updated_at", "updated_at", reader)
        }

        return ActivityDto(id,
            product,
            offerings,
            happenedAt,
            createdAt,
            updatedAt)
    }

    /**
     * A null value is rejected rather than written as JSON null; callers who need null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ActivityDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("offerings")
        offeringsAdapter.toJson(writer, value_.offerings)
        writer.name("happened_at")
        offsetDateTimeAdapter.toJson(writer, value_.happened_at)

        writer.name("created_at")
        offsetDateTimeAdapter.toJson(writer, value_.created_at)

        writer.name("updated_at")
        offsetDateTimeAdapter.toJson(writer, value_.updated_at)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 is the exact length of the returned text.
        return buildString(33) { append("GeneratedJsonAdapter(ActivityDto)") }
    }
}
