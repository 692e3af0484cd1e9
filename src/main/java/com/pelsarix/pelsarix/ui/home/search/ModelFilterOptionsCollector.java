/*
 * A suspend lambda that builds FilterItem rows for the model filter from the filter options, the
 * selected model and the search text. invoke casts its four arguments, stores the first three on a
 * new instance and calls invokeSuspend with Unit. That call completes at once. It wraps each entry
 * of productFilters.sub in a Filter.Model, filters on the model's full name, and flags the entry
 * equal to the current selection.
 */
package com.pelsarix.pelsarix.ui.home.search;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import app.product.ProductFilters;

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

@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.search.VmSearch$modelFilterOptions$2", f = "VmSearch.kt", l = {}, m = "invokeSuspend")
public final class ModelFilterOptionsCollector extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
	public FilterOptions	 filterOptions;
	public Filter.Model	 selected;
	public String			 text;


	// Arity 4 is the three inputs plus the trailing continuation.
	public ModelFilterOptionsCollector(int arity, Continuation continuation) {
		super(arity, continuation);
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
		FilterOptions	 filterOptions	 = ( FilterOptions ) p1;
		Filter.Model	 selected		 = ( Filter.Model ) p2;
		String			 text			 = ( String ) p3;
		Continuation	 continuation	 = ( Continuation ) p4;
		// A new instance per call keeps each run's inputs separate from the others.
		ModelFilterOptionsCollector	 f				 = new ModelFilterOptionsCollector(4, continuation);
		f.filterOptions	 = filterOptions;
		f.selected		 = selected;
		f.text			 = text;
		return f.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows the exception if result carries a failure.
		ResultKt.throwOnFailure(result);
		FilterOptions	 filterOptions	 = this.filterOptions;
		Filter.Model	 item			 = this.selected;
		String		     q				 = this.text;
		// Fails with NullPointerException if no filter options were passed.
		filterOptions.getClass();
		Intrinsics.checkNotNullParameter(q, "text");
		Iterable models = (Iterable) filterOptions.productFilters.sub;
		// Capacity matches the source size when sub is a Collection, and is 10 otherwise.
		ArrayList	 filters				 = new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10));
		Iterator	 iterator			 = ( ( Iterable ) models ).iterator();
		while (iterator.hasNext()) {
			ProductFilters.Model model = ( ProductFilters.Model ) iterator.next();
			filters.add(new Filter.Model(model));
		}
		ArrayList matches = new ArrayList();
		Iterator filters_iterator = ( ( Iterable ) filters ).iterator();
		while (filters_iterator.hasNext()) {
			Object element = filters_iterator.next();
			// Case-insensitive substring test on fullName. For example, "pro" keeps "Phone Pro"
			// and "PRO Max", and an empty query keeps all models.
			if (StringsKt.contains(( ( Filter.Model ) element ).model.fullName, q, true)) {
				matches.add(element);
			}
		}
		ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(matches, 10));
		Iterator	 iterator2		 = matches.iterator();
		while (iterator2.hasNext()) {
			Filter.Model filter = ( Filter.Model ) iterator2.next();
			// The selected flag is true only for the entry that Filter.Model's equals finds equal
			// to the selection, and never when the selection is null.
			items.add(new FilterItem(filter, Intrinsics.areEqual(filter, item)));
		}
		return items;
	}
}
