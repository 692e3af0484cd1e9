package com.pelsarix.pelsarix.ui.home.search

/** The Kotlin copy of the Java FilterSelections (its copy$default with every field given): these selections with the named fields replaced. */
fun FilterSelections.copy(
    sort: SortType = this.sort,
    sale: Filter.Sale? = this.sale,
    brand: Filter.Brand? = this.brand,
    model: Filter.Model? = this.model,
    color: Filter.Color2? = this.color,
    size: Filter.Size? = this.size,
    price: Filter.Price? = this.price,
) = FilterSelections.`copy$default`(this, sort, sale, brand, model, color, size, price, 0)
