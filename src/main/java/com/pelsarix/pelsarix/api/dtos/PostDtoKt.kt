@file:JvmName("PostDtoKt")

package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.PostId
import app.product.Post

// Mapper
fun PostDto.toPost(): Post =
    Post(
        id = PostId(this.id),
        title = this.title,
        publishedAt = this.published_at.toInstant(),
        contentHtml = this.content_html,
        permalink = this.permalink,
        createdAt = this.created_at.toInstant(),
        updatedAt = this.updated_at.toInstant(),
        rank = this.rank,
        imageUrl = this.image_url,
        applink = this.applink,
        gid = this.gid,
    )
