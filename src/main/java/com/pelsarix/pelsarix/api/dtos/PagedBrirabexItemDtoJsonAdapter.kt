/*
 * Reads and writes a PagedBrirabexItemDto as a JSON object, using child adapters fetched once at
 * construction. fromJson collects each known key into a local and skips unknown ones. Once the
 * object closes, it throws for any missing field except title. No property has a default, so the
 * constructor is called directly, with no mask or reflection.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

@Suppress("unused")
class PagedBrirabexItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PagedBrirabexItemDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "title", "sent_at", "kind", "created_at", "updated_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This adapter is used only for title, so a JSON null is accepted and stored as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * One adapter serves sent_at, created_at and updated_at. The Moshi instance must be able to
   * supply an OffsetDateTime adapter when this class is built.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "sent_at")

  /**
   * This is the same String lookup as for title but typed non-null, so kind goes through the null
   * check below.
   */
  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kind")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PagedBrirabexItemDto").append(')')
  }

  override fun fromJson(reader: JsonReader): PagedBrirabexItemDto {
    var id: Int? = null
    var title: String? = null
    var sentAt: OffsetDateTime? = null
    var kind: String? = null
    var createdAt: OffsetDateTime? = null
    var updatedAt: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike title, an explicit null for id, sent_at, kind or either date throws
        // unexpectedNull at once.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)      1 -> title = stringAdapter.fromJson(reader)      2 ->
          sentAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sent_at",
            "sent_at", reader)      3 -> kind = nonNullStringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("kind", "kind", reader)      4 -> createdAt =
          offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)      5 -> updatedAt =
          offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at",
            "updated_at", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Each missing required key throws missingProperty naming that field, while an absent title
    // stays null.
    return PagedBrirabexItemDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        sent_at = sentAt ?: throw Util.missingProperty("sent_at", "sent_at", reader),
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
        updated_at = updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PagedBrirabexItemDto?) {
    // A null value is rejected; wrap this adapter with nullSafe() to emit a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sent_at")
    offsetDateTimeAdapter.toJson(writer, value_.sent_at)
    writer.name("kind")
    nonNullStringAdapter.toJson(writer, value_.kind)
    writer.name("created_at")
    offsetDateTimeAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    offsetDateTimeAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
