package favorites

import app.offering.FullProduct
import app.offering.OfferingPrice
import productitems.ProductCardItem

/** A favourite product's card on the favourites page, with its best price. */
class FavoriteItem(product: FullProduct, price: OfferingPrice?, alarmAction: (FullProduct) -> Unit) :
    ProductCardItem(product, price, alarmAction)
