/*
 * A suspend lambda that produces FilterItem rows for the size filter from the filter options, the
 * selected size and the search text. invoke stores the first three arguments on a new instance and
 * immediately runs invokeSuspend with Unit, which returns without suspending. Sizes arrive as
 * plain strings, are wrapped in Filter.Size, are kept when their value contains the text, and are
 * flagged when equal to the selection.
 */
package com.pelsarix.pelsarix.ui.home.search;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import app.ui.filter.FilterItem;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.search.VmSearch$sizeFilterOptions$2", f = "VmSearch.kt", l = {}, m = "invokeSuspend")
public final class SizeFilterOptionsCollector extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
	public FilterOptions	 filterOptions;
	public Filter.Size		 selected;
	public String			 text;


	// Arity 4 means three inputs followed by the continuation.
	public SizeFilterOptionsCollector(int arity, Continuation continuation) {
		super(arity, continuation);
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
		FilterOptions	 filterOptions	 = ( FilterOptions ) p1;
		Filter.Size		 selected		 = ( Filter.Size ) p2;
		String			 text			 = ( String ) p3;
		Continuation	 continuation	 = ( Continuation ) p4;
		// A fresh instance per call prevents concurrent runs from sharing fields.
		SizeFilterOptionsCollector	 f				 = new SizeFilterOptionsCollector(4, continuation);
		f.filterOptions	 = filterOptions;
		f.selected		 = selected;
		f.text			 = text;
		return f.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure result is rethrown before any list is built.
		ResultKt.throwOnFailure(result);
		FilterOptions	 filterOptions	 = this.filterOptions;
		Filter.Size		 item			 = this.selected;
		String		     q				 = this.text;
		// A null filter-options argument throws NullPointerException here.
		filterOptions.getClass();
		Intrinsics.checkNotNullParameter(q, "text");
		Iterable sizes = filterOptions.productFilters.sizes;
		// Uses the collection's size as the initial capacity, or 10 when sizes is not a
		// Collection.
		ArrayList	 filters				 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sizes, 10));
		Iterator	 iterator			 = ( ( Iterable ) sizes ).iterator();
		while (iterator.hasNext()) {
			String size = ( String ) iterator.next();
			filters.add(new Filter.Size(size));
		}
		ArrayList matches = new ArrayList();
		Iterator filters_iterator = ( ( Iterable ) filters ).iterator();
		while (filters_iterator.hasNext()) {
			Object element = filters_iterator.next();
			// Matching ignores case: "xl" keeps "XL" and "XXL" but not "M", and empty text keeps
			// every size.
			if (StringsKt.contains(( ( Filter.Size ) element ).value, q, true)) {
				matches.add(element);
			}
		}
		ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(matches, 10));
		Iterator	 iterator2		 = matches.iterator();
		while (iterator2.hasNext()) {
			Filter.Size filter = ( Filter.Size ) iterator2.next();
			// Only an entry equal to the selection under Filter.Size's equals is flagged, and a
			// null selection flags none.
			items.add(new FilterItem(filter, Intrinsics.areEqual(filter, item)));
		}
		return items;
	}
}
