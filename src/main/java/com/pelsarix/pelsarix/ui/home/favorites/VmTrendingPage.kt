/*
 * Supplies paged product data: PageSource fetches each page from productApi, and the pager feeds
 * products, which pairs every item with a productRepo lookup on item.a.a. A failed load reaches
 * errors and also returns to the pager as a failed result.
 */
package com.pelsarix.pelsarix.ui.home.favorites

import com.pelsarix.pelsarix.api.dtos.toPage
import brimeza.aj.a
import brimeza.cj.i
import brimeza.et.a0
import brimeza.et.p0
import brimeza.jv.t
import brimeza.mi.b
import brimeza.mi.h
import brimeza.t3.h0
import brimeza.t3.i0
import brimeza.vj.k
import brimeza.x6.l
import brimeza.x6.o0
import brimeza.xi.d
import brimeza.xi.f

@brimeza.cl.a
class VmTrendingPage @brimeza.vo.a constructor(
  private val productRepo: i,
  private val productApi: h,
) : h0() {

  val errors = k()

  private val pageSource = PageSource()

  val pager = f(
    i0.a(this),
    pageSource,
    4,
    6,
  )

  val products = a0.g(
    a.b(
      pager,
      productRepo,
      { item ->
        item to productRepo.o(item.a.a)
      },
      { null },
      errors::c,
    ),
    i0.a(this),
    p0.c,
    1,
  )

  private fun resolveKey(): String = b.j(productApi)

  fun refresh() {
    pager.n()
    pager.y()
  }

  inner class PageSource : d<String, brimeza.ri.k> {
    override suspend fun a(key: String?): l<Throwable, brimeza.xi.b<String, brimeza.ri.k>> {
      // A null key is replaced by the key resolveKey derives from productApi.
      val pageKey = key ?: resolveKey()
      val result: l<Throwable, t> = try {
        l.c(productApi.b(pageKey))
      } catch (e: Throwable) {
        l.b(o0.a(e))
      }
      // Log the failure unless it is filtered out
      if (result is l.b) {
        if (!brimeza.mi.a.b(result.b)) brimeza.ov.b.e(result.b)
      }
      if (result is l.b) {
        errors.c(result.b)
      }
      // Only a success is converted with toPage; a failure is returned as it is.
      return when (result) {
        is l.c -> result.b.toPage()
        is l.b -> result
      }
    }
  }

}
