/*
 * Reads and writes a ProductFiltersDto as one JSON object with five list fields, passing each list
 * to an element adapter obtained from the given Moshi instance. Reading matches keys against a
 * fixed name table and skips unknown keys. It builds the result only after the closing brace, so
 * every field must be present and non-null.
 */
package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.api.dtos.ProductFiltersDto.CategoryDto
import com.pelsarix.pelsarix.api.dtos.ProductFiltersDto.ColorDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ProductFiltersDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductFiltersDto>() {

    /**
     * The index order here is the contract for the when branches in fromJson, with sizes at 0
     * through models at 4, so adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sizes",
        "colors",
        "brands",
        "top_categories_ordered",
        "models")

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "sizes")

    private val colorDtoListAdapter: JsonAdapter<List<ColorDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ColorDto::class.java), emptySet(), "colors")

    // Shared by brands, top_categories_ordered and models
    private val categoryDtoListAdapter: JsonAdapter<List<CategoryDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDto::class.java), emptySet(), "brands")

    override fun fromJson(reader: JsonReader): ProductFiltersDto {
        // Each field starts as null, meaning not yet seen; a key that appears twice simply
        // overwrites the earlier value.
        var sizes: List<String>? = null
        var colors: List<ColorDto>? = null
        var brands: List<CategoryDto>? = null
        var topCategories: List<CategoryDto>? = null
        var models: List<CategoryDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for any key not in the
            // table.
            when (reader.selectName(options)) {
                // A JSON null for a required list fails at once rather than being stored, so a
                // null value and an absent key raise different errors.
                0 -> sizes = stringListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "sizes", "sizes", reader)
                1 -> colors = colorDtoListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "colors", "colors", reader)
                2 -> brands = categoryDtoListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "brands", "brands", reader)
                3 -> topCategories =
                    categoryDtoListAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "top_categories_ordered", "top_categories_ordered", reader)
                4 -> models = categoryDtoListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "models", "models", reader)
                -1 -> {
                    // Unknown keys and their values, including nested objects, are consumed so
                    // that the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field never seen throws here, after endObject; for example, an object holding only
        // sizes and colors fails on brands, the first missing one in argument order.
        return ProductFiltersDto(
            sizes = sizes ?: throw missingProperty("sizes", "sizes", reader),
            colors = colors ?: throw missingProperty("colors", "colors", reader),
            brands = brands ?: throw missingProperty("brands", "brands", reader),
            top_categories_ordered = topCategories ?: throw missingProperty(
                "top_categories_ordered", "top_categories_ordered", reader),
            models = models ?: throw missingProperty("models", "models", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductFiltersDto?) {
        // A null value is rejected rather than written as JSON null; callers who need that must
        // use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sizes")
        stringListAdapter.toJson(writer, value_.sizes)
        writer.name("colors")
        colorDtoListAdapter.toJson(writer, value_.colors)
        writer.name("brands")
        categoryDtoListAdapter.toJson(writer, value_.brands)
        writer.name("top_categories_ordered")
        categoryDtoListAdapter.toJson(writer, value_.top_categories_ordered)
        writer.name("models")
        categoryDtoListAdapter.toJson(writer, value_.models)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductFiltersDto)"
}
