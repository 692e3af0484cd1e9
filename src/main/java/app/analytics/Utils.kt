/*
 * Gathers unrelated helpers in one class. An instance built with an integer code implements
 * several single-method interfaces: a() picks one of nine value lookups by that code, while the
 * other overrides ignore the code and either do nothing or delegate. The companion holds helpers
 * that take all their input as arguments. They build or collect b8 flows, check arguments and
 * throw with formatted messages, sync a CardView's radius and padding, copy an editor hint from an
 * ancestor view, and resolve class descriptors recursively.
 */
package app.analytics

import C5.L_2
import E6.C_2
import Y7.j0_2
import Y7.r0_2
import Y7.z0
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.cardview.widget.`CardView$a`
import app.model.Price
import app.util.formatPrice
import b8.`F_2$a`
import b8.J_2
import b8.P_2
import b8.Z_2
import b8.b0_2
import b8.c0
import b8.h0_2
import com.google.android.gms.internal.measurement.N5_2
import com.google.android.gms.internal.measurement.Q5_2
import com.google.android.gms.internal.measurement.Z4_2
import com.google.android.gms.internal.measurement.f6_2
import com.google.android.gms.internal.measurement.g6
import com.google.android.gms.internal.measurement.i6_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import h3.K_2
import h3.M_2
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.ceil
import p.e0_2

/**
 * The integer given at construction only steers a(); every other override behaves the same
 * whatever its value.
 */
