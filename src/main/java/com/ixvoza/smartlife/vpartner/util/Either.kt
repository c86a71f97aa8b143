package com.ixvoza.smartlife.vpartner.util

/**
 *
 * Functional programming.
 *
 * Represents a value of one of two possible types (a disjoint union).
 *
 * Instances of Either are either an instance of [Failure] or [Success].
 *
 *
 * FP Convention dictates that [Failure] is used for "failure"
 * and [Success] is used for "success".
 *
 */
sealed class Either<out L, out R> {
    /** * Represents the left side of [Either] class which by convention is a "Failure". */
    data class Failure<out L>(val failureType: L) : Either<L, Nothing>()

    /** * Represents the right side of [Either] class which by convention is a "Success". */
    data class Success<out R>(val value: R) : Either<Nothing, R>()

    /**
     * Returns true if this is a Failure, false otherwise.
     * @see Success
     */
    val isFailure get() = this is Failure<L>

    /**
     * Returns true if this is a Success, false otherwise.
     * @see Failure
     */
    val isSuccess get() = this is Success<R>

    fun <L> failure(a: L) = Failure(a)
    fun <R> success(b: R) = Success(b)

    fun either(failure: (L) -> Any, success: (R) -> Any): Any =
        when (this) {
            is Failure -> failure(failureType)
            is Success -> success(value)
        }
}

/**
 * Composes 2 functions
 */
infix fun <A, B, C> Function1<A, B>.compose(f: Function1<B, C>): (A) -> C = { f(this(it)) }

internal fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Failure -> Either.Failure(failureType)
        is Either.Success -> fn(value)
    }

internal fun <T, L, R> Either<L, R>.map(fn: (R) -> (T)): Either<L, T> = flatMap(fn compose { success(it) })
