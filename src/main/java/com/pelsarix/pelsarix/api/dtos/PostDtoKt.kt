@file:JvmName("PostDtoKt")

package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.PostId
import app.product.Post

// Mapper
fun PostDto.toPost(): Post =
    Post(
        PostId(this.id),
        this.title,
        this.published_at.toInstant(),
        this.content_html,
        this.permalink,
        this.created_at.toInstant(),
        this.updated_at.toInstant(),
        this.rank,
        this.image_url,
        this.applink,
        this.gid,
    )
