package com.ixvoza.idtmlib.lib.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixvoza.idtmlib.R
import java.util.concurrent.LinkedBlockingQueue

/**
 * The ID Gateway page: shows the identity server's sign-in page and hands the redirect it ends
 * with (carrying the code) back to the waiting authentication. Closing it hands back an empty Uri.
 */
class IdGatewayActivity : Activity() {
    private var handedBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_gateway_idtm)
        val redirectUri = intent.getStringExtra(EXTRA_REDIRECT_URI)!!
        val webView = findViewById<WebView>(R.id.id_gateway_web_view)
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith(redirectUri)) return false
                handBack(Uri.parse(url))
                finish()
                return true
            }

            // a redirect answering the form's POST may skip shouldOverrideUrlLoading
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (url.startsWith(redirectUri)) shouldOverrideUrlLoading(view, url)
            }
        }
        findViewById<View>(R.id.id_gateway_cancel).setOnClickListener { finish() }
        webView.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
    }

    override fun onDestroy() {
        if (isFinishing) handBack(Uri.EMPTY)
        super.onDestroy()
    }

    private fun handBack(redirect: Uri) {
        if (!handedBack) results.offer(redirect)
        handedBack = true
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_REDIRECT_URI = "redirect_uri"
        private val results = LinkedBlockingQueue<Uri>()

        /** Opens the page on url and waits (off the main thread) for the redirect to redirectUri. */
        fun show(context: Context, url: String, redirectUri: String): Uri {
            results.clear()
            context.startActivity(Intent(context, IdGatewayActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_REDIRECT_URI, redirectUri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return results.take()
        }
    }
}
