/*
 * Callback that takes a response code, logs it verbosely on the CoreManagerImpl, then hands a
 * reference to that manager's submitCrashes to its suspended method.
 */
package com.ixvoza.lib.seclibng.managers

import kotlin.jvm.internal.Lambda

@Suppress("INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER", "INVISIBLE_MEMBER_FROM_SUPER",
    "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER_WARNING", "INVISIBLE_MEMBER_FROM_SUPER_WARNING")
/**
 * Arity 1 matches the single Int parameter.
 */
internal class CoreManagerImplCheckCrashes21(
    private val coreManager: com.ixvoza.lib.seclibng.managers.CoreManagerImpl
) : Lambda<kotlin.Unit>(1),
    kotlin.jvm.functions.Function1<kotlin.Int, kotlin.Unit> {
    override fun invoke(responseCode: Int): Unit {
        coreManager.logVerbose("Submit crash Response code:$responseCode")
        coreManager.suspended(coreManager::submitCrashes)
    }
}
