/*
 * Abstract activity base that turns incoming intents into deep-link lookups and routes the result.
 * It also gives its subclasses progress dialogs, an offline retry dialog, phone dialing and
 * handling of login results. handleIntent picks a URL from the intent or from a stored pending
 * link, and openDeepLink sends it through a NetworkService. The answer comes back through
 * onCallObtained or onError, and each moves its work onto the UI thread. When no country is chosen
 * yet, the link is stored as pending and replayed later by handleIntent or after login, and a
 * local broadcast receiver restarts the app after a language or country change.
 */
package com.renvarix.encuentra24.activities;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.functions.VoidCallback;
import cl.evveria.R;
import app.bridge.AppDefaults;
import app.bridge.AppPreferences;
import app.dialog.NetworkConnectionDialog;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCache;
import api.ResponseCallback;

import app.analytics.Analytics;

import com.zenmeren.commons.BaseActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.DeepLink;
import com.renvarix.encuentra24.model.NotificationAction;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;
import com.renvarix.encuentra24.utils.LoginUtils;

import errors.ServiceError;

import java.util.ArrayList;

import tracking.DeepLinkTracker;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import deeplink.DeepLinkRequest;
import deeplink.DeepLinkResponse;
import deeplink.HttpTransport;

public abstract class BaseDeepLinkActivity extends BaseActivity implements
   ResponseCallback, DeepLink.DeepLinkCallbacks
{
   /**
    * Read by the broadcast receiver: while this is true, a country-set broadcast does not restart
    * the app, but a language-set broadcast still does.
    */
   boolean countryActivityActive;
   
   /**
    * True between onSaveInstanceState and the next onResume. While it is true, launchService does
    * not show its offline dialog, because committing a dialog fragment after state is saved throws
    * IllegalStateException.
    */
   protected boolean savedInstanceStateDone;
   
   /**
    * Cache lifetime for deep-link lookups: 24 × 3,600,000 = 86,400,000, which is the number of
    * milliseconds in 24 hours.
    */
   private final int TTL_DEEPLINKS = 24 * 3600000;
   
   /**
    * URL of the link being resolved. onDeepLinkObtained attaches it to the result, opens it in a
    * web screen on failure, or stores it as pending.
    */
   private String deepLinkUrl;
   
   private ProgressDialog progressDialog;
   
   /**
    * Callback and number stored by launchPhoneCall for makePhoneCall, which runs the callback
    * before it opens the dialer.
    */
   private VoidCallback iCallPhone;
   
   private String phoneNumber;
   
   /**
    * Spinner dialog built by showGifProgressDialog. dismissProgressDialog closes it and sets this
    * field back to null.
    */
   private AlertDialog gifProgressDialog;
   
   /**
    * A null URL is ignored, so callers can pass extras or pending links that may be absent.
    */
   private void handleDeepLink(String url)
   {
      if (url != null)
      {
         deepLinkUrl = url;
         openDeepLink(deepLinkUrl);
      }
   }
   
   /**
    * Reconnect action of the offline dialog opened by openDeepLink. It closes that dialog and
    * tries the same URL again, which shows a new dialog if the device is still offline.
    */
   private void retryDeepLink(NetworkConnectionDialog dialog, String url, View v)
   {
      dialog.dismiss();
      
      openDeepLink(url);
   }
   
   /**
    * The same retry for launchService, reusing the original request, cache and callback.
    */
   private void retryLaunchService(NetworkConnectionDialog dialog, ApiRequest request,
      ResponseCache cache, ResponseCallback callback, View v)
   {
      dialog.dismiss();
      
      launchService(request, cache, callback);
   }
   
   /**
    * Routes a resolved link. A non-OK response opens the original URL in a web screen, and an OK
    * response without a DeepLink does nothing. If a country is already chosen, the link launches
    * its screen directly. If not, the link first fetches the country when it carries a non-zero
    * country id or AppDefaults.requestCode is set; otherwise it saves the URL as pending and opens
    * country selection, so handleIntent can replay it later.
    */
   private void onDeepLinkObtained(ApiResponse response)
   {
      hideProgressDialog();
      
      dismissProgressDialog();
      
      if (response.isOk())
      {
         // An OK response here is cast to DeepLinkResponse, so a response of another type would
         // throw ClassCastException.
         DeepLinkResponse deepLinkResponse = (DeepLinkResponse) response;
         
         DeepLink deepLink = deepLinkResponse.getDeepLink();
         
         if (deepLink != null)
         {
            deepLink.setContext(this);
            
            deepLink.setDeepLink(deepLinkUrl);
            
            if (AppPreferences.getInstance().getCurrentCountry() != null)
            {
               deepLink.launchActivity();
            }
            else
            {
               if (deepLink.getCountryId() != 0 || AppDefaults.requestCode != null)
               {
                  deepLink.launchGetCountryService();
               }
               else
               {
                  AppPreferences.getInstance().setPendingDeepLink(deepLinkUrl);
                  LaunchUtilsBase.launchSelectCountryActivity(this);
               }
            }
         }
      }
      else
      {
         LaunchUtilsBase.launchWebActivity(this, deepLinkUrl, false);
      }
   }
   
   /**
    * Runs for any service error. Country selection opens only when no country is set and
    * AppDefaults.requestCode is null.
    */
   private void launchCountrySelectionOnError()
   {
      dismissProgressDialog();
      
      if (AppPreferences.getInstance().getCurrentCountry() == null
         && AppDefaults.requestCode == null)
      {
         LaunchUtilsBase.launchSelectCountryActivity(this);
      }
   }
   
   /**
    * When offline, shows a retry dialog instead of sending a request. When online, shows the
    * loading dialog and sends a DeepLinkRequest over HttpTransport with the 24-hour cache
    * lifetime. This activity is the callback, so the answer arrives in onCallObtained or onError.
    */
   private void openDeepLink(String url)
   {
      if (NetworkUtils.isConnected(BaseDeepLinkActivity.this))
      {
         showProgressDialog(ResourceStrings
            .getString(R.string.TR_CARGANDO));
         
         NetworkService networkService = new NetworkService(new HttpTransport());
         
         networkService.setCacheTtl(TTL_DEEPLINKS);
         
         DeepLinkRequest request = new DeepLinkRequest(url);
         
         networkService.execute(request, BaseDeepLinkActivity.this);
      }
      else
      {
         NetworkConnectionDialog dialogNetworkConn = NetworkConnectionDialog.newInstance(
            ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
            ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
         
         dialogNetworkConn.setReconnectListener((v) -> retryDeepLink(dialogNetworkConn,
            url, v));
         
         dialogNetworkConn.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
      }
   }
   
   /**
    * Drops the stored notification action whose click action equals the given one, then saves the
    * list back. When several actions match, only the last one met in the loop is removed, and with
    * no match the preferences are left unchanged.
    */
   private void removeNotificationAction(String clickAction)
   {
      if (clickAction != null)
      {
         ArrayList<NotificationAction> notificationActions = AppPreferences
            .getInstance().getNotificationActionsAll();
         
         if (notificationActions != null)
         {
            NotificationAction notAction = null;
            
            for (NotificationAction notActionAux : notificationActions)
            {
               if (notActionAux.getClickAction() != null
                  && notActionAux.getClickAction().equals(clickAction))
               {
                  notAction = notActionAux;
               }
            }
            
            if (notAction != null)
            {
               notificationActions.remove(notAction);
               
               AppPreferences.getInstance().setNotificationActions(notificationActions);
            }
         }
      }
   }
   
   private BroadcastReceiver bReceiver = new BroadcastReceiver()
   {
      @Override
      public void onReceive(Context context, Intent intent)
      {
         // A language change always restarts; a country change only when the country screen is not open
         if ("com.renvarix.encuentra24.ACTION_LANGUAGE_SET".equals(intent.getAction()) || "com.renvarix.encuentra24.ACTION_COUNTRY_SET"
            .equals(intent.getAction()) && !countryActivityActive)
         {
            // A non-cancelable spinner covers the screen until the restart.
            showGifProgressDialog(false);
            
            boolean fromDeepLink = intent.getBooleanExtra("fromDeepLink",
               false);
            
            // The second argument is true unless the broadcast carried fromDeepLink=true, and a
            // missing extra counts as false.
            LoginUtils.restartApp(BaseDeepLinkActivity.this, !fromDeepLink);
         }
      }
   };
   
   /**
    * Listens for both the country-set and the language-set actions on the app-local broadcast bus.
    * It is called from onStart and undone in onStop.
    */
   private void registerCountryReceiver()
   {
      IntentFilter locFilter = new IntentFilter();
      
      locFilter.addAction("com.renvarix.encuentra24.ACTION_COUNTRY_SET");
      locFilter.addAction("com.renvarix.encuentra24.ACTION_LANGUAGE_SET");
      
      LocalBroadcastManager.getInstance(this).registerReceiver(bReceiver, locFilter);
   }
   
   /**
    * Chooses at most one link source, in this order: a VIEW intent with data (which is also
    * tracked), then a stored pending link, then the click_action extra of a notification whose
    * type extra is "system". A pending link is cleared right after it is handed on, so it is
    * replayed only once. A null intent checks only the pending link.
    */
   private void handleIntent(Intent intent)
   {
      if (intent != null)
      {
         String action = intent.getAction();
         String intentUrl = intent.getDataString();
         
         if (Intent.ACTION_VIEW.equals(action) && intentUrl != null)
         {
            DeepLinkTracker.trackOpenedLink(getApplicationContext(), intent.getData());
            
            handleDeepLink(intentUrl);
         }
         else if (AppPreferences.getInstance().getPendingDeepLink() != null)
         {
            handleDeepLink(AppPreferences.getInstance().getPendingDeepLink());
            
            AppPreferences.getInstance().setPendingDeepLink(null);
         }
         else if ("system".equals(intent
            .getStringExtra("type")))
         {
            handleDeepLink(intent.getStringExtra("click_action"));
            
            // The handled notification action is also removed from the stored list, matched by the
            // same click_action.
            removeNotificationAction(intent.getStringExtra("click_action"));
         }
      }
      else if (AppPreferences.getInstance().getPendingDeepLink() != null)
      {
         handleDeepLink(AppPreferences.getInstance().getPendingDeepLink());
         
         AppPreferences.getInstance().setPendingDeepLink(null);
      }
   }
   
   /**
    * Closes both the plain dialog and the spinner dialog if they are showing, and forgets them.
    * While the activity is finishing, it returns at once and leaves both fields as they are.
    */
   public void dismissProgressDialog()
   {
      if (isFinishing())
      {
         return;
      }
      
      if (progressDialog != null && progressDialog.isShowing())
      {
         progressDialog.dismiss();
         
         progressDialog = null;
      }
      
      if (gifProgressDialog != null && gifProgressDialog.isShowing())
      {
         gifProgressDialog.dismiss();
         
         gifProgressDialog = null;
      }
   }
   
   /**
    * A number that StringUtils.isEmpty rejects is ignored, and in that case the callback is
    * neither stored nor run.
    */
   public void launchPhoneCall(String inPhoneNumber, VoidCallback callBack)
   {
      if (!StringUtils.isEmpty(inPhoneNumber))
      {
         phoneNumber = inPhoneNumber;
         
         iCallPhone = callBack;
         
         makePhoneCall();
      }
   }
   
   /**
    * Runs a request with the given cache and callback when the device is online. When offline, it
    * closes any progress dialog and builds a retry dialog that reruns this same call. After state
    * has been saved, that dialog is not shown and the request is not sent.
    */
   protected <E> void launchService(ApiRequest apiRequest,
      ResponseCache cacheInfo, ResponseCallback callback)
   {
      if (NetworkUtils.isConnected(BaseDeepLinkActivity.this))
      {
         NetworkService service = new NetworkService(cacheInfo);
         
         service.execute(apiRequest, callback);
      }
      else
      {
         dismissProgressDialog();
         
         NetworkConnectionDialog dialogNetworkConn = NetworkConnectionDialog.newInstance(
            ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
            ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
         
         dialogNetworkConn.setReconnectListener((
            v) -> retryLaunchService(dialogNetworkConn, apiRequest, cacheInfo, callback,
            v));
         
         if (!savedInstanceStateDone)
         {
            dialogNetworkConn.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
         }
      }
   }
   
   /**
    * Runs the stored callback first, then opens the dialer with the trimmed number; ACTION_DIAL
    * fills in the number without placing the call. A missing dialer app or a null number throws
    * inside the try, and the exception is only printed.
    */
   protected void makePhoneCall()
   {
      if (iCallPhone != null)
      {
         iCallPhone.invoke();
      }
      
      try
      {
         Intent callIntent = new Intent(Intent.ACTION_DIAL,
            Uri.parse("tel:" + phoneNumber.trim()));
         
         startActivity(callIntent);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }
   
   /**
    * For login and register results: on success with a signed-in user, a pending deep link takes
    * precedence over a pending chat, and whichever one is used is cleared. A USER event is then
    * tracked, labelled by which request returned, with the user id as text or an empty string when
    * the id is null. On cancel, the pending chat and its source type are cleared, and other result
    * codes do nothing. For request 2000, result 2 restarts the app, and any other result finishes
    * this activity when no country is set.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      switch (requestCode)
      {
         case StaticResources.REQUEST_REGISTER:
         case StaticResources.REQUEST_LOGIN:
         {
            if (resultCode == RESULT_OK)
            {
               User user = LoginUtils.getInstance().getCurrentUser();
               
               if (user != null)
               {
                  if (AppPreferences.getInstance().getPendingDeepLink() != null)
                  {
                     handleDeepLink(AppPreferences.getInstance().getPendingDeepLink());
                     
                     AppPreferences.getInstance().setPendingDeepLink(null);
                  }
                  else if (AppPreferences.getInstance().getPendingChat() != null)
                  {
                     Ad ad = AppPreferences.getInstance().getPendingChat();
                     
                     String bi = AppPreferences.getInstance().getPendingBiSourceType();
                     
                     AppPreferences.getInstance().setPendingChat(null);
                     
                     AppPreferences.getInstance().setPendingBiSourceType(null);
                     
                     LaunchUtilsBase.launchChatActivity(this, null, ad, bi);
                  }
               }
               
               if (user != null)
               {
                  Analytics.getInstance()
                     .trackEvent("USER",
                        requestCode == StaticResources.REQUEST_LOGIN
                           ? "USER_LOGIN_FROM_PROFILE"
                           : "USER_REGISTER_FROM_PROFILE",
                        java9.util.Optional.ofNullable(user.getId()).map(e -> e.toString())
                           .orElse(""));
               }
            }
            else if (resultCode == RESULT_CANCELED)
            {
               AppPreferences.getInstance().setPendingChat(null);
               
               AppPreferences.getInstance().setPendingBiSourceType(null);
               
               super.onActivityResult(requestCode, resultCode, data);
            }
         }
         break;
         
         case 2000:
         {
            if (resultCode == 2)
            {
               dismissProgressDialog();
               
               LoginUtils.restartApp(this, true);
            }
            else if (AppPreferences.getInstance().getCurrentCountry() == null)
            {
               finish();
            }
            else
            {
               super.onActivityResult(requestCode, resultCode, data);
            }
         }
         break;
         default:
         {
            super.onActivityResult(requestCode, resultCode, data);
         }
      }
   }
   
   /**
    * Only responses tagged URL_INFO are handled. They are handed to onDeepLinkObtained on the UI
    * thread, where its dialogs and screen launches must run.
    */
   @Override
   public void onCallObtained(String requestTag, ApiResponse response)
   {
      if ("URL_INFO".equals(requestTag))
      {
         runOnUiThread(() -> onDeepLinkObtained(response));
      }
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      // Window features must be requested before the content view is set, so this call comes
      // before super.onCreate.
      getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
      
      super.onCreate(savedInstanceState);
      
      // The launching intent is checked for a link on every creation, including recreation with a
      // saved state.
      handleIntent(getIntent());
      
      if (savedInstanceState != null)
      {
         LoginUtils.getInstance().restoreFromInstance(savedInstanceState);
      }
      
      Analytics.getInstance().registerActivity(this);
   }
   
   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      
      dismissProgressDialog();
   }
   
   /**
    * Any service error that reaches this callback, from a deep-link lookup or from another
    * request, may open country selection. The error itself is not inspected.
    */
   @Override
   public void onError(ServiceError inError)
   {
      runOnUiThread(() -> launchCountrySelectionOnError());
   }
   
   /**
    * A link that arrives while the activity already exists goes through the same handleIntent
    * path.
    */
   @Override
   protected void onNewIntent(Intent intent)
   {
      super.onNewIntent(intent);
      
      handleIntent(intent);
   }
   
   @Override
   public void onPause()
   {
      System.gc();
      
      super.onPause();
   }
   
   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState)
   {
      super.onRestoreInstanceState(savedInstanceState);
   }
   
   @Override
   public void onResume()
   {
      super.onResume();
      
      // Cleared here so that launchService may show its offline dialog again.
      savedInstanceStateDone = false;
   }
   
   @Override
   protected void onSaveInstanceState(Bundle outState)
   {
      // Login state is written before super saves the rest, and onCreate reads it back through
      // restoreFromInstance.
      LoginUtils.getInstance().fillSaveInstance(outState);
      
      savedInstanceStateDone = true;
      
      super.onSaveInstanceState(outState);
   }
   
   @Override
   protected void onStart()
   {
      // The receiver is registered here and removed in onStop, so broadcasts are acted on only
      // while the activity is started.
      registerCountryReceiver();
      
      super.onStart();
   }
   
   @Override
   protected void onStop()
   {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(bReceiver);
      
      super.onStop();
   }
   
   /**
    * Builds and shows a new spinner dialog from the progress layout, and the transparent window
    * background leaves only the layout's own drawing visible. showProgressDialog(boolean) closes
    * older dialogs before calling this, while the broadcast receiver calls it directly.
    */
   protected void showGifProgressDialog(boolean canCancel)
   {
      gifProgressDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).setView(R.layout.dialog_e24_progressdialog)
         .setCancelable(canCancel).show();
      
      gifProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
         Color.TRANSPARENT));
   }
   
   public void showProgressDialog(String message)
   {
      showProgressDialog(message, true);
   }
   
   /**
    * Closes any open dialog first so that only one spinner shows, and shows nothing while the
    * activity is finishing. Errors raised while showing, such as a window that is already gone,
    * are only printed.
    */
   public void showProgressDialog(boolean canCancel)
   {
      dismissProgressDialog();
      
      try
      {
         if (!isFinishing())
         {
            showGifProgressDialog(canCancel);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
   }
   
   /**
    * The spinner is non-cancelable by default.
    */
   public void showProgressDialog()
   {
      showProgressDialog(false);
   }
   
}