@Suppress("UNCHECKED_CAST", "RECEIVER_NULLABLE_TYPE_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class Utils(private val type: Int) : B4.g_2, F1.g_2, e4.d_2, K_2, i4.a_2, l3.h_2 {

    /**
     * Codes 14 to 21 each call a different getter on an `r.get()` result, and any other code,
     * including 0, falls to the else branch. Every branch except 19 reads M_2.a first and throws
     * the value away. Codes 16 and 20 convert their result to Int, so type 16 returns
     * o0().toInt().
     */
    override fun a(): Any = when (type) {
        14 -> {
            M_2.a
            i6_2.r.get().i()
        }
        15 -> {
            M_2.a
            Q5_2.r.get().g()
        }
        16 -> {
            M_2.a
            Z4_2.r.get().o0().toInt()
        }
        17 -> {
            M_2.a
            Z4_2.r.get().n()
        }
        18 -> {
            M_2.a
            Z4_2.r.get().R()
        }
        // Code 19 reaches its source through the field chain f6_2.r.q.q. The cast fails with
        // ClassCastException if that object is not a g6.
        19 -> (f6_2.r.q.q as g6).a()
        20 -> {
            M_2.a
            N5_2.r.get().c().toInt()
        }
        21 -> {
            M_2.a
            Z4_2.r.get().C()
        }
        else -> {
            M_2.a
            Z4_2.r.get().n0()
        }
    }

    /**
     * Accepts the value and does nothing with it.
     */
    override fun b(value: l0.n_2) {
    }

    /**
     * Ignores the bundle entirely; the only effect is a debug log line, written only when that tag
     * is loggable at DEBUG.
     */
    override fun d(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun f(container: e4.w_2): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * The result argument is ignored; every call returns l3.l_2.d(true).
     */
    override fun o(result: Any?): l3.i_2 {
        return l3.l_2.d(true)
    }

    /**
     * Both casts assume the delegate is a CardView$a whose `a` field is a u.b_2; otherwise a
     * ClassCastException is thrown before anything changes.
     */
    fun setRadiusAndPadding(cardViewDelegate: u.a_2, radius: Float) {
        val cardDelegate = getCardDelegate(cardViewDelegate)
        val delegate = cardViewDelegate as `CardView$a`
        val useCompatPadding = delegate.`this$0`.useCompatPadding
        val view = delegate.`this$0`
        val preventCornerOverlap = view.preventCornerOverlap

        // Radius and both padding flags are written, then b(null) and invalidateSelf() run, only
        // when at least one of them differs from what the delegate holds. Repeated calls with the
        // same values therefore skip the rebuild and redraw.
        if (radius != cardDelegate.e || cardDelegate.f != useCompatPadding || cardDelegate.g != preventCornerOverlap) {
            cardDelegate.e = radius
            cardDelegate.f = useCompatPadding
            cardDelegate.g = preventCornerOverlap
            cardDelegate.b(null)
            cardDelegate.invalidateSelf()
        }

        // Without compat padding all four insets are reset to zero, whatever the radius.
        if (!view.useCompatPadding) {
            delegate.a(0, 0, 0, 0)
            return
        } else {
            // Radius and `a` are re-read after the update above, so padding uses the values just
            // stored. ceil rounds up: a computed 3.2 becomes 4. The horizontal value goes to left
            // and right, the vertical one to top and bottom.
            val radius2 = getCardDelegate(cardViewDelegate).e
            val radius3 = getCardDelegate(cardViewDelegate).a
            val horizontalPadding = ceil(u.c_2.a(radius2, radius3, view.preventCornerOverlap).toDouble()).toInt()
            val verticalPadding = ceil(u.c_2.b(radius2, radius3, view.preventCornerOverlap).toDouble()).toInt()
            delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    companion object {
        var instance: Utils? = null
        var instanceTwo: Utils? = null

        const val DEFAULT_ID = 0
        const val DEFAULT_TYPE = 0

        /**
         * `started` is fixed to Z_2.a_2.b, so the start mode is DEFAULT only if that equals
         * Z_2.a_2.a, else UNDISPATCHED. A LAZY mode never arises here. The shared buffer is
         * created with replay 1 and config.b and config.c.
         */
        fun shareIn(flow: b8.f_2<*>, scope: kotlinx.coroutines.CoroutineScope): b8.O_2<*> {
            val started = Z_2.a_2.b
            val config = b8.G_2.a(flow)
            val shared = b8.V_2.a(1, config.b, config.c)
            val initialValue = b8.V_2.a
            val upstream = config.a
            val start = if (started == Z_2.a_2.a) Y7.E_2.DEFAULT else Y7.E_2.UNDISPATCHED
            val block = b8.F_2(started, upstream, shared, initialValue, null)
            val context = Y7.w_2.b(scope, config.d)
            val coroutine: z0 = if (start == Y7.E_2.LAZY) {
                r0_2(context, block)
            } else {
                z0(context, true)
            }
            // Launches the block in the chosen mode and returns the shared buffer paired with the
            // job that feeds it.
            coroutine.q0(start, coroutine, block)
            return b8.O_2(shared, coroutine)
        }

        fun createStateFlow(flow: c0<*>) = P_2(flow, null)

        fun <T> b8.f_2<T>.buffer(capacity: Int): b8.f_2<T> {
            // Allowed capacities: -2 passes through with SUSPEND, buffer(64) yields (64, SUSPEND),
            // buffer(-1) yields (0, DROP_OLDEST), and buffer(-3) throws IllegalArgumentException.
            require(capacity >= 0 || capacity == -2 || capacity == -1) {
                "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
            }
            // -1 stands for CONFLATED
            val (finalCapacity, finalOnBufferOverflow) = if (capacity == -1) {
                0 to a8.a_2.DROP_OLDEST
            } else {
                capacity to a8.a_2.SUSPEND
            }
            val emptyContext = u6.j_2.q
            // A receiver that is already a c8.r_2 is reconfigured through its own c() instead of
            // being wrapped a second time.
            return if (this is c8.r_2<*>) (this as c8.r_2<T>).c(emptyContext, finalCapacity, finalOnBufferOverflow)
            else c8.j_2(finalCapacity, finalOnBufferOverflow, this, emptyContext)
        }

        /**
         * Returns null when collection completes. An upstream failure is returned rather than
         * thrown, but only when the downstream collector recorded nothing.
         */
        suspend fun <T> b8.f_2<T>.collectSafely(collector: b8.g_2<T>): Throwable? {
            val fromDownstream = C_2<Throwable?>()
            try {
                a(b8.s_2(collector, fromDownstream))
                return null
            } catch (e: Throwable) {
                val downstreamError = fromDownstream.q
                // Rethrows unchanged when the failure is the one the downstream recorded, or when
                // the current job's b0() is true and its U() is this same exception.
                if (downstreamError == null || downstreamError != e) {
                    val job = coroutineContext.I(j0_2.b_2.q)
                    if (job == null || !job.b0() || job.U() != e) {
                        if (downstreamError == null) {
                            return e
                        }
                        // When both sides failed, the thrown error is the downstream one if the
                        // caught exception is a cancellation, and the caught one otherwise. L_2.e
                        // receives the thrown error first.
                        if (e is CancellationException) {
                            L_2.e(downstreamError, e)
                            throw downstreamError
                        }
                        L_2.e(e, downstreamError)
                        throw e
                    }
                }
                throw e
            }
        }

        /**
         * The key is checked first, so an entry with both parts null reports the key. Builder
         * capacity is the text length plus the fixed part: 24 characters of prefix for a null key,
         * 21 of prefix plus 5 of suffix for a null value. Example: key "a" with a null value gives
         * "null value in entry: a=null".
         */
        fun checkNotNullEntry(key: Any?, value: Any?) {
            if (key == null) {
                val s = value.toString()
                val s_2 = java.lang.StringBuilder(s.length + 24)
                s_2.append("null key in entry: null=").append(s)
                throw NullPointerException(s_2.toString())
            }
            if (value == null) {
                val str = key.toString()
                val sb = java.lang.StringBuilder(str.length + 26)
                sb.append("null value in entry: ").append(str).append("=null")
                throw NullPointerException(sb.toString())
            }
        }

        /**
         * Zero passes. Capacity 40 covers the 29-character middle text plus 11 characters, the
         * longest Int including its sign. checkNonnegative(-3, "size") throws "size cannot be
         * negative but was: -3".
         */
        fun checkNonnegative(value: Int, name: String) {
            if (value < 0) {
                val sb = java.lang.StringBuilder(name.length + 40)
                sb.append(name).append(" cannot be negative but was: ").append(value)
                throw IllegalArgumentException(sb.toString())
            }
        }

        fun combineFlows(
            flow1: b8.f_2<*>,
            flow2: b8.f_2<*>,
            flow3: b0_2<*>,
            transform: D6.r_2<*, *, *, *, *>
        ): J_2 {
            // Order matters: the flows reach J_2 in argument order alongside the transform.
            val flows = arrayOf(flow1, flow2, flow3)
            return J_2(flows, transform)
        }

        fun b8.f_2<*>.debounce(timeoutMillis: Long): b8.f_2<*> {
            // A negative timeout throws; zero returns the receiver itself, so no wrapper is
            // created.
            if (timeoutMillis < 0L) {
                throw IllegalArgumentException("Debounce timeout should not be negative")
            }
            if (timeoutMillis == 0L) {
                return this
            }
            val timeout = b8.k(timeoutMillis)
            return D5.H_2(1, b8.l_2(timeout, this, null))
        }

        /**
         * Calling this again on its own result returns the same object instead of stacking e_2
         * wrappers.
         */
        fun <T> b8.f_2<T>.toSharedFlow(): b8.f_2<T> = when (this) {
            is b0_2<*> -> this
            is b8.e_2<*> -> this
            else -> b8.e_2(this)
        }

        suspend fun <T> collectInto(collector: b8.g_2<T>, flow: b8.f_2<T>) {
            // When the collector is an h0_2, its stored q exception is thrown and the flow is
            // never collected.
            if (collector is h0_2) {
                throw collector.q
            }
            flow.a(collector)
        }

        suspend fun <T> first(flow: b8.f_2<T>): T {
            val result = C_2<Any?>()
            // marker meaning that nothing has been collected yet
            result.q = c8.u_2.a
            val collector = b8.B_2(result)
            try {
                flow.a(collector)
            } catch (e: c8.a_2) {
                // Only an abort raised by this very collector is swallowed. Aborts belonging to
                // other collectors, such as an outer first() call, propagate.
                if (e.q !== collector) {
                    throw e
                }
            }
            val value = result.q
            if (value === c8.u_2.a) {
                // Reached when the flow completed without the collector storing anything, e.g. an
                // empty flow.
                throw NoSuchElementException("Expected at least one element")
            }
            return value as T
        }

        /**
         * Works like first(), but the collector is built with the predicate, and the error message
         * includes the predicate's toString().
         */
        suspend fun <T> firstMatching(flow: b0_2<T>, predicate: `F_2$a`): T {
            val result = C_2<Any?>()
            // marker meaning that nothing has been collected yet
            result.q = c8.u_2.a
            val collector = b8.C_2(predicate, result)
            try {
                flow.a(collector)
            } catch (e: c8.a_2) {
                if (e.q !== collector) {
                    throw e
                }
            }
            val value = result.q
            if (value === c8.u_2.a) {
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            }
            return value as T
        }

        /**
         * The lookup assumes CardView$a with a u.b_2 in its `a` field; any other type throws
         * ClassCastException.
         */
        fun getCardDelegate(cardViewDelegate: u.a_2): u.b_2 = (cardViewDelegate as `CardView$a`).a as u.b_2

        /**
         * Returns null for a receiver without g_5() or one that is itself a U6.E_2. For a chain A
         * → B → E where E is a U6.E_2, calling on A returns B if B is a U6.h_2, else null. Deeper
         * chains recurse one step up each time.
         */
        fun U6.k.findParentPackageFragment(): U6.h_2? {
            val container = this.g_5()
            if (container == null || this is U6.E_2) {
                return null
            }
            return if (container.g_5() !is U6.E_2) {
                container.findParentPackageFragment()
            } else {
                container as? U6.h_2
            }
        }

        /**
         * Ignores the receiver; every call returns s7.e_2.g.
         */
        fun G7.m_2.getEmptyResult(): s7.e_2 = s7.e_2.g

        fun b8.f_2<*>.launchIn(scope: kotlinx.coroutines.CoroutineScope): z0 {
            // The returned job is the one running the collection, so cancelling it stops
            // collecting.
            val collectJob = L_2.n(scope, null, null, b8.j_2(this, null), 3)
            return collectJob
        }

        /**
         * Uses the same -2 capacity and SUSPEND overflow that buffer() accepts, with the same
         * context value.
         */
        fun transformLatest(transform: D6.p_2<*, *, *>, flow: b8.f_2<*>) =
            c8.k(b8.z_2(transform, null), flow, u6.j_2.q, -2, a8.a_2.SUSPEND)

        fun mergeFlows(vararg flows: b8.f_2<*>) =
            c8.l_2(q6.j_2.H(flows), u6.j_2.q, -2, a8.a_2.SUSPEND)

        fun setHintFromParent(editorInfo: EditorInfo, inputConnection: InputConnection?, editText: TextView) {
            // Does nothing without a connection, and never overwrites a hint that is already set.
            if (inputConnection != null && editorInfo.hintText == null) {
                var parent = editText.parent
                // Walks upward until the first e0_2 ancestor, whose a() becomes the hint. The walk
                // stops at the first parent that is not a View.
                while (parent is View) {
                    if (parent is e0_2) {
                        editorInfo.hintText = parent.a()
                        break
                    }
                    parent = parent.parent
                }
            }
        }

        fun findClassByFqName(moduleDescriptor: X6.E_2, fqName: t7.c_2): U6.e_2? {
            val lookupLocation = c7.b_2.FROM_BUILTINS

            // The recursion below ends here, when fqName.d() is true.
            if (fqName.d()) return null
            val packageView = moduleDescriptor.Q(fqName.e())
            val memberScope = packageView.x()
            val findClassifierAcrossModuleDependencies =
                (memberScope as D7.a_2).e(fqName.f(), lookupLocation)
            val classDescriptor =
                if (findClassifierAcrossModuleDependencies is U6.e_2) findClassifierAcrossModuleDependencies else null
            if (classDescriptor != null) return classDescriptor

            // When nothing is found directly, fqName.e() is itself resolved as a class through
            // this function. fqName.f() is then looked up in that class's v0() scope, which lets
            // one name reach a class declared inside another class.
            val parentClass = findClassByFqName(moduleDescriptor, fqName.e())

            val findClassifierAcrossModuleDependencies2 = parentClass?.v0()?.e(fqName.f(), lookupLocation)

            val returnee =
                if (findClassifierAcrossModuleDependencies2 is U6.e_2) findClassifierAcrossModuleDependencies2 else null
            return returnee
        }
    }

}
