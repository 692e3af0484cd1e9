/*
 * Holds the single required error string decoded from a JSON object.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorDto(val error: String)
