/*
 * Turns a JSON object into an OfferingDto and back, using one child adapter per field type, each
 * looked up once at construction. fromJson collects known keys into locals and notes in a bitmask
 * whether sizes was seen. It then calls either the plain constructor or a cached reflective one
 * that applies the sizes default. An explicit null fails at once for every field except the two
 * prices, while a missing required key fails only after the whole object is read.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class OfferingDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfferingDto>() {
  /**
   * The position in this list is what selectName returns, so the order must match the branches in
   * fromJson; a name not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "in_stock", "retailer", "sizes",
      "price_in_eur", "current_price_in_eur")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "in_stock")

  private val retailerDtoAdapter: JsonAdapter<RetailerDto> = moshi.adapter(RetailerDto::class.java, emptySet(),
      "retailer")

  /**
   * Elements are requested as boxed Double because a parameterized List type cannot hold a
   * primitive.
   */
  private val sizesAdapter: JsonAdapter<List<Double>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "sizes")

  /**
   * Both price fields share this adapter, and the object type lets it return null for a JSON null
   * instead of failing.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "price_in_eur")

  /**
   * Holds the reflective constructor after its first lookup. It is volatile so other threads see
   * it once set; if two threads race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<OfferingDto>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OfferingDto").append(')')
  }

  override fun fromJson(reader: JsonReader): OfferingDto {
    var id: Int? = null
    var url: String? = null
    var inStock: Boolean? = null
    var retailer: RetailerDto? = null
    var sizes: List<Double>? = null
    var priceInEur: Float? = null
    var currentPriceInEur: Float? = null
    // Every bit starts set, meaning each parameter with a default should use it. Only bit 4, for
    // sizes as the fifth parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)      1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)      2 -> inStock = booleanAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("in_stock", "in_stock", reader)      3 -> retailer =
          retailerDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retailer", "retailer",
            reader)      4 -> {
        sizes = sizesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizes", "sizes",
            reader)
        // sizes was read, so clear the default bit of its parameter
        mask0 = mask0 and -17
      }
        5 -> priceInEur = floatAdapter.fromJson(reader)      6 -> currentPriceInEur =
          floatAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Unknown keys are dropped together with their whole value, nested or not, so extra fields
        // do not fail the parse.
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Worked case: with sizes present, -1 and -17 gives -17, so every value came from JSON. With
    // sizes absent, the mask stays -1, and its set bit 4 asks the constructor for the empty-list
    // default.
    return if (mask0 == -17) {
      // All parameters with defaults are set, invoke the constructor directly
      OfferingDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          in_stock = inStock ?: throw Util.missingProperty("in_stock", "in_stock", reader),
          retailer = retailer ?: throw Util.missingProperty("retailer", "retailer", reader),
          sizes = sizes!!,
          price_in_eur = priceInEur,
          current_price_in_eur = currentPriceInEur)
    } else {
      // Reflectively invoke the synthetic defaults constructor (may use DefaultConstructorMarker)
      val localConstructor: Constructor<OfferingDto> = this.constructorRef ?: OfferingDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          RetailerDto::class.java, List::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The constructor is stored only after a successful lookup, so later calls skip the
            // reflection.
            this.constructorRef = it
          }
      // Arguments follow the constructor's parameter order, then the mask and a null marker. sizes
      // may be null here because its set bit makes the constructor ignore it.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          url ?: throw Util.missingProperty("url", "url", reader),
          inStock ?: throw Util.missingProperty("in_stock", "in_stock", reader),
          retailer ?: throw Util.missingProperty("retailer", "retailer", reader), sizes,
          priceInEur, currentPriceInEur, mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OfferingDto?) {
    // A null OfferingDto is rejected; callers that need null output wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("in_stock")
    booleanAdapter.toJson(writer, value_.in_stock)
    writer.name("retailer")
    retailerDtoAdapter.toJson(writer, value_.retailer)
    writer.name("sizes")
    sizesAdapter.toJson(writer, value_.sizes)
    writer.name("price_in_eur")
    floatAdapter.toJson(writer, value_.price_in_eur)
    writer.name("current_price_in_eur")
    floatAdapter.toJson(writer, value_.current_price_in_eur)
    writer.endObject()
  }
}
