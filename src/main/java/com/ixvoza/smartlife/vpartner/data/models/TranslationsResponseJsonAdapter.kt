/*
 * Converts between JSON objects keyed by eleven locale-specific translation names and
 * TranslationsResponse values using Moshi. Reading walks the object once. Each key is matched by
 * index against a fixed options table, its value is decoded with one shared String adapter, and a
 * bit in a mask is cleared to record that the key was seen. When every key is present the primary
 * constructor is called directly; otherwise a reflective default-argument constructor is looked up
 * once, cached, and given the mask. Writing emits all eleven keys in the table's order.
 */
package com.ixvoza.smartlife.vpartner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslationsResponse>() {

    /**
     * The position of each name is the index selectName returns, and fromJson ties index n to bit
     * 1 shl n of its mask. Reordering this list therefore means renumbering both the when branches
     * and the bit constants.
     */
    private val options =
        JsonReader.Options.of(
            "de_DE-translations", // 0
            "el_GR-translations", // 1
            "en_GB-translations", // 2
            "pt_PT-translations", // 3
            "it_IT-translations", // 4
            "es_ES-translations", // 5
            "en_ZA-translations", // 6
            "en_MY-translations", // 7
            "nl_NL-translations", // 8
            "is_IS-translations", // 9
            "en_IE-translations", // 10
        )

    /**
     * One String adapter decodes and encodes all eleven values, not only the German one.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "de"
        )

    /**
     * Caches the reflective default-argument constructor after its first lookup. It is volatile so
     * other threads see the stored reference; if two threads race, each looks it up and stores an
     * equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<TranslationsResponse>? = null

    /**
     * The 42 is only the builder's initial capacity; the result reads
     * GeneratedJsonAdapter(TranslationsResponse).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("TranslationsResponse")
        append(')')
    }

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): TranslationsResponse {
        // Each local stays null until its key is read. The names are short forms of the JSON keys,
        // for example za holds en_ZA-translations and isl holds is_IS-translations.
        var de: String? = null
        var el: String? = null
        var en: String? = null
        var pt: String? = null
        var it: String? = null
        var es: String? = null
        var za: String? = null
        var my: String? = null
        var nl: String? = null
        var isl: String? = null
        var ie: String? = null

        // Starts with all 32 bits set, and reading key index n clears bit n. A bit still set among
        // the low eleven marks a key the JSON did not contain.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table. A
            // repeated key overwrites the earlier value and clears the same bit again, so the mask
            // does not change.
            when (reader.selectName(options)) {
                0 -> {
                    de = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an error naming both the property and
                    // the JSON key, rather than being treated as an absent key.
                    if (de == null) throw Util.unexpectedNull(
                        "de",
                        "de_DE-translations",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    el = stringAdapter.fromJson(reader)
                    if (el == null) throw Util.unexpectedNull(
                        "el",
                        "el_GR-translations",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    en = stringAdapter.fromJson(reader)
                    if (en == null) throw Util.unexpectedNull(
                        "en",
                        "en_GB-translations",
                        reader
                    )
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    pt = stringAdapter.fromJson(reader)
                    if (pt == null) throw Util.unexpectedNull(
                        "pt",
                        "pt_PT-translations",
                        reader
                    )
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    it = stringAdapter.fromJson(reader)
                    if (it == null) throw Util.unexpectedNull(
                        "it",
                        "it_IT-translations",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    es = stringAdapter.fromJson(reader)
                    if (es == null) throw Util.unexpectedNull(
                        "es",
                        "es_ES-translations",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    za = stringAdapter.fromJson(reader)
                    if (za == null) throw Util.unexpectedNull(
                        "za",
                        "en_ZA-translations",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    my = stringAdapter.fromJson(reader)
                    if (my == null) throw Util.unexpectedNull(
                        "my",
                        "en_MY-translations",
                        reader
                    )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    nl = stringAdapter.fromJson(reader)
                    if (nl == null) throw Util.unexpectedNull(
                        "nl",
                        "nl_NL-translations",
                        reader
                    )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isl = stringAdapter.fromJson(reader)
                    if (isl == null) throw Util.unexpectedNull(
                        "isl",
                        "is_IS-translations",
                        reader
                    )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    ie = stringAdapter.fromJson(reader)
                    if (ie == null) throw Util.unexpectedNull(
                        "ie",
                        "en_IE-translations",
                        reader
                    )
                    mask = mask and 0x400.inv()
                }
                -1 -> {
                    // Unknown keys and their values, including nested objects or arrays, are
                    // consumed and dropped so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffff800 is the mask with exactly the low eleven bits cleared, meaning all eleven keys
        // were read and every local is non-null, so the casts below cannot fail. Example: a body
        // with only de_DE and en_GB gives -1 with bits 0 and 2 cleared, which is 0xfffffffa, and
        // takes the else branch.
        if (mask == 0xfffff800.toInt()) {
            return TranslationsResponse(
                de = de as String,
                el = el as String,
                en = en as String,
                pt = pt as String,
                it = it as String,
                es = es as String,
                za = za as String,
                my = my as String,
                nl = nl as String,
                isl = isl as String,
                ie = ie as String,
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the eleven values, an Int
            // bitmask and a marker parameter. It is looked up only on the first incomplete object
            // and reused afterward.
            val localConstructor: Constructor<TranslationsResponse> =
                this.constructorRef ?: TranslationsResponse::class.java.getDeclaredConstructor(
                    * arrayOf(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                ).also { this.constructorRef = it }

            // Missing values are passed as null, and the bits still set in mask tell this
            // constructor which parameters to replace with their declared defaults. The trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                de,
                el,
                en,
                pt,
                it,
                es,
                za,
                my,
                nl,
                isl,
                ie,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TranslationsResponse?) {
        // A top-level null is refused here; callers that need null output must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, and every one of the eleven is
        // written on each call.
        writer.beginObject()
        writer.name("de_DE-translations")
        stringAdapter.toJson(writer, value_.de)
        writer.name("el_GR-translations")
        stringAdapter.toJson(writer, value_.el)
        writer.name("en_GB-translations")
        stringAdapter.toJson(writer, value_.en)
        writer.name("pt_PT-translations")
        stringAdapter.toJson(writer, value_.pt)
        writer.name("it_IT-translations")
        stringAdapter.toJson(writer, value_.it)
        writer.name("es_ES-translations")
        stringAdapter.toJson(writer, value_.es)
        writer.name("en_ZA-translations")
        stringAdapter.toJson(writer, value_.za)
        writer.name("en_MY-translations")
        stringAdapter.toJson(writer, value_.my)
        writer.name("nl_NL-translations")
        stringAdapter.toJson(writer, value_.nl)
        writer.name("is_IS-translations")
        stringAdapter.toJson(writer, value_.isl)
        writer.name("en_IE-translations")
        stringAdapter.toJson(writer, value_.ie)
        writer.endObject()
    }
}
