package com.pelsarix.pelsarix.data.models

/** A row of the Offering table (the database's name for it): one retailer's offer of a product. */
typealias Offering = app.product.OfferingEntity
