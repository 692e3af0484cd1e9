/*
 * Parses and writes one ColorDto JSON object whose three string fields, color, name and color_hex,
 * are all required and non-null. One string adapter serves every field, unknown keys are skipped,
 * and missing fields are reported only after the closing brace.
 */
package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.api.dtos.ProductFiltersDto.ColorDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ProductFiltersDto_ColorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ColorDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "color",
        "name",
        "color_hex")

    /**
     * Looked up once under the name of the first field, yet reused for name and color_hex when
     * both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): ColorDto {
        var color: String? = null
        var name: String? = null
        var colorHex: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in any of the three fields throws here, because none of them is
                // nullable in ColorDto.
                0 -> color = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "color", "color", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "name", reader)
                2 -> colorHex = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "color_hex", "color_hex", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in constructor order, so an object that lacks both name and color_hex
        // reports name.
        return ColorDto(
            color = color ?: throw missingProperty("color", "color", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            color_hex = colorHex ?: throw missingProperty("color_hex", "color_hex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ColorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, whatever order they had in the
        // object that was read.
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("color_hex")
        stringAdapter.toJson(writer, value_.color_hex)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductFiltersDto.ColorDto)"
}
