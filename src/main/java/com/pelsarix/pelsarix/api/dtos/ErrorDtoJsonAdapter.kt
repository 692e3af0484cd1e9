/*
 * Converts a JSON object with one required string key, error, to and from ErrorDto. fromJson skips
 * every other key with its value. It throws if error is JSON null while reading, or if error never
 * appeared by the time the object closes. toJson writes only that key and refuses a null value.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorDto>() {
  /**
   * selectName returns 0 for error and -1 for any other name, which routes that key to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val nonNullStringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(ErrorDto)"

  override fun fromJson(reader: JsonReader): ErrorDto {
    var _reader = reader
    _reader.beginObject()
    var error: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> error = nonNullStringAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("error", "error", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ErrorDto(
        error = error ?: throw Util.missingProperty("error", "error", _reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nonNullStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
