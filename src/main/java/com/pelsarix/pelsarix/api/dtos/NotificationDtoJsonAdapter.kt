/*
 * Reads and writes the NotificationDto wrapper, whose only key, brirabex, is decoded by the
 * Grailarm adapter that Moshi supplies when this adapter is built. fromJson walks the outer
 * object, hands the nested object to that adapter, and skips everything else. It requires brirabex
 * to have been seen once endObject returns. toJson emits the single key and passes the nested
 * object back to the same adapter.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brirabex")

  private val brirabexAdapter: JsonAdapter<NotificationDto.Grailarm> =
      moshi.adapter(NotificationDto.Grailarm::class.java, emptySet(), "brirabex")

  override fun toString(): String = "GeneratedJsonAdapter(NotificationDto)"

  override fun fromJson(reader: JsonReader): NotificationDto {
    var _reader = reader
    _reader.beginObject()
    var brirabex: NotificationDto.Grailarm? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null brirabex throws here, while an absent one throws missingProperty after the
        // object closes.
        0 -> brirabex = brirabexAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("brirabex", "brirabex", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // If the key appears more than once, the last value read wins, because each pass through
    // branch 0 overwrites brirabex.
    return NotificationDto(
        brirabex = brirabex ?: throw Util.missingProperty("brirabex", "brirabex", _reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brirabex")
    brirabexAdapter.toJson(writer, value_.brirabex)
    writer.endObject()
  }
}
