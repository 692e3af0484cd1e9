/*
 * Converts the nested object that carries a brirabex id and kind to and from Grailarm. fromJson
 * reads the two keys in any order and passes each one to an Int or String adapter taken from Moshi
 * when this adapter is built. It skips unknown keys together with their values, and builds the
 * object only once both keys were seen. toJson writes id, then kind.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationDto_GrailarmJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationDto.Grailarm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "kind")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kind")

  override fun toString(): String = "GeneratedJsonAdapter(NotificationDto.Grailarm)"

  override fun fromJson(reader: JsonReader): NotificationDto.Grailarm {
    var _reader = reader
    _reader.beginObject()
    var id: Int? = null
    var kind: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null for either required key throws unexpectedNull at once, while a key that
        // never appears throws missingProperty after endObject instead.
        0 -> id = intAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("id", "id", _reader)
        1 -> kind = stringAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("kind", "kind", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return NotificationDto.Grailarm(
        id = id ?: throw Util.missingProperty("id", "id", _reader),
        kind = kind ?: throw Util.missingProperty("kind", "kind", _reader)
      )
  }

  /**
   * The output always holds exactly id and kind, so any other keys skipped on input are lost after
   * a round trip.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationDto.Grailarm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.endObject()
  }
}
