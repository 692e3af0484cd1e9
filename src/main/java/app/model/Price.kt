package app.model

/** The price that product cards show: an offering's current and base price. */
typealias Price = app.offering.OfferingPrice
