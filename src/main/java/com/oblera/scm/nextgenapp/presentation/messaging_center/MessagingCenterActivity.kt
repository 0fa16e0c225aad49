/*
 * Shows a messaging web page in a WebView. The address comes from a remote-config key passed in
 * the launching intent, or from a fixed default. onCreate binds the views and reads the access
 * token. configureWebView then resets cookies for the page's host, installs a client that filters
 * navigation and a chrome client that injects account data and opens a file picker, and loads the
 * page. Picked files return through onActivityResult to the callback stored by onShowFileChooser.
 */
package com.oblera.scm.nextgenapp.presentation.messaging_center

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource
import com.oblera.scm.nextgenapp.presentation.messaging_center.model.WebViewUserData
import java.net.URI

class MessagingCenterActivity : AppCompatActivity() {

    lateinit var webView: WebView
    lateinit var accessToken: String

    private lateinit var webViewUrl: String
    private val remoteConfig: FireBaseRemoteConfigDataSource = FireBaseRemoteConfigDataSource()
    private lateinit var webViewDomain: String
    private lateinit var toolbar: Toolbar
    private val defaultWebViewUrl: String = "https://www.classifieds.example/msg/app"
    private val mobileWeb: String = "https://m.classifieds.example/vi/"
    private val desktopWeb: String = "https://www.classifieds.example/vi/"
    private val newYapoWeb: String = "https://new.classifieds.example/vi/"
    /**
     * Prefixes of pages allowed to load in the WebView; onRouteUpdateHandler and onBackPressed
     * both match addresses against them with startsWith.
     */
    private val adViewsRoutes = arrayListOf(mobileWeb, desktopWeb, newYapoWeb)
    private var messagingRemoteConfigKey: String? = null

