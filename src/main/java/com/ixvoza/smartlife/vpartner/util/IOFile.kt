/*
 * Reads and writes JSON configuration files kept under the app's internal files directory, and
 * turns them into partner, market, version, endpoint and translation settings. Each getter finds a
 * file through readConfigurationsFile or readFromFile, parses it with Gson and falls back to an
 * empty or default value when the file is missing or malformed. The file names are built from
 * endpoints held by the session repository, with everything before "configs." stripped away.
 * Several getters also clear a stored endpoint when no usable file turns up.
 */
package com.ixvoza.smartlife.vpartner.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixvoza.smartlife.vpartner.data.models.DefaultConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.LanguageConfigsPartnerResponse
import com.ixvoza.smartlife.vpartner.data.models.MarketConfigs
import com.ixvoza.smartlife.vpartner.data.models.PartnerMarketConfig
import com.ixvoza.smartlife.vpartner.data.models.SdkEndpoints
import com.ixvoza.smartlife.vpartner.data.models.TranslationModel
import com.ixvoza.smartlife.vpartner.data.models.VPartnerUrls
import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl
import com.ixvoza.smartlife.vpartner.data.repository.SessionRepositoryImpl
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Has a leading slash because getInternalFilesList joins it directly onto the absolute filesDir
 * path. The "default_configs/" literal names the same folder relative to filesDir.
 */
private const val DEFAULT_CONFIGS_PREVIOUS_PATH = "/default_configs"

private const val PARTNER_CONFIGS_PREVIOUS_PATH = "/partner_configs"

private const val CONFIGS_START = "configs."

