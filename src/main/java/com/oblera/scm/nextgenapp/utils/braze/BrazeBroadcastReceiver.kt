/*
 * Handles the notification-opened broadcast. It reads the deeplink, reports it to the dispatcher,
 * and then picks a screen from the URI authority. Every route except the listing first starts the
 * list screen (and My Ads also starts the account screen), so Back walks down that stack. Listing
 * routes first write the category, region and keyword query values into the main ad list manager's
 * search parameters.
 */
package com.oblera.scm.nextgenapp.utils.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.oblera.android.core.extension.space
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.activities.RemoteListActivity
import com.oblera.scm.nextgenapp.models.submodels.Identifier
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity
import com.oblera.scm.nextgenapp.presentation.deeplink.EnumDeepLink
import com.oblera.scm.nextgenapp.presentation.messaging_center.MessagingCenterActivity
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment
import com.oblera.scm.nextgenapp.utils.RegionsBrowser
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool
import java.util.Locale
import org.koin.core.KoinComponent

class BrazeBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved from the Koin "analytics" scope on first use, so the lookup only happens once a
     * notification is actually opened.
     */
    private val tracker: BrazeBroadcastEventDispatcher by lazy {
        getKoin().getScope("analytics").get()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // Only this package-qualified action is acted on; for package com.example it is
        // com.example.intent.APPBOY_NOTIFICATION_OPENED.
        val appBoyNotificationOpenedIntent = "${context.packageName}.intent.APPBOY_NOTIFICATION_OPENED"
        if (intent == null) return
        val action = intent.action
        // When the extras or their "uri" string are missing, this falls back to
        // <deeplink_app_scheme>://DEFAULT, which openPushNotification sends to the listing. The
        // fallback is built even for actions that are ignored afterwards.
        val uriDeepLink = intent.extras?.getString("uri")?.let {
            Uri.parse(it)
        } ?: Uri.Builder().scheme(context.getString(R.string.deeplink_app_scheme))
                .authority(EnumDeepLink.DEFAULT.name)
                .build()

        // Broadcasts with any other action start nothing.
        if (action == appBoyNotificationOpenedIntent) {
            openPushNotification(context, uriDeepLink)
        }
    }

    private fun openPushNotification(context: Context, uri: Uri) {
        // Tracking runs before routing, for every opened notification, including links that end in
        // the unhandled branch.
        tracker.pulseDeeplinkReceived(uri)
        val uriType = uri.authority?.uppercase(Locale.ROOT) ?: EnumDeepLink.DEFAULT.name

        when (uriType) {
            EnumDeepLink.LIST.name -> goToListing(context, uri)
            EnumDeepLink.ADPAGE.name -> goToAdDetail(context, uri)
            EnumDeepLink.ADINSERTION.name -> goToAdInsert(context)
            EnumDeepLink.MESSAGING.name -> goToMessagingCenter(context)
            EnumDeepLink.ACCOUNT.name -> goToAccount(context)
            // ACCOUNT and MYACCOUNT lead to the same screen.
            EnumDeepLink.MYACCOUNT.name -> goToAccount(context)
            EnumDeepLink.MYADS.name -> goToMyAds(context)
            EnumDeepLink.DEFAULT.name -> goToListing(context, uri)
            else -> {
                CrashlyticsReportTool.log("Unhandled URI: $uri")
                goToListing(context, uri)
            }
        }
    }

    private fun goToAdDetail(context: Context, uri: Uri) {
        // The list screen is started first so that the ad detail sits above it.
        pushMainActivityIntoStack(context)

        // Without an id query parameter, the detail screen cannot be built. The list is started
        // again through goToListing with its filters, and return skips the detail intent.
        val aId = uri.getQueryParameter("id") ?: run {
            goToListing(context, uri)
            return
        }

        val intent = AdDetailActivity.newIntent(context, aId).apply {
            // NEW_TASK is required because a receiver's context is not an Activity. CLEAR_TOP
            // closes any activities above an existing instance of the target. NO_ANIMATION keeps
            // the stacked starts from showing transitions.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        context.startActivity(intent)
    }

    private fun goToListing(context: Context, uri: Uri) {
        // The filters go into the manager before the list activity starts, so the screen opens
        // with them already set.
        preloadFilters(context, uri)

        val intent = RemoteListActivity.newIntent(context).apply {
            // Unlike the other routes, this intent omits NO_ANIMATION.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        context.startActivity(intent)
    }

    private fun goToAdInsert(context: Context) {
        pushMainActivityIntoStack(context)

        val intent = AdInsertActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        context.startActivity(intent)
    }

    private fun goToMessagingCenter(context: Context) {
        pushMainActivityIntoStack(context)

        val intent = MessagingCenterActivity.newIntent(context, NavigationFragment.MESSAGING_REMOTE_CONFIG_KEY).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        context.startActivity(intent)
    }

    private fun goToAccount(context: Context) {
        pushMainActivityIntoStack(context)

        val intent = AccountActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        context.startActivity(intent)
    }

    private fun goToMyAds(context: Context) {
        pushMainActivityIntoStack(context)
        // The resulting stack is list, account, My Ads, so Back from My Ads returns to the account
        // screen and then to the list.
        pushAccountActivityIntoStack(context)

        val intent = MyAdsActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        context.startActivity(intent)
    }

    private fun preloadFilters(context: Context, uri: Uri) {
        // Filters are applied in enum order: category, then region, then keyword. Each one calls
        // clear() on the main ad list manager after setting its parameter.
        BrazeFilterTypes.findTypes(uri).forEach {
            when (it) {
                BrazeFilterTypes.Category -> filterCategory(context, uri)
                BrazeFilterTypes.Region -> filterRegion(context, uri)
                BrazeFilterTypes.Keyword -> filterKeyword(context, uri)
            }
        }
    }

    private fun filterCategory(context: Context, uri: Uri) {
        // The value is non-null here, because findTypes only lists Category when the category
        // parameter is present.
        val categoryId = uri.getQueryParameter("category")

        val category = M.getDaoManager()
            .getCategoryTree("category_data")
            .getByCode(categoryId)

        // The category looked up by code is passed with null as the second argument.
        M.getMainAdListManager(context).searchParameters.setCategory(category, null)
        M.getMainAdListManager(context).clear()
    }

    private fun filterRegion(context: Context, uri: Uri) {
        // For ?region=13, this builds keys ["region"] and values ["13"].
        val identifier = Identifier()
        identifier.keys.add("region")
        identifier.values.add(uri.getQueryParameter("region"))
        // The copy of the identifier sets the browser's level, and the browser's regionPath
        // becomes the search region.
        RegionsBrowser().apply {
            setLevel(Identifier(identifier))
        }.regionPath.also { region ->
            M.getMainAdListManager(context).searchParameters.setRegion(region)
            M.getMainAdListManager(context).clear()
        }
    }

    private fun filterKeyword(context: Context, uri: Uri) {
        // Every underscore in the keyword value is replaced with String.space() before the value
        // becomes the text search.
        val keyword = uri.getQueryParameter("keyword")?.replace("_", String.space())
        M.getMainAdListManager(context).searchParameters.setTextSearch(keyword)
        M.getMainAdListManager(context).clear()
    }

    /**
     * Used by every route except the listing itself, with the same three flags.
     */
    private fun pushMainActivityIntoStack(context: Context) {
        val intent = RemoteListActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        context.startActivity(intent)
    }

    /**
     * Only goToMyAds calls this, after pushMainActivityIntoStack and before starting My Ads.
     */
    private fun pushAccountActivityIntoStack(context: Context) {
        val intent = AccountActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        context.startActivity(intent)
    }
}
