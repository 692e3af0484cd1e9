package app.ui.util

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right

/**
 * Keeps the input order within each side; empty input gives two empty lists.
 */
fun <A, B> List<Either<A, B>>.partition(): Pair<List<A>, List<B>> {
    val (lefts, rights) = partition { it is Left<A> }
    return lefts.map { (it as Left<A>).value } to rights.map { (it as Right<B>).value }
}

/** Runs block with the Left value, if this is one. */
inline fun <A, B> Either<A, B>.runIfLeft(block: (A) -> Unit) {
    if (this is Left) block(value)
}

/** Runs block with the Right value, if this is one. */
inline fun <A, B> Either<A, B>.runIfRight(block: (B) -> Unit) {
    if (this is Right) block(value)
}
