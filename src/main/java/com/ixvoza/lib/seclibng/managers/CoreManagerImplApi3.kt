/*
 * Adapts a bound plain function into a suspendable two-argument function object. Each call passes
 * three things to CoreManagerImpl.api$suspendConversion0 and returns its result: the receiver (as
 * a function from Any? to Result?), the argument and the continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.ixvoza.lib.seclibng.managers

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Arity 2 counts the argument plus the continuation. The name and signature strings describe the
 * referenced target for reflection.
 */
class CoreManagerImplApi3(receiver: Any?) : FunctionReferenceImpl(
    2, receiver,
    Intrinsics.Kotlin::class.java, "suspendConversion0",
    "api\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0), Function2<Any?, Continuation<Any?>, Any?>, SuspendFunction {
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? = CoreManagerImpl.`api$suspendConversion0`(
        @Suppress(
            "UNCHECKED_CAST") (receiver as kotlin.jvm.functions.Function1<kotlin.Any?, com.ixvoza.lib.network.functional.Result?>),
        p1, p2)
}
