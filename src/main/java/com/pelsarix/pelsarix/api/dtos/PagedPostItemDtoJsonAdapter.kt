/*
 * Converts PagedPostItemDto to and from JSON with Moshi, handing each field to an adapter Moshi
 * supplies for its type. fromJson reads keys in any order into nullable locals. It rejects an
 * explicit null at once, but a missing key only after the object closes. toJson writes all five
 * keys in a fixed order. The options table and the field adapters are built once per instance and
 * reused on every call.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class PagedPostItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagedPostItemDto>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for id through
     * 4 for updated_at, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "published_at",
            "created_at", "updated_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * One OffsetDateTime adapter serves all three timestamp fields, so published_at, created_at
     * and updated_at are always read and written the same way.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "published_at")

    public override fun fromJson(reader: JsonReader): PagedPostItemDto {
        // Locals start as null so that a key which never appears can be detected after the loop; a
        // repeated key simply overwrites the earlier value.
        var id: Int? = null
        var title: String? = null
        var publishedAt: OffsetDateTime? = null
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
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }

                2 -> {
                    publishedAt = offsetDateTimeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("published_at", "published_at", reader)
                }

                3 -> {
                    createdAt = offsetDateTimeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("created_at", "created_at", reader)
                }

                4 -> {
                    updatedAt = offsetDateTimeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("updated_at", "updated_at", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in argument order, so {"id":1,"title":"a"} fails on
        // published_at first, although created_at and updated_at are absent too.
        return PagedPostItemDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            published_at = publishedAt ?: throw Util.missingProperty("published_at", "published_at",
                    reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            updated_at = updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PagedPostItemDto?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null; callers that need nulls
            // must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("published_at")
        offsetDateTimeAdapter.toJson(writer, value_.published_at)
        writer.name("created_at")
        offsetDateTimeAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        offsetDateTimeAdapter.toJson(writer, value_.updated_at)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PagedPostItemDto").append(')') }
}
