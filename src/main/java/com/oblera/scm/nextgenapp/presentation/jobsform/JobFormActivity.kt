/*
 * Shows the web contact form for one ad inside a WebView, passing the signed-in session to the
 * page as a cookie on the form's host. The ad id from the AD_ID extra must be stored before the
 * web view is set up, because the form URL is built from it. Navigation that leaves the HTTPS
 * contact form on that host is not loaded in the view. File pickers that the page requests start a
 * separate activity. The chosen files are then passed back to the pending page callback in
 * onActivityResult.
 */
package com.oblera.scm.nextgenapp.presentation.jobsform

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import java.net.URI

class JobFormActivity : AppCompatActivity() {

    private var mUploadMessage: ValueCallback<Uri>? = null
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    private val fileChooserResult = 1
    private val requestSelectFile = 100

    private lateinit var toolbar: Toolbar
    private lateinit var localAdId: String
    private lateinit var accessToken: String
    private lateinit var webView: WebView
    private lateinit var webViewDomain: String
    private lateinit var webViewUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_form)
        val adId = intent.getStringExtra("AD_ID")

        toolbar = findViewById(R.id.jobform_toolbar)
        webView = findViewById(R.id.job_form_webview)

        // When signed out, the session cookie set later carries no token.
        accessToken = if (M.getAccountManager().isSignedIn()) {
            M.getAccountManager().accessToken
        } else {
            ""
        }

        // Without an AD_ID extra neither the toolbar nor the web view is configured, and the
        // lateinit id and URL fields stay unset.
        adId?.let {
            localAdId = it
            configureToolbar()
            configureWebView()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow therefore acts the same as the back button.
        onBackPressed()

        return super.onSupportNavigateUp()
    }

    private fun getWebViewUrl(): String {
        return "https://www.marketplace.example/vi/$localAdId/contacto"
    }

    private fun getWebDomain(url: String): String {
        return URI(url).host
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        val cookieManager = CookieManager.getInstance()

        webViewUrl = getWebViewUrl()
        webViewDomain = getWebDomain(webViewUrl)

        cookieManager.acceptCookie()
        // Cookies are cleared before the session cookie is set, so the page sees this session
        // rather than one left over.
        cookieManager.removeAllCookies(null)
        cookieManager.setCookie(webViewDomain, "acc_session=$accessToken")
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        M.getAccountManager()

        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true

        webView.webViewClient = object : WebViewClient() {
            // Both the request-based and the URL-string overloads share one check, so newer and
            // older WebView callbacks behave the same.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                return onRouteUpdateHandler(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return onRouteUpdateHandler(url)
            }

            // Only the contact form itself stays inside the web view
            fun onRouteUpdateHandler(url: String): Boolean {
                val uri = Uri.parse(url)
                val isContactForm = uri.scheme.equals("https", ignoreCase = true) &&
                    uri.host.equals(webViewDomain, ignoreCase = true) &&
                    (uri.path?.contains("/contacto") == true)
                // Returning true stops the WebView from loading the URL. An https link to
                // /vi/42/contacto on the same host loads, while an http link or another host is
                // not opened.
                return isContactForm.not()
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // An earlier request that is still pending is answered with null first, so the
                // page is not left waiting on it.
                if (uploadMessage != null) {
                    uploadMessage!!.onReceiveValue(null)
                    uploadMessage = null
                }

                uploadMessage = filePathCallback

                val intent = fileChooserParams!!.createIntent()

                // Any file type may be picked, whatever types the page's chooser asked for.
                intent.type = "*/*"

                try {
                    startActivityForResult(intent, requestSelectFile)
                } catch (e: ActivityNotFoundException) {
                    uploadMessage = null

                    Toast.makeText(
                        applicationContext,
                        R.string.file_manager_error,
                        Toast.LENGTH_LONG
                    ).show()

                    // Returning false tells the WebView that no chooser was shown. The callback
                    // was cleared just before, so it is not answered twice.
                    return false
                }

                // Returning true promises the callback an answer, which onActivityResult delivers.
                return true
            }
        }

        webView.loadUrl(webViewUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == requestSelectFile) {
            if (uploadMessage == null) {
                return
            }

            // parseResult turns the result code and intent into the chosen URIs, or null when the
            // user cancels.
            val results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)

            uploadMessage?.onReceiveValue(results)
            uploadMessage = null
        } else if (requestCode == fileChooserResult) {
            if (mUploadMessage == null) {
                return
            }

            val result: Uri? = if (intent != null && resultCode == Activity.RESULT_OK) {
                intent.data
            } else {
                null
            }

            mUploadMessage?.onReceiveValue(result)
            mUploadMessage = null
        } else {
            // Any request code other than the two above shows an upload error toast.
            Toast.makeText(applicationContext, R.string.upload_file_webview_error, Toast.LENGTH_LONG)
                .show()
        }

        // super runs for every request code, including the early-return branches above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun configureToolbar() {
        // Making the toolbar the action bar lets the up arrow route through onSupportNavigateUp.
        val myToolbar = toolbar
        setSupportActionBar(myToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
}
