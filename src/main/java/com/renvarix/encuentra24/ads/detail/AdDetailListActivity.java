/*
 * Pages through ad details and surrounds them with a toolbar menu, a contact row and a bottom
 * sheet that shows either the ad's options or related ads. onCreate decides from the intent
 * whether the pager gets a tracked list or just one ad, and opens at that ad. The contact row is
 * rebuilt for every page that becomes current. View models deliver hide and unhide events, which
 * remove or reinsert pages. They also deliver related-ads results after a message is sent, which
 * fill the bottom sheet. dimView and the sheet container always animate in and out together. The
 * static filter and click helpers at the end use no activity state.
 */
package com.renvarix.encuentra24.ads.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import adview.RelatedAdsFragment;

import app.ads.list.ContactAdDialog;
import app.ads2.AdVisibilityViewModel;
import app.ads2.RelatedAdsViewModel;
import app.ads2.ReplicateMessageToRelatedAdsViewModel;
import app.addetail.AdPagerAdapter;
import app.bridge.AppPreferences;
import app.tracking.AdTrackerFavorites;

import adview.AdTracker;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.SearchFilter;
import com.renvarix.encuentra24.presentation.utils.StateFlowLiveDataUtils;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.MessageData;
import resources.ResourceStrings;
import util2.StringUtils;

/**
 * The ad detail screen: the ad of the "AD" extra in a pager of AdDetailFragments. Opened from a
 * list (EXTRA_ADs_LIST_TYPE), the pager holds the list's ads from its AdTracker (the favourites'
 * one for type 1) and swiping pages through them; otherwise it holds the one ad. Swiping selects
 * the page, which starts and stops each page's media. The toolbar's menu marks the shown ad a
 * favourite, shares it, or opens the hide/share/report sheet; the contact row under the pager
 * writes to the seller (ContactAdDialog, then the related ads), calls or opens WhatsApp. Edit mode
 * (NotificationReceiver) hides the contact row, as the image viewer does.
 */
