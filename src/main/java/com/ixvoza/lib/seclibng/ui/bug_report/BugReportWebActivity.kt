/*
 * Shows the web page named by the intent's "URL" extra in an in-app WebView, with a close button
 * that finishes the activity. The base context is wrapped by LocaleService before attaching, and
 * the toolbar title is replaced when a custom string exists for the privacy title.
 */
package com.ixvoza.lib.seclibng.ui.bug_report

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebViewClientCompat

import com.google.android.material.appbar.MaterialToolbar
import com.ixvoza.lib.seclibng.R
import com.ixvoza.lib.seclibng.utils.CustomStrings
import com.ixvoza.lib.seclibng.utils.LocaleService

internal class BugReportWebActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleService.updateBaseContextLocale(newBase))
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.smapi_web_layout)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            finish()
        }
        CustomStrings.applyIfCustomString(R.string.smapi_bug_report_privacy_title) {
            findViewById<MaterialToolbar>(R.id.materialToolbar).title = it
        }
        val url = intent.getStringExtra("URL")
        url?.let {
            if (it.startsWith("http")) {
                loadUrl(it)
            } else {
                finish()
            }
        }
    }
    
    private fun loadUrl(url: String) {
        findViewById<WebView>(R.id.web_view)
            .apply {
                // With a WebViewClient set, clicked links load inside this WebView instead of
                // being handed to another app.
                webViewClient = WebViewClientCompat()
            }.loadUrl(url)
    }
}
