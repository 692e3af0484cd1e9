/*
 * Converts BannerDto to and from a three-key JSON object with Moshi. fromJson matches each key
 * against options and reads it with the Int or the String delegate. It fails at once on an
 * explicit null, and on an absent key only after the object ends. toJson writes id, href and
 * image_url in that order.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerDto>() {

    /**
     * selectName returns 0, 1 or 2 following this order, and fromJson depends on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "href", "image_url")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by href and image_url, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "href")

    override fun fromJson(reader: JsonReader): BannerDto {
        reader.beginObject()

        var id: Int? = null
        var href: String? = null
        var image_url: String? = null
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped together with their values, so extra fields in the
            // input are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    href = stringAdapter.fromJson(reader)
                    if (href == null) {
                        throw Util.unexpectedNull("href", "href", reader)
                    }
                }
                2 -> {
                    image_url = stringAdapter.fromJson(reader)
                    if (image_url == null) {
                        throw Util.unexpectedNull("image_url", "image_url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so a null here means the key was absent. For example, a
        // banner with no image_url fails with a missing-property error.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (href == null) {
            throw Util.missingProperty("href", "href", reader)
        }
        if (image_url == null) {
            throw Util.missingProperty("image_url", "image_url", reader)
        }

        return BannerDto(id, href, image_url)
    }

    override fun toJson(writer: JsonWriter, value_: BannerDto?) {
        // Null input throws instead of writing JSON null; wrap this adapter with nullSafe() to get
        // null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.image_url)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of the returned text.
        return buildString(31) { append("GeneratedJsonAdapter(BannerDto)") }
    }
}
