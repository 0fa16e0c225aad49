/*
 * Shows an ad's location on a Google map, with a contact bar for calling or messaging the
 * advertiser. onViewCreated reads the parcelled ad detail from the arguments, then sets up the
 * contact bar, the activity title and the map, in that order. The map is requested asynchronously,
 * and onMapReady draws either a marker or a shaded circle from the stored coordinate. Phone taps
 * go through ContactViewModel: a number it already holds opens the call dialog at once; otherwise
 * a load starts, and its result comes back through the stateData observer into handlePhoneNumber.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.map

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.oblera.android.core.extension.empty
import com.oblera.android.core.extension.space
import com.oblera.scm.nextgenapp.M
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailMappers
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel
import com.oblera.scm.nextgenapp.domain.model.addetail.PhoneNumberModel
import com.oblera.scm.nextgenapp.domain.core.StateData
import com.oblera.scm.nextgenapp.models.submodels.Coordinate
import com.oblera.scm.nextgenapp.presentation.addetail.contact.PhoneButtonStates
import com.oblera.scm.nextgenapp.presentation.addetail.contact.call.CallDialogFragment
import com.oblera.scm.nextgenapp.presentation.addetail.map.tracking.MapEventDispatcher
import com.oblera.scm.nextgenapp.presentation.addetail.model.ContactViewModel
import com.oblera.scm.nextgenapp.presentation.adreply.AdReplyFragment
import com.oblera.scm.nextgenapp.presentation.core.general.SupportFragment
import com.oblera.scm.nextgenapp.presentation.extensions.gone
import com.oblera.scm.nextgenapp.tracking.toTrackingModel
import com.oblera.scm.nextgenapp.utils.Snacks
import kotlinx.android.synthetic.main.fragment_map_view.*
import org.koin.android.ext.android.inject
import timber.log.Timber

class MapViewFragment : SupportFragment(), OnMapReadyCallback {
    /**
     * Set once in onViewCreated. The map, contact and tracking code all read it from here.
     */
    private var adDetail: AdDetailModel? = null
    /**
     * Kept separately so that onMapReady, which may run later, can draw without reaching back into
     * the ad. It stays null when the ad, its region or its coordinates are null.
     */
    private var coordinate: Coordinate? = null
    /**
     * Assigned only in onMapReady, so the updateGoogleMap* methods must not run before the map is
     * ready.
     */
    private lateinit var googleMap: GoogleMap

    private val tracker: MapEventDispatcher by inject()

    /**
     * Must be assigned before onViewCreated, because prepareViewModels reads it there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var contactViewModel: ContactViewModel

    override fun getLayoutId() = R.layout.fragment_map_view

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Finishes the host activity when Play services is unusable, since the map cannot be shown
        // without it.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity())
            != ConnectionResult.SUCCESS) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so contactViewModel exists before the contact bar's click handlers can call
        // it.
        prepareViewModels()
        arguments?.run {
            if (!containsKey("AD_DETAIL")) {
                activity?.finish()
                // This return is non-local: it leaves onViewCreated itself, so nothing below runs.
                return
            }
            adDetail = getParcelable("AD_DETAIL")
            coordinate = adDetail?.ad?.region?.coordinates
        }
        // With null arguments, adDetail stays null and the contact bar, title and map are all left
        // unprepared.
        adDetail?.let {
            prepareContactBar(it)
            prepareTitle(it)
            prepareMap()
        }
    }

    private fun prepareViewModels() {
        contactViewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactViewModel::class.java)
        contactViewModel.stateData.observe(viewLifecycleOwner, Observer { handlePhoneNumber(it) })
    }

    private fun prepareContactBar(adDetail: AdDetailModel) {
        // A null phoneHidden leaves the button in its default state, as true does.
        if (adDetail.ad?.phoneHidden == false) {
            contact_bottom_sheet.phoneButtonState = PhoneButtonStates.SHOWN
        }
        // The ad must be non-null here; the !! throws otherwise.
        contact_bottom_sheet.onPhoneButtonClick(adDetail.ad!!) {
            // If cleanId is null the tap does nothing.
            adDetail.ad?.cleanId?.let { cleanId ->
                contactViewModel.getPhoneNumber()?.let { showPhoneNumber(adDetail, it) }
                    ?: loadPhoneNumber(cleanId)
            }
        }
        contact_bottom_sheet.onActionButtonClick { onMessage() }
        // The handlers are still bound, but the whole bar is hidden for deleted ads and ads
        // pending review.
        if (adDetail.ad!!.deleted || adDetail.ad!!.isPendingReview()) {
            contact_bottom_sheet.gone()
        }
    }

    private fun prepareTitle(adDetail: AdDetailModel) {
        // Only the first location and its first child are used. Nothing is set when region or
        // locations is null or empty.
        adDetail.ad?.region?.locations?.firstOrNull()?.run {
            // For example, a first child labelled "Downtown" under a location labelled
            // "Springfield" gives the title "Downtown, Springfield". Without a child, only
            // "Springfield" is used.
            activity?.title = children?.firstOrNull()?.let { "${it.label}, $label" } ?: label
        }
    }

    private fun onMessage() {
        adDetail?.run {
            // Opens the reply dialog with an empty second argument and records a send-email
            // tracking event.
            val adReplyFragment = AdReplyFragment.newInstance(ad!!, String.empty())
            adReplyFragment.show(childFragmentManager, adReplyFragment.tag)
            tracker.clickSendEmailView(ad!!, M.getAccountManager()?.account?.toTrackingModel())
        }
    }

    internal fun loadPhoneNumber(cleanId: String) {
        contactViewModel.loadPhoneNumber(cleanId)
        // The number arrives later through the stateData observer registered in prepareViewModels.
        contact_bottom_sheet.phoneButtonState = PhoneButtonStates.LOADING
    }

    private fun handlePhoneNumber(stateData: StateData) {
        // States other than Success and Error are ignored, so the button stays LOADING until one
        // of them arrives.
        if (stateData is StateData.Success<*>) {
            // Assumes that every success carries a PhoneNumberModel; any other payload throws
            // ClassCastException.
            val phoneNumber = stateData.data as PhoneNumberModel
            showPhoneNumber(adDetail, phoneNumber)
            contact_bottom_sheet.phoneButtonState = PhoneButtonStates.SHOWN
            // Rebinds the button so that later taps reopen the dialog with this number, without
            // fetching it again.
            contact_bottom_sheet.onPhoneButtonClick(adDetail!!.ad!!) {
                showPhoneNumber(adDetail, phoneNumber)
            }
        } else if (stateData is StateData.Error) {
            showPhoneNumberFetchError()
            Timber.d(stateData.throwable)
        }
    }

    private fun showPhoneNumberFetchError() {
        Snacks.show(activity, R.string.message_fetch_phone_error, Snacks.ALERT)
    }

    internal fun showPhoneNumber(adDetail: AdDetailModel?, phoneNumber: PhoneNumberModel) {
        // Marks the button as SHOWN even when adDetail is null and no dialog opens.
        contact_bottom_sheet.phoneButtonState = PhoneButtonStates.SHOWN
        adDetail?.run {
            // The call dialog takes the API form of the ad detail, so the domain model is mapped
            // here.
            val adDetailApi = AdDetailMappers.toAdDetailsApiModel(this)
            val fragment = CallDialogFragment.newInstance(adDetailApi, phoneNumber.label, phoneNumber.value, phoneNumber.sms)
            fragment.show(childFragmentManager, "DIALOG")
            tracker.clickShowNumber(ad!!, M.getAccountManager()?.account?.toTrackingModel())
        }
    }

    private fun prepareMap() {
        // Reuses the child map fragment if one is already tagged "MAP", which avoids adding a
        // second map when the fragment is recreated. Either way, onMapReady receives the map.
        getMapFragment()?.getMapAsync(this) ?: run {
            val fragment = SupportMapFragment.newInstance(GoogleMapOptions())
            fragment.getMapAsync(this)
            childFragmentManager.beginTransaction().run {
                add(R.id.map, fragment, "MAP")
                commit()
            }
        }
    }

    private fun getMapFragment(): SupportMapFragment? {
        val fragment = childFragmentManager.findFragmentByTag("MAP")
        // The tag alone is not trusted; the fragment must also be a SupportMapFragment.
        if (fragment != null && SupportMapFragment::class.java.isInstance(fragment)) {
            return fragment as SupportMapFragment
        }
        return null
    }

    private fun updateGoogleMap(coordinate: Coordinate) {
        coordinate.apply {

            val position = LatLng(latitude, longitude)
            // Centres the map at zoom 14, with no tilt and no bearing.
            val update = CameraUpdateFactory.newCameraPosition(CameraPosition(position, 14f, 0f, 0f))
            googleMap.moveCamera(update)

            // A precise coordinate gets a marker at the point; an imprecise one gets a circle
            // showing the area around it.
            if (isPrecise())
                updateGoogleMapPrecise(position)
            else
                updateGoogleMapArea(coordinate, position)
        }
    }

    private fun updateGoogleMapArea(coordinate: Coordinate, position: LatLng) {
        requireContext().let {
            val circleOptions = CircleOptions().run {
                center(position)
                // The Maps API reads the circle's radius in metres.
                radius(coordinate.radius.toDouble())
                fillColor(ContextCompat.getColor(it, R.color.scm_map_fill))
                strokeColor(ContextCompat.getColor(it, R.color.scm_map_stroke))
                strokeWidth(1f)
            }
            googleMap.addCircle(circleOptions)
        }
    }

    private fun updateGoogleMapPrecise(position: LatLng) {
        val markerOptions = MarkerOptions().run {
            icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))
            position(position)
        }
        googleMap.addMarker(markerOptions)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // With no coordinate, the map keeps its default camera and draws nothing.
        coordinate?.run { updateGoogleMap(this) }
    }

    /**
     * Prepends two spaces and draws the icon over the first one, so the second acts as a gap. For
     * example, "Call" becomes "  Call", with the ImageSpan covering index 0 to 1. Nothing happens
     * when the fragment has no context.
     */
    fun setIconAndTextButton(button: Button, iconId: Int, textButton: String) {
        context?.let {
            val span = SpannableString(String.space() + String.space() + textButton)
            span.setSpan(
                ImageSpan(it, iconId, ImageSpan.ALIGN_BOTTOM),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            button.setText(span)
        }
    }

    companion object {
        /**
         * The args must contain an "AD_DETAIL" parcelable, or onViewCreated finishes the host
         * activity.
         */
        fun newInstance(args: Bundle): MapViewFragment {
            val fragment = MapViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