class IOFile @Inject constructor(
    private val sessionRepositoryImpl: SessionRepositoryImpl,
    private val dataStoreRepositoryImpl: DataStoreRepositoryImpl
) {
    fun createFile(
        context: Context,
        fileName: String,
        json: String,
        mkdir: String
    ) {
        // mkdir creates only this last folder, so a nested mkdir value needs its parents to exist
        // already.
        val folderMainList = File(context.filesDir, mkdir)
        if (!folderMainList.exists()) {
            folderMainList.mkdir()
        }
        try {
            // Overwrites any existing file of the same name. If write throws, the catch below only
            // prints the stack trace and close is skipped.
            val fileWriter = FileWriter(folderMainList.absolutePath + "/" + fileName)
            fileWriter.write(json)
            fileWriter.flush()
            fileWriter.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /*ANDROID VERSION CONTROL*/
    @Throws(IOException::class)
    fun getAndroidVersionControl(context: Context, currentMobileVersion: String): String {
        // Returned unchanged when the config file is missing or unparsable, or when no entry
        // matches the mobile version.
        var webViewVersion = "1.0.0"
        val contentJSON = getJsonConfigs(context)


        try {
            // Gson returns null for empty input, which is what getJsonConfigs yields when no file
            // matched, so this early return covers the missing-file case.
            val simpleJson =
                Gson().fromJson(contentJSON, DefaultConfigsPartnerResponse::class.java)
                    ?: return webViewVersion
            val androidVersionControl = simpleJson.androidVersionControl
            // The loop never breaks, so if several entries share the mobile version, the last one
            // wins.
            for (versionControl in androidVersionControl) {
                if (versionControl.mobileVersion == currentMobileVersion)
                    webViewVersion = versionControl.webViewVersion
            }
        } catch (err: JsonParseException) {

        }
        return webViewVersion
    }

    /*DEFAULT CONFIGS*/
    @Throws(IOException::class, InterruptedException::class)
    fun getDefaultConfigurationScopeList(context: Context, partnerCode: String): List<String> {
        var scopeList = listOf<String>()
        val contentJSON = getJsonConfigs(context)

        return try {
            // runBlocking blocks the calling thread until the repository store calls inside it
            // finish.
            runBlocking {
                val simpleJson =
                    Gson().fromJson(contentJSON, DefaultConfigsPartnerResponse::class.java)
                        ?: return@runBlocking scopeList
                val partnerList = simpleJson.partnerConfigs
                for (partnerConfig in partnerList) {
                    // Every matching entry stores the partner code and the valid flag again, and
                    // the last match supplies the scopes. When nothing matches, nothing is stored
                    // and the empty list comes back.
                    if (partnerConfig.partnerCode == partnerCode) {
                        dataStoreRepositoryImpl.storePartnerCode(partnerCode)
                        dataStoreRepositoryImpl.storeValidPartnerCode(true)
                        scopeList = partnerConfig.idGatewayScope
                    }
                }
                scopeList
            }
        } catch (err: JsonParseException) {
            scopeList
        }
    }


    @Throws(IOException::class)
    fun getDefaultConfigurationEncryptedData(context: Context, partnerCode: String): String {
        var encryptedData = ""
        val contentJSON = getJsonConfigs(context)


        try {
            val simpleJson =
                Gson().fromJson(contentJSON, DefaultConfigsPartnerResponse::class.java)
                    ?: return encryptedData
            val partnerList = simpleJson.partnerConfigs
            for (partnerConfig in partnerList) {
                // As with the scopes, the last matching partner wins, and "" is returned when none
                // matches.
                if (partnerConfig.partnerCode == partnerCode)
                    encryptedData = partnerConfig.data
            }
        } catch (err: JsonParseException) {

        }
        return encryptedData
    }

    @Throws(IOException::class)
    fun getDefaultConfigurationEndpoints(context: Context, partnerCode: String): SdkEndpoints {
        var endpoints = sdkEndpointsEmpty()
        val contentJSON = getJsonConfigs(context)


        try {
            val simpleJson =
                Gson().fromJson(contentJSON, DefaultConfigsPartnerResponse::class.java)
                    ?: return endpoints
            val partnerList = simpleJson.partnerConfigs
            for (partnerConfig in partnerList) {
                if (partnerConfig.partnerCode == partnerCode)
                    endpoints = partnerConfig.sdkEndpoints
            }
        } catch (err: JsonParseException) {

        }
        return endpoints
    }

    @Throws(IOException::class)
    fun getVPartnerUrls(context: Context): VPartnerUrls {
        val contentJSON = getJsonConfigs(context)

        try {
            // The ten empty strings are the fallback both for a null parse result (no file) and
            // for malformed JSON.
            return Gson().fromJson(
                contentJSON,
                DefaultConfigsPartnerResponse::class.java
            )?.vPartnerUrls ?: VPartnerUrls("", "", "", "", "", "", "", "", "", "")
        } catch (err: JsonParseException) {
            return VPartnerUrls("", "", "", "", "", "", "", "", "", "")
        }
    }

    private fun getJsonConfigs(context: Context): String {
        return readConfigurationsFile(
            context,
            DEFAULT_CONFIGS_PREVIOUS_PATH,
            "default_configs/",
            sessionRepositoryImpl.retrieveDefaultConfigsEndpoint().replaceBefore(CONFIGS_START, "")
        )
    }

    /*PARTNERS CONFIGS*/
    fun getLanguageConfigurationPartnerMarket(
        partnerMarketConfigs: String,
        context: Context,
        language: String
    ): PartnerMarketConfig {
        var partnerMarket =
            PartnerMarketConfig("", "", "", "", 15)
        // The lookup name is "<language>_<endpoint tail>", for example "en_configs.v1.json".
        // readConfigurationsFile matches only on the part before the first underscore.
        val contentJSON = readConfigurationsFile(
            context,
            PARTNER_CONFIGS_PREVIOUS_PATH,
            "partner_configs/",
            "${language}_${
                sessionRepositoryImpl.retrievePartnerConfigsEndpoint().replaceBefore(
                    CONFIGS_START, ""
                )
            }"
        )
        if (contentJSON.isNotEmpty()) {
            try {
                val simpleJson =
                    Gson().fromJson(contentJSON, LanguageConfigsPartnerResponse::class.java)
                val partnerConfigList = simpleJson.partnerMarketConfigs
                for (partnerConfig in partnerConfigList) {
                    // Matches on productCode, and the last match wins. With no match, the
                    // hard-coded default built above is returned.
                    if (partnerConfig.productCode == partnerMarketConfigs)
                        partnerMarket = partnerConfig
                }
            } catch (e: JsonParseException) {
                // Clearing the stored endpoint here and in the else branch marks the partner
                // configs as unusable whenever the file is unreadable or missing.
                sessionRepositoryImpl.storePartnerConfigsEndpoint(String.empty())
            }
        } else {
            sessionRepositoryImpl.storePartnerConfigsEndpoint(String.empty())
        }

        return partnerMarket
    }

    fun getMarketConfigs(context: Context, locale: String): MarketConfigs {
        var marketConfigs =
            MarketConfigs("", "", "")

        val contentJSON = readConfigurationsFile(
            context,
            PARTNER_CONFIGS_PREVIOUS_PATH,
            "partner_configs/",
            "${
                when (locale) {
                    ApplicationLanguage.DE_DE.locale -> ApplicationLanguage.DE_DE.country.lowercase(
                        Locale.ROOT
                    )
                    ApplicationLanguage.ES_ES.locale -> ApplicationLanguage.ES_ES.country.lowercase(
                        Locale.ROOT
                    )
                    ApplicationLanguage.EN_IE.locale -> ApplicationLanguage.EN_IE.country.lowercase(
                        Locale.ROOT
                    )
                    ApplicationLanguage.EL_GR.locale -> ApplicationLanguage.EL_GR.country.lowercase(
                        Locale.ROOT
                    )
                    ApplicationLanguage.PT_PT.locale -> ApplicationLanguage.PT_PT.country.lowercase(
                        Locale.ROOT
                    )
                    ApplicationLanguage.EN_ZA.locale -> ApplicationLanguage.EN_ZA.country.lowercase(
                        Locale.ROOT
                    )
                    ApplicationLanguage.IT_IT.locale -> ApplicationLanguage.IT_IT.country.lowercase(
                        Locale.ROOT
                    )
                    ApplicationLanguage.NL_NL.locale -> ApplicationLanguage.NL_NL.country.lowercase(
                        Locale.ROOT
                    )
                    else -> ApplicationLanguage.EN_GB.country.lowercase(
                        Locale.ROOT
                    )
                }
            }_${
                sessionRepositoryImpl.retrievePartnerConfigsEndpoint().replaceBefore(
                    CONFIGS_START, ""
                )
            }"
        )

        if (contentJSON.isNotEmpty()) {
            try {
                val simpleJson =
                    Gson().fromJson(contentJSON, LanguageConfigsPartnerResponse::class.java)
                marketConfigs = simpleJson.marketConfigs
            } catch (e: JsonParseException) {
                sessionRepositoryImpl.storePartnerConfigsEndpoint(String.empty())
            }

        } else {
            sessionRepositoryImpl.storePartnerConfigsEndpoint(String.empty())
        }
        return marketConfigs
    }

    private fun readFromFile(
        context: Context,
        fileSourceApplication: String
    ): String {
        // fileSourceApplication is resolved relative to filesDir. A missing file yields "" and
        // never an exception, although a read failure after opening still throws IOException.
        val file = File(context.filesDir, fileSourceApplication)
        if (!file.exists()) {
            return String.empty()
        }
        val reader = BufferedReader(FileReader(file))
        var line: String?
        val stringBuilder = StringBuilder()
        line = reader.readLine()
        while (line != null) {
            // A newline follows every line, so a file with at least one line returns non-empty
            // text, while an empty file returns "".
            stringBuilder.append(line).append("\n")
            line = reader.readLine()
        }
        reader.close()
        return stringBuilder.toString()
    }

    private fun sdkEndpointsEmpty(): SdkEndpoints {
        return SdkEndpoints("", "")
    }

    // Returns the part before the first underscore, or the whole string if there is none
    private fun splitss(s: String): String {
        return if (s.contains("_")) {
            // Splits on every underscore but keeps only the first piece, for example
            // "de_configs_v2.json" gives "de".
            val parts = s.split("_")
            parts[0]
        } else {
            s
        }

    }

    fun getInternalFilesList(context: Context, path: String): Array<String>? {
        // path must begin with "/" because it is appended straight onto the absolute path.
        // File.list returns null when the folder is missing or is not a directory.
        val folder_main = File(context.filesDir.absolutePath + path)
        return folder_main.list()
    }

    fun getMapWithValuesOfFiles(
        internalListFiles: Array<String>?,
        context: Context,
        fileName: String
    ): Map<String, String> {
        val map = mutableMapOf<String, String>()
        var contentJSON = String.empty()
        // The file is read only when the folder listing is non-empty, so a null or empty listing
        // leads to the endpoint reset below and an empty map.
        if (internalListFiles?.isNotEmpty() == true) {
            contentJSON = readFromFile(
                context,
                fileName
            )
        }
        if (contentJSON.isEmpty()) {
            sessionRepositoryImpl.storeLanguageTranslationsEndpoint(String.empty())
        }
        val simpleJson =
            Gson().fromJson(contentJSON, TranslationModel::class.java)
        // An empty or blank input makes Gson return null, which ends here with an empty map.
        // Duplicate names keep the last value.
        val listCopyText = simpleJson?.copyTexts ?: return map
        for (copyText in listCopyText) {
            map[copyText.name] = copyText.value
        }

        return map
    }

    fun getFileFromAssetsOrDirectory(
        internalListFiles: Array<String>?,
        fileName: String,
        locale: String
    ): String {
        var sourceFile = fileName
        internalListFiles?.let {
            for (file in it) {
                // The stored translations endpoint is cut to start at the locale, and each file
                // name is compared with it as a case-insensitive prefix. The last matching file
                // wins; with no match, fileName is returned unchanged.
                if (file.startsWith(
                        sessionRepositoryImpl.retrieveLanguageTranslationsEndpoint().replaceBefore(
                            locale,
                            ""
                        ), true
                    )
                ) {
                    // The result is a relative path under "translations/", not an absolute one.
                    sourceFile = "translations/$file"
                }
            }
        }
        return sourceFile
    }

    private fun readConfigurationsFile(
        context: Context,
        previousPath: String,
        completePath: String,
        path: String
    ): String {
        val listFiles = getInternalFilesList(context, previousPath)

        var fileContent = String.empty()
        var contentJSON = String.empty()
        // Only the part before the first underscore takes part in matching. For
        // "en_configs.v1.json" the key is "en", and a file "en_configs.v0.json" matches it because
        // its key is also "en".
        val fileDestinationApplicationSub =
            splitss(path)

        if (listFiles?.isNotEmpty() == true) {
            for (file in listFiles) {
                val fileSourceApplicationSub = splitss(file)
                // This is a case-insensitive contains test, not equality, so a file key that
                // merely includes the requested key also matches. When several files match, the
                // last one listed wins, and File.list guarantees no particular order.
                val result = fileSourceApplicationSub.contains(fileDestinationApplicationSub, true)
                if (result) {
                    // completePath is the relative form of previousPath, so readFromFile resolves
                    // the match within the same folder that was listed.
                    fileContent = "$completePath$file"
                }
            }
        }
        if (fileContent.isNotEmpty()) {
            contentJSON = readFromFile(
                context,
                fileContent
            )
        }
        // "" means that no file matched or the folder was empty. Callers treat "" as missing data.
        return contentJSON
    }
}
