/*
 * Coroutine step that turns the brands listed in a FilterOptions into FilterItem rows, flagging
 * those equal to the chosen Filter.Brand.
 */
package com.pelsarix.pelsarix.ui.home.search;

import D6.q_2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

import p6.l_2;
import p6.r_2;

import app.product.ProductFilters;

import coroutines.impl.h_2;

@w6.e_2(c = "com.pelsarix.pelsarix.ui.home.search.VmSearch$brandFilterOptions$2", f = "VmSearch.kt", l = {}, m = "invokeSuspend")
public final class BrandFilterOptionsContinuation extends h_2 implements q_2
{
    public FilterOptions filterOptions;
    public Filter.Brand brandFilter;

    public BrandFilterOptionsContinuation(int arity, u6.f_2 continuation)
    {
        super(arity, continuation);
    }

    @Override
    public final Object i(Object p1, Object p2, Object p3)
    {
        // Each invocation builds a new instance with arity 3 and the continuation p3, so the two
        // inputs are stored in that instance's fields, not this one's, before u runs.
        BrandFilterOptionsContinuation continuation = new BrandFilterOptionsContinuation(3, (u6.f_2) p3);
        continuation.filterOptions = (FilterOptions) p1;
        continuation.brandFilter = (Filter.Brand) p2;
        return continuation.u(r_2.a);
    }

    // Maps the available brands to filter items, marking the selected one
    @Override
    public final Object u(Object obj)
    {
        l_2.b(obj);
        FilterOptions filterOptions = this.filterOptions;
        Filter.Brand brandFilter = this.brandFilter;

        List<ProductFilters.Brand> brands = filterOptions.productFilters.brands;
        List<Filter.Brand> brandFilters = new ArrayList<>(q6.l_2.K(brands, 10));
        for (ProductFilters.Brand brand : brands)
        {
            brandFilters.add(new Filter.Brand(brand));
        }
        // Intrinsics.areEqual handles a null selection, which leaves every row unselected. For
        // example, brands [A, B, C] with a selection equal to Brand(B) yields rows A false, B
        // true, C false, and an empty brand list yields an empty list.
        List<FilterItem> filters = new ArrayList<>(q6.l_2.K(brandFilters, 10));
        for (Filter.Brand brandFilter2 : brandFilters)
        {
            filters.add(new FilterItem(brandFilter2, Intrinsics.areEqual(brandFilter2, brandFilter)));
        }
        return filters;
    }
}
