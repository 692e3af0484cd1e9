/*
 * Value wrapper around a single ProductFilters; its equality, hash and text all come from that one
 * field.
 */
package com.pelsarix.pelsarix.ui.home.search;

import kotlin.jvm.internal.Intrinsics;

import app.product.ProductFilters;

public final class FilterOptions
{
    public final ProductFilters productFilters;

    public FilterOptions(ProductFilters productFilters)
    {
        this.productFilters = productFilters;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof FilterOptions))
        {
            return false;
        }

        FilterOptions other = (FilterOptions) obj;
        if (!Intrinsics.areEqual(productFilters, other.productFilters))
        {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        // Calls hashCode on productFilters directly, so unlike equals, which uses the
        // null-tolerant Intrinsics.areEqual, it needs a non-null value.
        return productFilters.hashCode();
    }

    @Override
    public final String toString()
    {
        return "FilterOptions(productFilters=" + productFilters + ")";
    }
}
