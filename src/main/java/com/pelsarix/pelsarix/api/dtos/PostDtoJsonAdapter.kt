/*
 * Converts PostDto to and from a JSON object through Moshi, passing each field's value to an
 * adapter taken from the Moshi instance at construction. fromJson matches key names against a
 * fixed options table and collects values into local variables. It then checks the required fields
 * and builds the object, either through the normal constructor or, when a defaulted key was
 * absent, through the synthetic defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all eleven keys in declaration order. The options order, the when
 * branch numbers, the mask bits and the reflected parameter list all follow PostDto's property
 * order and must change together.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class PostDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostDto>() {
    /**
     * selectName returns the index of a matched name in this list, so this order fixes the branch
     * numbers in fromJson; reordering one without the other would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "content_html",
            "permalink",
            "published_at",
            "created_at",
            "updated_at",
            "rank",
            "image_url",
            "applink",
            "gid",
        )

    /**
     * Built for the primitive int type, unlike nullableIntAdapter, which uses the boxed type so
     * that rank can be null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by all four non-null String fields (title, image_url, applink and gid), not just
     * title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by content_html and permalink, which may both be null in the JSON and in PostDto.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content_html")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "published_at")

    /**
     * Boxed Integer type, so rank, the only nullable Int, can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    /**
     * Filled on the first decode that needs the defaults constructor and reused afterwards, so the
     * reflective lookup normally runs once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<PostDto>? = null

    override fun fromJson(reader: JsonReader): PostDto {
        var id: Int? = null
        var title: String? = null
        var contentHtml: String? = null
        var permalink: String? = null
        var publishedAt: OffsetDateTime? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var rank: Int? = null
        var imageUrl: String? = null
        var applink: String? = null
        var gid: String? = null
        // Starts with every bit set. Bit 2 stands for content_html and bit 3 for permalink,
        // matching their parameter positions, and a set bit tells the defaults constructor to use
        // that parameter's default. Reading a key clears its bit, even when the value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra keys in
                    // the object do not make decoding fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws at once, while an absent key is caught only after
                    // the object ends. A repeated key overwrites the earlier value.
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                }

                2 -> {
                    contentHtml = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2: 0xffffffff and 0xfffffffb gives 0xfffffffb, marking
                    // content_html as given so its default is not used.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    permalink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    publishedAt =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "published_at",
                                "published_at",
                                reader,
                            )
                }

                5 -> {
                    createdAt =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "created_at",
                                "created_at",
                                reader,
                            )
                }

                6 -> {
                    updatedAt =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "updated_at",
                                "updated_at",
                                reader,
                            )
                }

                7 -> {
                    // Rank has no mask bit and no missing check, so an absent rank key leaves
                    // null, the same result as an explicit null.
                    rank = nullableIntAdapter.fromJson(reader)
                }

                8 -> {
                    imageUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "image_url",
                            "image_url",
                            reader,
                        )
                }

                9 -> {
                    applink =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "applink",
                            "applink",
                            reader,
                        )
                }

                10 -> {
                    gid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "gid",
                            "gid",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff3 only when bits 2 and 3 were both cleared, meaning both the
        // content_html and permalink keys appeared, so no default is needed. For example, with
        // only content_html present the mask is 0xfffffffb; that takes the reflective path with
        // bit 3 still set, so permalink gets its default.
        if (mask == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return PostDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                published_at = publishedAt ?: throw Util.missingProperty("published_at", "published_at", reader),
                created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
                updated_at = updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", reader),
                image_url = imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader),
                applink = applink ?: throw Util.missingProperty("applink", "applink", reader),
                gid = gid ?: throw Util.missingProperty("gid", "gid", reader),
                content_html = contentHtml,
                permalink = permalink,
                rank = rank,
            )
        } else {
            // The parameter types must follow the property declaration order, then the Int mask,
            // then the Util.DEFAULT_CONSTRUCTOR_MARKER marker. Concurrent first calls may each look the constructor up, and
            // the last write is the one kept.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PostDto> =
                this.constructorRef ?:
                    PostDto::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        OffsetDateTime::class.java,
                        OffsetDateTime::class.java,
                        OffsetDateTime::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Arguments must match the reflected parameter list one for one. Required fields still
            // throw missingProperty when absent, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                contentHtml,
                permalink,
                publishedAt ?: throw Util.missingProperty("published_at", "published_at", reader),
                createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
                updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", reader),
                rank,
                imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader),
                applink ?: throw Util.missingProperty("applink", "applink", reader),
                gid ?: throw Util.missingProperty("gid", "gid", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PostDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in property declaration order. The nullable fields go through the
        // nullable adapters, so null values are handed on to the writer instead of being rejected.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content_html")
        nullableStringAdapter.toJson(writer, value.content_html)
        writer.name("permalink")
        nullableStringAdapter.toJson(writer, value.permalink)
        writer.name("published_at")
        offsetDateTimeAdapter.toJson(writer, value.published_at)
        writer.name("created_at")
        offsetDateTimeAdapter.toJson(writer, value.created_at)
        writer.name("updated_at")
        offsetDateTimeAdapter.toJson(writer, value.updated_at)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.image_url)
        writer.name("applink")
        stringAdapter.toJson(writer, value.applink)
        writer.name("gid")
        stringAdapter.toJson(writer, value.gid)
        writer.endObject()
    }

    /**
     * The capacity of 29 is the exact length of GeneratedJsonAdapter(PostDto).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PostDto").append(')')
    }
}
