/*
 * Maps a country code to a locale string and reads or writes the selected language in the data
 * store, blocking the caller until the store answers.
 */
package com.ixvoza.smartlife.vpartner.util

import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage.DE_DE
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage.EL_GR
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage.EN_GB
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage.EN_IE
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage.EN_ZA
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage.ES_ES
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage.IT_IT
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage.NL_NL
import com.ixvoza.smartlife.vpartner.util.ApplicationLanguage.PT_PT
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

//		Reads and stores the selected application language through the data store repository.
class LocaleManager @Inject constructor(
	private val dataStoreRepositoryImpl: DataStoreRepositoryImpl,
) {
	/**
	 * The input is upper-cased before matching, so "de" and "DE" pick the same entry; null, empty
	 * or unlisted codes fall back to the EN_GB locale.
	 */
	fun convertCountryToLocale(language: String?): String {
		var locale = EN_GB.locale
		when (language?.uppercase()) {
			DE_DE.country -> {
				locale = DE_DE.locale
			}
			ES_ES.country -> {
				locale = ES_ES.locale
			}
			EN_IE.country -> {
				locale = EN_IE.locale
			}
			EL_GR.country -> {
				locale = EL_GR.locale
			}
			PT_PT.country -> {
				locale = PT_PT.locale
			}
			EN_ZA.country -> {
				locale = EN_ZA.locale
			}
			IT_IT.country -> {
				locale = IT_IT.locale
			}
			NL_NL.country -> {
				locale = NL_NL.locale
			}
		}

		return locale
	}

	/**
	 * runBlocking holds the calling thread until the data store emits or stores, which stalls the
	 * UI if called on the main thread.
	 */
	var selectedLanguage: String
		get() = runBlocking {
			// first() takes the current stored value and stops collecting; a missing language
			// becomes an empty string instead of null.
			dataStoreRepositoryImpl.selectedLanguage.first() ?: ""
		}
		set(language) {
			runBlocking {
				// The setter returns only after the store call has finished, so a read right after
				// sees the new value.
				dataStoreRepositoryImpl.storeSelectedLanguage(language)
			}
		}
}