public class AdDetailListActivity extends InjectableActivity implements
        ContactAdDialog.ContactListener,
        adview.AdDetailFragment.AdDetailListener {

    private AdPagerAdapter adapter;
    private ViewPager pager;
    private View dimView;
    private FrameLayout bottomSheetFragmentContainer;
    /**
     * Kept as a field because onContactSuccess asks it to load related ads after a message is
     * sent.
     */
    private RelatedAdsViewModel relatedAdsViewModel;
    /**
     * Null until the message button is first used; the attach and file-result callbacks go to the
     * most recently created dialog.
     */
    private ContactAdDialog contactAdDialog;
    /**
     * Read once from the intent; when true, the contact row stays hidden on every page.
     */
    private boolean editMode;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ad_detail_list);
        pager = findViewById(R.id.ad_detail_pager);
        adapter = new AdPagerAdapter(getSupportFragmentManager());
        Ad ad = getIntent().getParcelableExtra("AD");
        editMode = getIntent().getBooleanExtra(LaunchUtilsBase.EXTRA_AD_EDIT_MODE, false);
        // Without the list-type extra the list is empty; type 1 takes the favourites tracker, and
        // any other value takes the general tracker. For example, type 2 with an ad present in
        // AdTracker gives the whole list, while an ad absent from it falls back to a single page.
        List<Ad> listAds = !getIntent().hasExtra(LaunchUtilsBase.EXTRA_ADs_LIST_TYPE) ? new ArrayList<>()
                : getIntent().getIntExtra(LaunchUtilsBase.EXTRA_ADs_LIST_TYPE, 0) == 1
                ? AdTrackerFavorites.getInstance().getAds() : AdTracker.getInstance().getAds();
        // An ad missing from the list (or no list) is shown alone.
        adapter.setSingleAd(!listAds.contains(ad));
        // A null ad leaves the pager with no pages and no category.
        if (ad != null) {
            adapter.setCategoryId(ad.getCategorySlug());
            // The full list goes in, so the opened ad keeps its place among its neighbours and
            // swiping reaches them.
            if (listAds.contains(ad)) {
                adapter.addAllAds(listAds, new ArrayList<>());
            } else {
                adapter.addAd(ad);
            }
        }
        pager.setAdapter(adapter);
        // Each page change tells the adapter which page is selected and rebuilds the contact row
        // for that page's ad.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.selectPosition(position);
                setupContactButtons(adapter.getAd(position));
            }
        });
        // indexOf gives -1 when the ad is not among the pages, and max clamps that to the first
        // page; smooth scrolling is off so the screen opens directly on the ad.
        pager.setCurrentItem(Math.max(0, adapter.getAds().indexOf(ad)), false);
        setupToolbar();
        // The contact row is filled here for the opening page as well, so it does not rely on the
        // page listener firing for the initial position.
        setupContactButtons(adapter.getAd(pager.getCurrentItem()));
        dimView = findViewById(R.id.dim_bg);
        // The lambda reads bottomSheetFragmentContainer only when tapped, so assigning the field
        // on the next line is in time.
        dimView.setOnClickListener(v -> hideBottomSheet(bottomSheetFragmentContainer));
        bottomSheetFragmentContainer = findViewById(R.id.view_anchor_bottom_sheet);
        // View models are wired last, after the adapter holds its pages, because hide and unhide
        // events edit those pages.
        setupViewModels();
    }

    public AdPagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Null when the pager has no pages, which is why the menu and favourite handlers check it.
     */
    private Ad currentAd() {
        return adapter.getAd(pager.getCurrentItem());
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.inflateMenu(R.menu.menu_ad_detail);
        toolbar.setNavigationIcon(2131231397);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The handler always returns false.
        toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
        Menu menu = toolbar.getMenu();
        menu.findItem(R.id.menu_action_favorite).setTitle(ResourceStrings.getString(R.string.TR_ANYADIR_FAVORITOS));
        // The favourite item has its own action view, so its taps arrive through this listener
        // rather than through onMenuItemClicked.
        menu.findItem(R.id.menu_action_favorite).getActionView().setOnClickListener(this::onFavoriteClicked);
        menu.findItem(R.id.menu_action_share).setTitle(ResourceStrings.getString(R.string.TR_COMPARTIR));
        menu.findItem(R.id.menu_action_cardboard).setVisible(false);
    }

    private boolean onMenuItemClicked(MenuItem menuItem) {
        Ad ad = currentAd();
        if (ad == null) {
            return false;
        }
        switch (menuItem.getItemId()) {
            case R.id.menu_action_share:
                LaunchUtilsBase.shareAdWithImage(this, ad);
                break;
            case R.id.menu_more:
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The sheet is filled with an options fragment for the current ad; the transaction
                // is committed before the sheet is animated in.
                fragmentTransaction.replace(R.id.view_anchor_bottom_sheet, adview.AdDetailFragment.newInstance(ad));
                fragmentTransaction.commit();
                showBottomSheetDelayed(bottomSheetFragmentContainer);
                break;
        }
        return false;
    }

    private void onFavoriteClicked(View view) {
        Ad ad = currentAd();
        if (ad != null) {
            // Toggles the favourite in preferences first, then broadcasts the ad id under the
            // refresh action.
            AppPreferences.getInstance().toggleFavorite(ad.getId(), this, ad.getBiurl(), "detail");
            sendBroadcast(new Intent().setAction("com.renvarix.encuentra24.ACTION_REFRESH_FAVORITE").putExtra("AD", ad.getId()));
        }
    }

    /**
     * The message button writes through the contact form (when the ad takes one), the call button
     * dials the first number, WhatsApp takes the first number when it is mobile, else the second.
     */
    private void setupContactButtons(Ad ad) {
        View contactLayout = findViewById(R.id.ll_ad_detail_contact);
        // Edit mode or a null ad hides the whole row; for a non-null ad every button and listener
        // below is rebuilt, so changing pages leaves no numbers from the previous ad behind.
        contactLayout.setVisibility(editMode || ad == null ? View.GONE : View.VISIBLE);
        if (ad == null) {
            return;
        }
        // Both numbers are decoded up front, because the call and WhatsApp listeners capture them.
        String phone = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone"));
        String phone2 = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone2"));
        View message = findViewById(R.id.fl_ad_detail_message);
        message.setVisibility(ad.hasContactForm() ? View.VISIBLE : View.GONE);
        message.setOnClickListener(v -> onContactFormClick(ad));
        ((TextView) findViewById(R.id.tv_ad_detail_message)).setText(ResourceStrings.getString(R.string.TR_CONTACTAR));
        View call = findViewById(R.id.fl_ad_detail_call);
        // An empty first number hides the call button.
        call.setVisibility(phone.isEmpty() ? View.GONE : View.VISIBLE);
        call.setOnClickListener(v -> onCallClick(phone));
        ((TextView) findViewById(R.id.tv_ad_detail_call)).setText(ResourceStrings.getString(R.string.TR_LLAMAR));
        View whatsApp = findViewById(R.id.fl_ad_detail_whatsapp);
        whatsApp.setVisibility(ad.isMobile() || ad.isMobile2() ? View.VISIBLE : View.GONE);
        // For example, if the first number is not mobile but the second is, the button shows and
        // sends phone2.
        whatsApp.setOnClickListener(v -> LaunchUtilsBase.launchWhatsApp(this, ad.isMobile() ? phone : phone2, ad.getLink()));
        ((TextView) findViewById(R.id.tv_ad_detail_whatsapp)).setText(ResourceStrings.getString(R.string.TR_WHATSAPP));
    }

    private void onContactFormClick(Ad ad) {
        contactAdDialog = new ContactAdDialog(this, ad, "detail");
        contactAdDialog.showDialog();
    }

    private void onCallClick(String phone) {
        // A blank number shows a toast instead of opening the dialer; ACTION_DIAL only fills in
        // the number, and the user still has to place the call.
        if (!StringUtils.isBlank(phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        } else {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_NUMERO_DE_TELEFONO_NO_VALIDO), Toast.LENGTH_SHORT).show();
        }
    }

    private void setupViewModels() {
        // For each hidden ad, the ad that moved into its page, so unhiding can put it back before it.
        Map<Ad, Ad> ad2Replacements = new HashMap<>();
        AdVisibilityViewModel viewModel = new ViewModelProvider(this).get(AdVisibilityViewModel.class);
        // The flows are turned into LiveData and observed with the activity as owner, so events
        // stop arriving once the activity is destroyed.
        StateFlowLiveDataUtils.asLiveData(viewModel.getHideEvents()).observe(this, ad -> onAdHidden(ad2Replacements, (Ad) ad));
        StateFlowLiveDataUtils.asLiveData(viewModel.getUnhideEvents()).observe(this, ad -> onAdUnhidden(ad2Replacements, (Ad) ad));
        StateFlowLiveDataUtils.asLiveData(viewModel.getErrors()).observe(this, error -> onAdVisibilityError((String) error));

        relatedAdsViewModel = new ViewModelProvider(this).get(RelatedAdsViewModel.class);
        StateFlowLiveDataUtils.asLiveData(relatedAdsViewModel.getErrorFlow()).observe(this, error -> showMessageSentToast((String) error));
        StateFlowLiveDataUtils.asLiveData(relatedAdsViewModel.getRelatedAdsFlow()).observe(this, relatedAds -> onRelatedAdsLoaded((MessageData) relatedAds));
        // The running flag shows and hides the progress dialog while related ads load after a sent
        // message.
        StateFlowLiveDataUtils.asLiveData(relatedAdsViewModel.getTaskRunner()).observe(this, running -> setLoadingState((Boolean) running));
        // RelatedAdsFragment takes its view model from this activity through activityViewModels,
        // which on the build's fragment library hands Hilt's factory no creation extras: it is
        // made here, with the activity's.
        new ViewModelProvider(this).get(ReplicateMessageToRelatedAdsViewModel.class);
    }

    private void onAdHidden(Map<Ad, Ad> replacements, Ad ad) {
        // removeAd returns the ad that takes over the removed page, and that ad is stored under
        // the hidden one; for example, with pages A, B, C, hiding B stores B→C and unhiding B puts
        // it back before C.
        replacements.put(ad, adapter.removeAd(ad));
        sendBroadcast(new Intent().setAction("com.renvarix.encuentra24.ACTION_AD_HID").putExtra("AD", ad));
    }

    private void onAdUnhidden(Map<Ad, Ad> replacements, Ad ad) {
        // The map entry is not removed after unhiding, so hiding the same ad again simply
        // overwrites it.
        adapter.insertAdBefore(ad, replacements.get(ad));
        sendBroadcast(new Intent().setAction("com.renvarix.encuentra24.ACTION_AD_UNHID")
                .putExtra("AD", ad)
                .putExtra("EXTRA_KEY_INTENT_REPLACEMENT_AD", replacements.get(ad)));
    }

    private void onAdVisibilityError(String message) {
        // A failed hide or unhide first closes the sheet the request came from, then shows the
        // error.
        hideBottomSheet(bottomSheetFragmentContainer);
        showErrorMessage(message);
    }

    private void showMessageSentToast(String error) {
        Toast.makeText(this, ResourceStrings.get(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO_AL_ANUNCIANTE), Toast.LENGTH_LONG).show();
    }

    private void onRelatedAdsLoaded(MessageData relatedAds) {
        // With no related ads the flow ends with only the confirmation toast; otherwise the
        // related ads open in the sheet.
        if (relatedAds.getAds().isEmpty()) {
            showMessageSentToast(null);
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.view_anchor_bottom_sheet, RelatedAdsFragment.create(relatedAds));
            fragmentTransaction.commit();
            showBottomSheetDelayed(bottomSheetFragmentContainer);
        }
    }

    private void setLoadingState(Boolean loading) {
        if (loading) {
            showProgressDialog("", false);
        } else {
            hideProgressDialog();
        }
    }

    /**
     * Shows progress as soon as a message goes out; onContactSuccess or the related-ads running
     * flag later hides it.
     */
    @Override
    public void onRequestSent() {
        showProgressDialog("", false);
    }

    @Override
    public void onAttachFileRequested() {
        // This callback comes from the dialog that onContactFormClick created, so contactAdDialog
        // is set by then.
        contactAdDialog.pickFile();
    }

    @Override
    public void onContactSuccess(Integer relatedAdId) {
        // With a message id, the view model loads the related ads and drives the progress state.
        if (relatedAdId != null) {
            relatedAdsViewModel.loadRelatedAds(relatedAdId);
        } else {
            // Without an id there is nothing more to load, so progress ends here.
            hideProgressDialog();
            Toast.makeText(this, ResourceStrings.get(R.string.TR_TU_MENSAJE_HA_SIDO_ENVIADO_AL_ANUNCIANTE), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result with data for this request is forwarded to the contact dialog's
        // onFilePicked, if a dialog exists.
        if (requestCode == 1015 && resultCode == RESULT_OK && data != null) {
            if (contactAdDialog != null) {
                contactAdDialog.onFilePicked(data);
            }
        } else if (requestCode == LaunchUtilsBase.RC_REQUEST_CONTACT_MORE_INFO && resultCode == RESULT_OK) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO_AL_ANUNCIANTE), Toast.LENGTH_LONG).show();
            if (contactAdDialog != null) {
                contactAdDialog.dismissDialog();
            }
        }
    }

    @Override
    public void onCloseRequested() {
        hideBottomSheet(bottomSheetFragmentContainer);
    }

    /**
     * The dim layer and sheet animate in 400 ms after the call, which comes after the fragment
     * transaction that fills the sheet has been committed.
     */
    private void showBottomSheetDelayed(View view) {
        new Handler().postDelayed(() -> {
            AnimationUtilsE24.fadeIn(this, dimView, null);
            AnimationUtilsE24.showBottom(this, view, null, R.anim.slide_from_bottom_fast);
        }, 400);
    }

    /**
     * The dim layer and sheet are hidden together, so a dim tap, a close request or a visibility
     * error always closes both.
     */
    private void hideBottomSheet(View view) {
        AnimationUtilsE24.fadeOut(this, dimView, null);
        AnimationUtilsE24.hideBottom(this, view, null);
    }

    /**
     * A root filter has no parent slug.
     */
    public static boolean isRootFilter(SearchFilter filter) {
        // Both a null and an empty parent slug count as root.
        return filter.getParentSlug() == null || filter.getParentSlug().isEmpty();
    }

    public static boolean isChildOfSlug(String slug, SearchFilter filter) {
        // A null slug never matches, even against a filter whose parent slug is also null.
        return slug != null && slug.equals(filter.getParentSlug());
    }

    /**
     * Returns the first item whose slug equals the given one, or null if none does; items with a
     * null slug are skipped, and each item is cast to SearchFilter.
     */
    public static SearchFilter findFilterBySlug(ArrayList items, String slug) {
        for (Object item : items) {
            if (((SearchFilter) item).getSlug() != null && ((SearchFilter) item).getSlug().equals(slug)) {
                return (SearchFilter) item;
            }
        }
        return null;
    }

    /**
     * Only turns off clickability; any listener already set stays attached.
     */
    public static void disableClickOnFrame(FrameLayout frame) {
        frame.setClickable(false);
    }

    public static void disableClickOnLayout(FrameLayout layout) {
        layout.setClickable(false);
    }

    public static void disableClickOnTile(FrameLayout tile) {
        tile.setClickable(false);
    }
}
