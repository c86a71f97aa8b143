/*
 * Converts a bound plain function into a suspendable two-argument function object. Each call sends
 * the receiver (cast to a function from Any? to Result?), the argument and the continuation to
 * CoreManagerImpl.api$suspendConversion0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.ixvoza.lib.seclibng.managers

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Arity 2 covers the argument plus the continuation. The name and signature strings are reflection
 * metadata.
 */
class CoreManagerImplSubmitExceptionApi1(receiver: Any?) : FunctionReferenceImpl(
    2, receiver,
    Intrinsics.Kotlin::class.java, "suspendConversion0",
    "api\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0), Function2<Any?, Continuation<Any?>, Any?>, SuspendFunction {
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? = CoreManagerImpl.`api$suspendConversion0`(
        @Suppress(
            "UNCHECKED_CAST") (receiver as kotlin.jvm.functions.Function1<kotlin.Any?, com.ixvoza.lib.network.functional.Result?>),
        p1, p2)
}
