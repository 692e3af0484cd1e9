/*
 * Immutable record of the chosen sort order and six optional filters (sale, brand, model, color,
 * size, price), with value equality. A change is made by building a new instance. copy$default
 * does this by keeping the fields chosen by a bitmask and taking the passed values for the rest.
 */
package com.pelsarix.pelsarix.ui.home.search;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSelections
{
    public final SortType sort;
    public final Filter.Sale sale;
    public final Filter.Brand brand;
    public final Filter.Model model;
    public final Filter.Color2 color;
    public final Filter.Size size;
    public final Filter.Price price;

    /**
     * Delegates to the int constructor, which yields SortType.Popular and leaves all six filters
     * null.
     */
    public FilterSelections()
    {
        this(0);
    }

    /**
     * Stores the arguments as given, with no checks. hashCode later dereferences sort, so it
     * should be non-null.
     */
    public FilterSelections(SortType sort, Filter.Sale sale, Filter.Brand brand, Filter.Model model, Filter.Color2 color, Filter.Size size, Filter.Price price)
    {
        this.sort = sort;
        this.sale = sale;
        this.brand = brand;
        this.model = model;
        this.color = color;
        this.size = size;
        this.price = price;
    }

    // Default selections: popular sort, no filters; the argument is not used
    public FilterSelections(int defaultsMask)
    {
        this(
                SortType.Popular,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * Each set bit in i keeps the current value: 1 sort, 2 sale, 4 brand, 8 model, 16 color, 32
     * size, 64 price. A clear bit takes the passed argument, even null, which is how a filter is
     * cleared. Example: i = 123 (every bit but 4) with brand b returns a copy that differs only in
     * brand, while i = 127 returns an equal copy.
     */
    public static FilterSelections copy$default(FilterSelections filterSelections, SortType sort, Filter.Sale sale, Filter.Brand brand, Filter.Model model, Filter.Color2 color, Filter.Size size, Filter.Price price, int i)
    {
        if ((i & 1) != 0)
        {
            sort = filterSelections.sort;
        }
        if ((i & 2) != 0)
        {
            sale = filterSelections.sale;
        }
        if ((i & 4) != 0)
        {
            brand = filterSelections.brand;
        }
        if ((i & 8) != 0)
        {
            model = filterSelections.model;
        }
        if ((i & 16) != 0)
        {
            color = filterSelections.color;
        }
        if ((i & 32) != 0)
        {
            size = filterSelections.size;
        }
        if ((i & 64) != 0)
        {
            price = filterSelections.price;
        }
        return new FilterSelections(sort, sale, brand, model, color, size, price);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof FilterSelections))
        {
            return false;
        }

        FilterSelections other = (FilterSelections) obj;
        // sort is compared by reference, while the filter fields go through Intrinsics.areEqual.
        if (sort != other.sort)
        {
            return false;
        }

        if (!Intrinsics.areEqual(sale, other.sale))
        {
            return false;
        }

        if (!Intrinsics.areEqual(brand, other.brand))
        {
            return false;
        }

        if (!Intrinsics.areEqual(model, other.model))
        {
            return false;
        }

        if (!Intrinsics.areEqual(color, other.color))
        {
            return false;
        }

        if (!Intrinsics.areEqual(size, other.size))
        {
            return false;
        }

        if (!Intrinsics.areEqual(price, other.price))
        {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        // sort is dereferenced here. Each null filter contributes 0, which matches equals treating
        // two nulls as equal. With all filters null, the result is sort.hashCode() multiplied by
        // 31 six times, wrapping on int overflow.
        int result = sort.hashCode();

        int saleResult = 0;
        if (sale != null)
        {
            saleResult += sale.hashCode();
        }
        result = result * 31 + saleResult;

        int brandResult = 0;
        if (brand != null)
        {
            brandResult += brand.hashCode();
        }
        result = result * 31 + brandResult;

        int modelResult = 0;
        if (model != null)
        {
            modelResult += model.hashCode();
        }
        result = result * 31 + modelResult;

        int colorResult = 0;
        if (color != null)
        {
            colorResult += color.hashCode();
        }
        result = result * 31 + colorResult;

        int sizeResult = 0;
        if (size != null)
        {
            sizeResult += size.hashCode();
        }
        result = result * 31 + sizeResult;

        int priceResult = 0;
        if (price != null)
        {
            priceResult += price.hashCode();
        }
        result = result * 31 + priceResult;

        return result;
    }

    @Override
    public final String toString()
    {
        // Each field prints through its own toString, and an unset filter appears as null.
        return "FilterSelections(sort=" + sort + ", sale=" + sale + ", brand=" + brand + ", model=" + model + ", color=" + color + ", size=" + size + ", price=" + price + ")";
    }
}
