/*
 * Parses and writes one CategoryDto JSON object, in which id and full_name are required and
 * non-null, while image_url and icon_url may be absent or null. Keys are matched through a name
 * table, unknown ones are skipped, and required fields are checked only after the object closes.
 */
package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.api.dtos.ProductFiltersDto.CategoryDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ProductFiltersDto_CategoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "full_name",
        "image_url",
        "icon_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "full_name")

    /**
     * Uses the same String type as stringAdapter but is declared nullable, so its result is stored
     * without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "image_url")

    override fun fromJson(reader: JsonReader): CategoryDto {
        // A boxed Int starts as null so that a missing id can be told apart from a real 0.
        var id: Int? = null
        var fullName: String? = null
        var imageUrl: String? = null
        var iconUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader)
                1 -> fullName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "full_name", "full_name", reader)
                // There is no null check here: an explicit JSON null and an absent key both leave
                // the URL null.
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> iconUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":3,"image_url":null} throws for the missing full_name, while
        // {"id":3,"full_name":"x"} yields null for both URLs.
        return CategoryDto(
            id = id ?: throw missingProperty("id", "id", reader),
            full_name = fullName ?: throw missingProperty("full_name", "full_name", reader),
            image_url = imageUrl,
            icon_url = iconUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("full_name")
        stringAdapter.toJson(writer, value_.full_name)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.image_url)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.icon_url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductFiltersDto.CategoryDto)"
}
