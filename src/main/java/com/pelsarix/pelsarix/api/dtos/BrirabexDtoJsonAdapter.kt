/*
 * Converts a brirabex JSON object to and from BrirabexDto with Moshi. fromJson reads keys in any
 * order into local nullable holders, passing each value to a per-type adapter that Moshi supplies
 * when the adapter is built. It then checks the required fields and constructs the object. A
 * bitmask records which defaulted properties appeared, and that choice decides between the plain
 * constructor and a reflectively found defaults constructor cached in constructorRef. toJson
 * writes all ten keys in declaration order.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class BrirabexDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrirabexDto>() {
  /**
   * The index of each name here is what selectName returns in fromJson, so this order must match
   * the when branches 0 through 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body_text",
      "image_url", "kind", "created_at", "updated_at", "sent_at", "post", "activity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by title and kind; fromJson rejects a JSON null read through it for either key.
   */
  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Shared by body_text and image_url, which may be absent or null; both cases leave the local
   * value null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "body_text")

  /**
   * Shared by created_at, updated_at and sent_at, all of them required.
   */
  private val nonNullOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "created_at")

  private val nullablePostDtoAdapter: JsonAdapter<PostDto?> = moshi.adapter(PostDto::class.java,
      emptySet(), "post")

  private val nullableActivityDtoAdapter: JsonAdapter<ActivityDto?> =
      moshi.adapter(ActivityDto::class.java, emptySet(), "activity")

  /**
   * Filled on the first decode that lacks post or activity, so later decodes skip the reflective
   * lookup; volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<BrirabexDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BrirabexDto)"

  override fun fromJson(reader: JsonReader): BrirabexDto {
    var _reader = reader
    _reader.beginObject()
    var id: Int? = null
    var title: String? = null
    var bodyText: String? = null
    var imageUrl: String? = null
    var kind: String? = null
    var createdAt: OffsetDateTime? = null
    var updatedAt: OffsetDateTime? = null
    var sentAt: OffsetDateTime? = null
    var post: PostDto? = null
    var activity: ActivityDto? = null
    // Starts with every bit set; bits 8 and 9 stand for the post and activity parameters and are
    // cleared when those keys are read, so a still-set bit means use the default.
    var mask: Int = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null for a required key throws here at once, while an absent key throws
        // missingProperty only after the object closes.
        0 -> id = intAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("id", "id", _reader)
        1 -> title = nonNullStringAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("title", "title", _reader)
        2 -> bodyText = nullableStringAdapter.fromJson(_reader)
        3 -> imageUrl = nullableStringAdapter.fromJson(_reader)
        4 -> kind = nonNullStringAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("kind", "kind", _reader)
        5 -> createdAt = nonNullOffsetDateTimeAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("created_at", "created_at", _reader)
        6 -> updatedAt = nonNullOffsetDateTimeAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("updated_at", "updated_at", _reader)
        7 -> sentAt = nonNullOffsetDateTimeAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("sent_at", "sent_at", _reader)
        // The bit is cleared even when post is JSON null, so an explicit null goes to the
        // constructor as a supplied value.
        8 -> {
          post = nullablePostDtoAdapter.fromJson(_reader)
          // $mask and 0x100 inv
          mask = mask and -257
        }
        9 -> {
          activity = nullableActivityDtoAdapter.fromJson(_reader)
          // $mask and 0x200 inv
          mask = mask and -513
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Both keys present gives -1 and -257 and -513 = 0xfffffcff, so the plain constructor runs;
    // with only post present the mask is 0xfffffeff, bit 9 is still set, and the else branch lets
    // activity take its default.
    if (mask == 0xfffffcff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BrirabexDto(
          id = id ?: throw Util.missingProperty("id", "id", _reader),
          title = title ?: throw Util.missingProperty("title", "title", _reader),
          body_text = bodyText,
          image_url = imageUrl,
          kind = kind ?: throw Util.missingProperty("kind", "kind", _reader),
          created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", _reader),
          updated_at = updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", _reader),
          sent_at = sentAt ?: throw Util.missingProperty("sent_at", "sent_at", _reader),
          post = post,
          activity = activity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BrirabexDto> = this.constructorRef ?:
          BrirabexDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          OffsetDateTime::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
          PostDto::class.java, ActivityDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the parameter types passed to getDeclaredConstructor; the
      // mask goes next to last and the marker slot gets null.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", _reader),
          title ?: throw Util.missingProperty("title", "title", _reader),
          bodyText,
          imageUrl,
          kind ?: throw Util.missingProperty("kind", "kind", _reader),
          createdAt ?: throw Util.missingProperty("created_at", "created_at", _reader),
          updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", _reader),
          sentAt ?: throw Util.missingProperty("sent_at", "sent_at", _reader),
          post,
          activity,
          mask,
          null
      )
    }
  }

  /**
   * Writes every key, including the nullable ones, in the same order as options; a null value_ is
   * refused, so nullable values need the adapter wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: BrirabexDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    nonNullStringAdapter.toJson(writer, value_.title)
    writer.name("body_text")
    nullableStringAdapter.toJson(writer, value_.body_text)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.image_url)
    writer.name("kind")
    nonNullStringAdapter.toJson(writer, value_.kind)
    writer.name("created_at")
    nonNullOffsetDateTimeAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    nonNullOffsetDateTimeAdapter.toJson(writer, value_.updated_at)
    writer.name("sent_at")
    nonNullOffsetDateTimeAdapter.toJson(writer, value_.sent_at)
    writer.name("post")
    nullablePostDtoAdapter.toJson(writer, value_.post)
    writer.name("activity")
    nullableActivityDtoAdapter.toJson(writer, value_.activity)
    writer.endObject()
  }
}
