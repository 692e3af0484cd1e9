package app.product

/**
 * How many of something there are, for a badge: None hides it; Few, Some and Many tint it
 * (AvailabilityBadgeKt maps them by ordinal). The bounds are this program's own choice.
 */
enum class Availability {
    None, Few, Some, Many;

    companion object {
        fun fromAmount(amount: Int?): Availability = when {
            amount == null -> None
            amount <= 3 -> Few
            amount <= 10 -> Some
            else -> Many
        }
    }
}
