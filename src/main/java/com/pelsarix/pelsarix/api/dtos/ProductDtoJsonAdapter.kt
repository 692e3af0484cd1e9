/*
 * Converts ProductDto to and from a JSON object with Moshi. fromJson reads keys in any order,
 * matches each against options by index and decodes it with the field adapters. It then checks the
 * required fields and builds the object either directly or through a defaults constructor that is
 * found by reflection and cached. Which way it builds depends on mask0, which records whether
 * offerings, the only defaulted parameter, was seen. toJson writes all fourteen keys in a fixed
 * order with the same field adapters.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantExplicitType", "ClassName")
class ProductDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDto>() {
  /**
   * selectName returns the position of a matched name in this list, so this order must match the
   * when branches in fromJson, from 0 for id up to 13 for updated_at.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price_in_eur",
      "images", "sku", "offerings", "color", "primary_color", "permalink", "rank", "gid",
      "release_at", "created_at", "updated_at")

  /**
   * The field adapters are fetched once from the Moshi instance passed in, and some are shared,
   * such as stringAdapter for name, sku and gid.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val priceAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "price_in_eur")

  private val imagesAdapter: JsonAdapter<List<ProductImageDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductImageDto::class.java), emptySet(), "images")

  private val offeringsAdapter: JsonAdapter<List<OfferingDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfferingDto::class.java), emptySet(), "offerings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")

  private val rankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rank")

  /**
   * Both OffsetDateTime adapters need the given Moshi to supply an adapter for that type;
   * releaseAtAdapter's result is kept even when null, while every caller of dateTimeAdapter
   * rejects null.
   */
  private val releaseAtAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "release_at")

  private val dateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "created_at")

  @Volatile
  private var cachedConstructor: Constructor<ProductDto>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ProductDto").append(')') }

  override fun fromJson(reader: JsonReader): ProductDto {
    var id: Int? = null
    var name: String? = null
    var price_in_eur: Float? = null
    var images: List<ProductImageDto>? = null
    var sku: String? = null
    var offerings: List<OfferingDto>? = null
    var color: String? = null
    var primary_color: String? = null
    var permalink: String? = null
    var rank: Int? = null
    var gid: String? = null
    var release_at: OffsetDateTime? = null
    var created_at: OffsetDateTime? = null
    var updated_at: OffsetDateTime? = null
    // A bit set to 1 marks a defaulted parameter as absent; -1 starts with all 32 bits set, and
    // only bit 5 (offerings, parameter index 5) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input is decoded again, and its later value replaces the earlier
      // one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field throws here at once, while a missing key is caught
          // only after the object ends.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          // Nullable fields take a JSON null as it is, and an absent key also leaves them null.
          price_in_eur = priceAdapter.fromJson(reader)
        }
        3 -> {
          images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images",
              reader)
        }
        4 -> {
          sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        }
        // Clearing bit 5 with 0xffffffdf marks offerings as present even when its value is JSON
        // null, so an explicit null bypasses the default.
        5 -> {
          offerings = offeringsAdapter.fromJson(reader)
          // Mark the defaulted parameter as present.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          color = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          primary_color = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          permalink = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          rank = rankAdapter.fromJson(reader)
        }
        10 -> {
          gid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gid", "gid", reader)
        }
        11 -> {
          release_at = releaseAtAdapter.fromJson(reader)
        }
        12 -> {
          created_at = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
              "created_at", reader)
        }
        13 -> {
          updated_at = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at",
              "updated_at", reader)
        }
      }
    }
    reader.endObject()
    // Example: with offerings present, -1 and 0xffffffdf gives 0xffffffdf and this direct path
    // runs; with offerings absent, mask0 stays -1 and the reflective path fills offerings with its
    // default.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          price_in_eur = price_in_eur,
          images = images ?: throw Util.missingProperty("images", "images", reader),
          sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
          offerings = offerings,
          color = color,
          primary_color = primary_color,
          permalink = permalink,
          rank = rank,
          gid = gid ?: throw Util.missingProperty("gid", "gid", reader),
          release_at = release_at,
          created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
              reader),
          updated_at = updated_at ?: throw Util.missingProperty("updated_at", "updated_at",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ProductDto> = this.cachedConstructor ?:
          ProductDto::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          Float::class.javaObjectType, List::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java,
          OffsetDateTime::class.java, OffsetDateTime::class.java,
          OffsetDateTime::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // mask0 tells the defaults constructor which parameters to replace with their defaults, and
      // the trailing null fills the marker parameter; required fields are still checked here, so a
      // missing one throws before construction.
      val localInstance = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          price_in_eur,
          images ?: throw Util.missingProperty("images", "images", reader),
          sku ?: throw Util.missingProperty("sku", "sku", reader),
          offerings,
          color,
          primary_color,
          permalink,
          rank,
          gid ?: throw Util.missingProperty("gid", "gid", reader),
          release_at,
          created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
          updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader),
          mask0,
          null)
      return localInstance
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductDto?) {
    // A null ProductDto is rejected here; wrapping this adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null nullable fields are handed to their adapters rather than skipped, so whether their keys
    // appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price_in_eur")
    priceAdapter.toJson(writer, value_.price_in_eur)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("offerings")
    offeringsAdapter.toJson(writer, value_.offerings)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("primary_color")
    nullableStringAdapter.toJson(writer, value_.primary_color)
    writer.name("permalink")
    nullableStringAdapter.toJson(writer, value_.permalink)
    writer.name("rank")
    rankAdapter.toJson(writer, value_.rank)
    writer.name("gid")
    stringAdapter.toJson(writer, value_.gid)
    writer.name("release_at")
    releaseAtAdapter.toJson(writer, value_.release_at)
    writer.name("created_at")
    dateTimeAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    dateTimeAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
