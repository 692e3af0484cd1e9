package trending

import app.offering.FullProduct
import app.offering.OfferingPrice
import productitems.ProductCardItem

/** A trending product's card on the trending page, with its best price. */
class TrendingItem(product: FullProduct, price: OfferingPrice?, alarmAction: (FullProduct) -> Unit) :
    ProductCardItem(product, price, alarmAction)
