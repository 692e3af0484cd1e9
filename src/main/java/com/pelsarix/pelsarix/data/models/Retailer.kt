package com.pelsarix.pelsarix.data.models

/**
 * All fields are nullable, so a retailer may lack any of them.
 */
data class Retailer(
    val name: String?, // Retailer name
    val img: String?, // Retailer image
    val status: String?, // Retailer status
    val link: String? // Retailer link
)
