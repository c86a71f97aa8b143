/*
 * Extension helpers used across the library: JSON conversion through the Moshi instance built by
 * moshi(), collection of flows and suspend calls on a chosen dispatcher, regex masking of PII,
 * window screenshots, locale formatting, ViewModel creation from a lambda, and drawable tinting.
 * Each JSON helper builds a fresh Moshi with moshi(). Most of them turn failures into a default
 * value or null. The coroutine helpers each launch in a new CoroutineScope that they don't keep,
 * so lazyJob is the only one that hands the caller a Job.
 */
package com.ixvoza.lib.seclibng.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ixvoza.lib.seclibng.models.CustomFieldsAdapter
import com.ixvoza.lib.seclibng.models.DynamicPII
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Any exception from building the adapter or from serializing returns default instead of reaching
 * the caller.
 */
inline fun <reified T> T.toJsonString(default: String = ""): String = try {
    moshi().adapter<T>().toJson(this@toJsonString)
} catch (e: Exception) {
    default
}

inline fun <reified T> T.toJsonString(): String =
    moshi().adapter<T>().toJson(this@toJsonString)

inline fun <reified T> String.fromJsonString(default: T): T = try {
    // A JSON null literal parses to null and is replaced by default, just as a parse failure is.
    moshi().adapter<T>().fromJson(this@fromJsonString) ?: default
} catch (e: Exception) {
    default
}

/**
 * Returns null both for malformed input and for the JSON null literal, so callers can't tell the
 * two apart.
 */
inline fun <reified T> String.fromJsonString(): T? = try {
    moshi().adapter<T>().fromJson(this@fromJsonString)
} catch (e: Exception) {
    null
}

fun <T> Flow<T>.start(
    collectOnce: Boolean = false,
    error: (Throwable) -> Unit = {},
    success: suspend (T) -> Unit = {}
) {
    CoroutineScope(Dispatchers.IO).launch {
        this@start
            .flowOn(Dispatchers.IO)
            .onEach { success(it) }
            .catch { error(it) }
            .apply { if (collectOnce) firstOrNull() else collect() }
    }
}

fun String.masked(mask: DynamicPII): String {
    var masked = this
    // Patterns apply in list order, each to the previous result, so a later pattern can match text
    // an earlier mask inserted. Example: pattern \d{4} with mask **** turns "card 1234" into "card
    // ****".
    mask.pattern.forEach {
        masked = Regex(it).replace(masked, mask.mask)
    }
    return masked
}

/**
 * Returns null if any step throws, such as when the drawing cache is null.
 */
fun Window.takeScreenshot(): Bitmap? = try {
    decorView.rootView.let {
        it.isDrawingCacheEnabled = true
        it.buildDrawingCache(true)
        Bitmap.createBitmap(it.drawingCache)
            .apply { it.isDrawingCacheEnabled = false }
    }
} catch (e: Exception) {
    null
}

/**
 * Takes the first locale in the configuration's list and falls back to the JVM default when there
 * is none.
 */
fun Context.currentLocale(): Locale = ConfigurationCompat.getLocales(resources.configuration)[0]
    ?: Locale.getDefault()

/**
 * Formats with the given locale, so the digits follow that locale's numbering rather than the
 * default one.
 */
fun Int.toStringLocalized(locale: Locale): String = String.format(locale, "%d", this)

internal inline fun <reified T : ViewModel> ComponentActivity.viewModelsFactory(
    crossinline viewModelInitialization: () -> T
): Lazy<T> {
    // The factory ignores modelClass and returns whatever the lambda builds. The cast is
    // unchecked, so the lambda must produce the type requested through T.
    val factoryPromise = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            val vm = viewModelInitialization()
            @Suppress("UNCHECKED_CAST")
            return vm as VM
        }
    }

    // The model is created on first access and kept in the activity's viewModelStore, so the
    // lambda runs only when the store has no instance.
    return ViewModelLazy(
        T::class,
        storeProducer = { viewModelStore },
        factoryProducer = { factoryPromise },
        extrasProducer = { defaultViewModelCreationExtras }
    )
}

fun <T> Flow<T>.observe(
    dispatcher: CoroutineDispatcher,
    error: (Throwable) -> Unit = {},
    success: suspend (T) -> Unit = {}
) {
    // No flowOn is applied here, unlike in start, so upstream work runs on the given dispatcher.
    CoroutineScope(dispatcher).launch {
        onEach { success(it) }
            .catch { error(it) }
            .apply { collect() }
    }
}

/**
 * The returned Job is created lazily, so nothing is collected until the caller calls start or join
 * on it.
 */
fun <T> Flow<T>.lazyJob(
    dispatcher: CoroutineDispatcher,
    error: (Throwable) -> Unit = {},
    success: suspend (T) -> Unit = {}
): Job = CoroutineScope(dispatcher).launch(start = CoroutineStart.LAZY) {
    onEach { success(it) }
        .catch { error(it) }
        .apply { collect() }
}

fun <T> (suspend () -> T).observe(
    dispatcher: CoroutineDispatcher,
    error: (Throwable) -> Unit = {},
    result: (T) -> Unit = {}
) {
    CoroutineScope(dispatcher).launch {
        try {
            // Only Exception is caught. An exception thrown inside result is also passed to error,
            // but Errors are not.
            result(invoke())
        } catch (exception: Exception) {
            error(exception)
        }
    }
}

/** Call form of [Flow.observe]. */
@JvmName("observeFlow")
fun <T> observe(
    flow: Flow<T>,
    dispatcher: CoroutineDispatcher,
    error: (Throwable) -> Unit = {},
    success: suspend (T) -> Unit = {}
) = flow.observe(dispatcher, error, success)

/** Call form of the suspend function observe. */
@JvmName("observeCall")
fun <T> observe(
    func: suspend () -> T,
    dispatcher: CoroutineDispatcher,
    error: (Throwable) -> Unit = {},
    result: (T) -> Unit = {}
) = func.observe(dispatcher, error, result)

fun Drawable.setColorFilter(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // API 29 and above use BlendModeColorFilter. Older versions use the deprecated PorterDuff
        // overload with the same SRC_ATOP mode.
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

/** The checked-in generated adapters are used where present; other models are read by reflection. */
fun moshi() = Moshi.Builder()
    .add(CustomFieldsAdapter)
    .add(KotlinJsonAdapterFactory())
    .build()
