package com.ixvoza.smartlife.vpartner.util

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