    companion object {

        private const val MESSAGING_REMOTE_CONFIG_KEY_KEY = "messagingRemoteConfigKey"

        /**
         * The key goes under the same extra name that onCreate reads back.
         */
        fun newIntent(context: Context?, remoteConfigKey: String): Intent {
            return Intent(context, MessagingCenterActivity::class.java).apply {
                putExtra(MESSAGING_REMOTE_CONFIG_KEY_KEY, remoteConfigKey)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messaging_center)
        // getStringExtra gives null when the extra is absent, which makes getWebViewUrl use the
        // default address.
        messagingRemoteConfigKey = intent.getStringExtra(MESSAGING_REMOTE_CONFIG_KEY_KEY)

        toolbar = findViewById(R.id.mesagging_toolbar)
        webView = findViewById(R.id.messaging_webview)
        // Must be read before configureWebView, which puts this token into the session cookie and
        // into the injected account data.
        accessToken = M.getAccountManager().accessToken
        configureToolbar()
        configureWebView()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow goes through the same URL-based back logic as the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * A missing key or a null value from getConfig both fall through to the default address.
     */
    private fun getWebViewUrl(): String {
        messagingRemoteConfigKey?.let {
            remoteConfig.getConfig(it)?.let { remoteConfigValue ->
                return remoteConfigValue.asString()
            }
        }

        return defaultWebViewUrl
    }

    private fun getWebDomain(url: String): String {
        val uri = URI(url)
        return uri.host
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {

        val cookieManager = CookieManager.getInstance()
        webViewUrl = getWebViewUrl()
        webViewDomain = getWebDomain(webViewUrl)
        cookieManager.acceptCookie()
        // Old cookies are cleared before the token and device token are set; passing null means no
        // completion callback is supplied.
        cookieManager.removeAllCookies(null)
        cookieManager.setCookie(webViewDomain, "acc_session=$accessToken")
        cookieManager.setCookie(webViewDomain, "device_token=${FirebaseInstanceId.getInstance().token}")
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        val accountManager = M.getAccountManager()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        // Both overloads delegate to onRouteUpdateHandler; returning true means the WebView does
        // not load the URL itself.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                return onRouteUpdateHandler(request.getUrl().toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return onRouteUpdateHandler(url)
            }

            fun onRouteUpdateHandler(url: String): Boolean {
                // Links on these two file hosts open in an external viewer through ACTION_VIEW,
                // and returning true keeps the WebView where it is.
                val filesRoutes = arrayListOf("https://files-us-east-1.pndsn.com/", "https://ps.pndsn.com/v1/files")
                val isAdViewRoute = adViewsRoutes.any { url.startsWith(it) }
                val isFileRoute = filesRoutes.any { url.startsWith(it) }
                if (isFileRoute) {
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    return true
                }
                // Only ad view routes are loaded in the web view, any other navigation is blocked
                return !isAdViewRoute
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            // On each new-window request, the account name, email and token are serialized with
            // Gson and stored in localStorage under accountData after the cache and storage are
            // cleared. The default result from super is returned.
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                val accountData = accountManager.account
                val accountDataJson = WebViewUserData(
                    accountData.name,
                    accountData.email,
                    accessToken
                )
                val userData = Gson().toJson(accountDataJson)
                val INJECTCODE = "window.localStorage.setItem('accountData', '$userData')"
                // Clear cache boolean parameter represents whether disk files should also be cleared
                webView.clearCache(true)
                webView.evaluateJavascript("window.localStorage.clear()") {
                }
                webView.evaluateJavascript(INJECTCODE) {
                }
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            // Only one pending callback is kept, so an earlier chooser request is answered with
            // null before it is replaced.
            override fun onShowFileChooser(
                mWebView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Double check that we don't have any existing callbacks
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                // Set up the callback for when we choose the file
                uploadMessage = filePathCallback

                // fileChooserParams is treated as non-null; its intent is widened to any MIME
                // type, and the answer returns to onActivityResult under requestSelectFile.
                val intent: Intent = fileChooserParams!!.createIntent()
                intent.type = "*/*"
                try {
                    startActivityForResult(intent, requestSelectFile)
                } catch (e: ActivityNotFoundException) {
                    // If no picker app exists, the stored callback is dropped and false tells the
                    // WebView the chooser was not shown.
                    uploadMessage = null
                    Toast.makeText(applicationContext, R.string.file_manager_error, Toast.LENGTH_LONG).show()
                    return false
                }
                return true
            }
        }

        webView.loadUrl(webViewUrl)
    }

    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending chooser callback, set in onShowFileChooser and cleared once onActivityResult
     * delivers a result.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    private val fileChooserResult = 1
    /**
     * Request code shared by onShowFileChooser and onActivityResult; it must differ from
     * fileChooserResult for the when branches to stay distinct.
     */
    val requestSelectFile = 100
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestSelectFile -> {
                if (null == uploadMessage) return
                // parseResult returns null for a cancelled pick, so the callback is still
                // completed, with null.
                val result = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                uploadMessage?.onReceiveValue(result)
                uploadMessage = null
            }
            fileChooserResult -> {
                if (null == mUploadMessage) return
                var result: Uri? = null
                if (intent != null && resultCode == Activity.RESULT_OK) result = getIntent().data
                mUploadMessage?.onReceiveValue(result)
                mUploadMessage = null
            }
            else -> {
                // Any other request code only shows an upload error toast.
                Toast.makeText(
                    applicationContext,
                    R.string.upload_file_webview_error,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    override fun onBackPressed() {
        val currentUrl = webView.url.orEmpty()
        val onAdView = adViewsRoutes.any { currentUrl.startsWith(it) }
        if (!onAdView && currentUrl.endsWith("#/messages")) {
            super.onBackPressed()
            return
        } else if (adViewsRoutes.filter { currentUrl.startsWith(it) }.any()) {
            webView.loadUrl(webViewUrl)
            return
        }
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        val inMessagingUrl = currentUrl.startsWith(webViewUrl + "#/messages")
        if (inMessagingUrl && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun configureToolbar() {
        // The up arrow enabled here is handled by onSupportNavigateUp.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
}
