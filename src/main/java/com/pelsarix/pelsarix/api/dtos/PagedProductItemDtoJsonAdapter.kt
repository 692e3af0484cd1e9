/*
 * Converts PagedProductItemDto to and from JSON with Moshi. fromJson collects each known key into
 * a nullable local and builds the DTO after the object closes. It throws for a missing or
 * explicitly null id, name, created_at or updated_at, while release_at may be absent. toJson
 * always writes all five names in a fixed order.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class PagedProductItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagedProductItemDto>() {
    /**
     * selectName maps these keys to 0 through 4 in this order, matching the when branches below;
     * any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "release_at",
            "created_at", "updated_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Declared nullable so that its result can be stored into release_at as it is; the other
     * fields check for null instead.
     */
    private val releaseAtAdapter: JsonAdapter<OffsetDateTime?> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "release_at")

    /**
     * This adapter decodes both created_at and updated_at and also writes both in toJson.
     */
    private val createdAtAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "created_at")

    public override fun fromJson(reader: JsonReader): PagedProductItemDto {
        var id: Int? = null
        var name: String? = null
        var releaseAt: OffsetDateTime? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }

                2 -> {
                    // Whatever the adapter returns, null included, is kept without a check. If the
                    // key never appears, releaseAt stays null and the DTO is still built.
                    releaseAt = releaseAtAdapter.fromJson(reader)
                }

                3 -> {
                    createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                            "created_at", reader)
                }

                4 -> {
                    updatedAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at",
                            "updated_at", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only id, name, created_at and updated_at succeeds with release_at
        // null, but leaving out name throws missingProperty for name.
        return PagedProductItemDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            release_at = releaseAt,
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            updated_at = updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PagedProductItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("release_at")
        releaseAtAdapter.toJson(writer, value_.release_at)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        createdAtAdapter.toJson(writer, value_.updated_at)
        writer.endObject()
    }

    /**
     * 41 is the exact result length: 21 characters of prefix, 19 for the class name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PagedProductItemDto").append(')') }
}
