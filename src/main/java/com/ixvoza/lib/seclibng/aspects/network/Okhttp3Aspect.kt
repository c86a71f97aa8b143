/*
 * Weaves advice into OkHttp calls made by app code. Calls to Request.Builder.build and
 * OkHttpClient.newCall are only logged, while each OkHttpClient.Builder.build call gets an
 * OkHTTP3Interceptor added to its builder before the client is created. Each advice does nothing
 * unless both networkStatus and smapiStatus from BaseAspect are true. The pointcut methods have
 * empty bodies because AspectJ reads only their annotations, and the advice combine them by name,
 * leaving out callers inside com.ixvoza.lib.seclibng for both build pointcuts.
 */
package com.ixvoza.lib.seclibng.aspects.network

import com.ixvoza.lib.seclibng.aspects.BaseAspect
import com.ixvoza.lib.seclibng.aspects.network.intercetpors.OkHTTP3Interceptor
import okhttp3.OkHttpClient
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Before
import org.aspectj.lang.annotation.Pointcut

@Aspect
class Okhttp3Aspect : BaseAspect() {
    private val LOG_TAG = "OkHttp3Aspect"

    /**
     * Matches calls to Request.Builder.build made outside the SDK and only writes a verbose log.
     */
    @Before(value = "!sdkPackages(*) && okHttp3Builderbuild(*)")
    fun afterOkHttp3Builderbuild(joinPoint: JoinPoint?) {
        if (networkStatus && smapiStatus)
            logVerbose(LOG_TAG, "okHttp3Builderbuild")
    }

    @Before(value = "okHttp3BuilderbuildNewCall(*)")
    fun afterokHttp3BuilderbuildNewCall(joinPoint: JoinPoint?) {
        if (networkStatus && smapiStatus)
            logVerbose(LOG_TAG, "okHttp3BuilderbuildNewCall")
    }

    /**
     * Runs before OkHttpClient.Builder.build, so the interceptor is on the builder when the client
     * is created. A builder gets the interceptor only once, however often it builds.
     */
    @Before(value = "!sdkPackages(*) && okHttp3RequestBuilderbuild(*)")
    fun afterOkHttp3RequestBuilderbuild(joinPoint: JoinPoint) {
        if (networkStatus && smapiStatus) {
            try {
                logVerbose(LOG_TAG, "okHttp3RequestBuilderbuild")
                if (joinPoint.target is OkHttpClient.Builder) {
                    val builder = joinPoint.target as OkHttpClient.Builder
                    if (builder.interceptors().none { it is OkHTTP3Interceptor })
                        builder.addInterceptor(OkHTTP3Interceptor())
                }
            } catch (e: Exception) {
                logException(LOG_TAG, "Exception in okHttp3RequestBuilderbuild:" + e.message)
            }
        }
    }

    /**
     * Used to leave out calls made from the SDK's own classes, so clients built there get no
     * interceptor.
     */
    @Pointcut(value = "(within(com.ixvoza.lib.seclibng..*))")
    fun sdkPackages(joinPoint: JoinPoint?) {
    }

    @Pointcut(value = "(call(okhttp3.Request okhttp3.Request.Builder.build(..)))")
    fun okHttp3Builderbuild(joinPoint: JoinPoint?) {
    }

    @Pointcut(value = "(call(* okhttp3.OkHttpClient.newCall(..)))")
    fun okHttp3BuilderbuildNewCall(joinPoint: JoinPoint?) {
    }

    @Pointcut(value = "(call(* okhttp3.OkHttpClient.Builder.build(..)))")
    fun okHttp3RequestBuilderbuild(joinPoint: JoinPoint?) {
    }

}
