package com.pelsarix.pelsarix.api.dtos

import V5.k
import V5.p_2
import V5.u_2
import V5.y_2
import W5.c_2
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import q6.v_2

class PostDtoJsonAdapter(
    moshi: y_2,
) : k<PostDto>() {
    /**
     * The position of each name here is the number matched by the when branches in fromJson.
     * Reordering this list without renumbering those branches assigns values to the wrong fields.
     */
    private val options: p_2.a_2 =
        p_2.a_2.a(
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

    private val intAdapter: k<Int> =
        moshi.a(Int::class.javaPrimitiveType, v_2.q, "id")

    private val stringAdapter: k<String> =
        moshi.a(String::class.java, v_2.q, "title")

    private val nullableStringAdapter: k<String?> =
        moshi.a(String::class.java, v_2.q, "content_html")

    private val offsetDateTimeAdapter: k<OffsetDateTime> =
        moshi.a(OffsetDateTime::class.java, v_2.q, "published_at")

    private val nullableIntAdapter: k<Int?> =
        moshi.a(Int::class.javaObjectType, v_2.q, "rank")

    @Volatile
    private var constructorRef: Constructor<PostDto>? = null

    override fun fromJson(reader: p_2): PostDto {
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
        // Every bit starts set. Bit 2 (content_html) and bit 3 (permalink) match their constructor
        // parameter positions, and each is cleared once its key is read.
        var mask = -1
        reader.d()
        while (reader.o()) {
            // A key that is not in options gives -1 and is dropped without failing the parse.
            when (reader.R(options)) {
                -1 -> {
                    reader.U()
                    reader.W()
                }

                0 -> {
                    // An explicit null for a required field fails here. A key that is absent
                    // entirely is caught after the loop.
                    id =
                        intAdapter.fromJson(reader) ?: throw c_2.j(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw c_2.j(
                            "title",
                            "title",
                            reader,
                        )
                }

                2 -> {
                    contentHtml = nullableStringAdapter.fromJson(reader)
                    // This clears bit 2, even when the value read is null, so an explicit null is
                    // kept rather than defaulted.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    permalink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    publishedAt =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw c_2.j(
                                "published_at",
                                "published_at",
                                reader,
                            )
                }

                5 -> {
                    createdAt =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw c_2.j(
                                "created_at",
                                "created_at",
                                reader,
                            )
                }

                6 -> {
                    updatedAt =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw c_2.j(
                                "updated_at",
                                "updated_at",
                                reader,
                            )
                }

                7 -> {
                    // rank clears no bit, so a missing key leaves it null instead of using a
                    // default.
                    rank = nullableIntAdapter.fromJson(reader)
                }

                8 -> {
                    imageUrl =
                        stringAdapter.fromJson(reader) ?: throw c_2.j(
                            "image_url",
                            "image_url",
                            reader,
                        )
                }

                9 -> {
                    applink =
                        stringAdapter.fromJson(reader) ?: throw c_2.j(
                            "applink",
                            "applink",
                            reader,
                        )
                }

                10 -> {
                    gid =
                        stringAdapter.fromJson(reader) ?: throw c_2.j(
                            "gid",
                            "gid",
                            reader,
                        )
                }
            }
        }
        reader.g()
        // Both keys seen: 0xffffffff & 0xfffffffb & 0xfffffff7 = 0xfffffff3. Any other value means
        // at least one default must be applied.
        if (mask == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return PostDto(
                id = id ?: throw c_2.e("id", "id", reader),
                title = title ?: throw c_2.e("title", "title", reader),
                published_at = publishedAt ?: throw c_2.e("published_at", "published_at", reader),
                created_at = createdAt ?: throw c_2.e("created_at", "created_at", reader),
                updated_at = updatedAt ?: throw c_2.e("updated_at", "updated_at", reader),
                image_url = imageUrl ?: throw c_2.e("image_url", "image_url", reader),
                applink = applink ?: throw c_2.e("applink", "applink", reader),
                gid = gid ?: throw c_2.e("gid", "gid", reader),
                content_html = contentHtml,
                permalink = permalink,
                rank = rank,
            )
        } else {
            // The parameter types must follow the property declaration order, then the Int mask,
            // then the c_2.c marker. Concurrent first calls may each look the constructor up, and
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
                        c_2.c,
                    ).also {
                        this.constructorRef = it
                    }
            // Arguments follow that same order. Set bits in mask select the default for
            // content_html or permalink, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw c_2.e("id", "id", reader),
                title ?: throw c_2.e("title", "title", reader),
                contentHtml,
                permalink,
                publishedAt ?: throw c_2.e("published_at", "published_at", reader),
                createdAt ?: throw c_2.e("created_at", "created_at", reader),
                updatedAt ?: throw c_2.e("updated_at", "updated_at", reader),
                rank,
                imageUrl ?: throw c_2.e("image_url", "image_url", reader),
                applink ?: throw c_2.e("applink", "applink", reader),
                gid ?: throw c_2.e("gid", "gid", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: u_2,
        value: PostDto?,
    ) {
        // A null value is rejected here rather than written as null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written in a fixed order. content_html, permalink and rank are
        // passed to their adapters even when null.
        writer.d()
        writer.v("id")
        intAdapter.toJson(writer, value.id)
        writer.v("title")
        stringAdapter.toJson(writer, value.title)
        writer.v("content_html")
        nullableStringAdapter.toJson(writer, value.content_html)
        writer.v("permalink")
        nullableStringAdapter.toJson(writer, value.permalink)
        writer.v("published_at")
        offsetDateTimeAdapter.toJson(writer, value.published_at)
        writer.v("created_at")
        offsetDateTimeAdapter.toJson(writer, value.created_at)
        writer.v("updated_at")
        offsetDateTimeAdapter.toJson(writer, value.updated_at)
        writer.v("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.v("image_url")
        stringAdapter.toJson(writer, value.image_url)
        writer.v("applink")
        stringAdapter.toJson(writer, value.applink)
        writer.v("gid")
        stringAdapter.toJson(writer, value.gid)
        writer.m()
    }

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(PostDto)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PostDto").append(')')
    }
}
