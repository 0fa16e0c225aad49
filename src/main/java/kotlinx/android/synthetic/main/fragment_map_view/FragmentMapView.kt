// Stand-in for the Kotlin Android Extensions plugin (kotlin-android-extensions), which this build
// does not have: the synthetic view accessors of this layout that the code imports, as extension
// properties that look the view up by id.
package kotlinx.android.synthetic.main.fragment_map_view

import androidx.fragment.app.Fragment
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.presentation.addetail.contact.ContactBottomSheetView

val Fragment.contact_bottom_sheet: ContactBottomSheetView
    get() = requireView().findViewById(R.id.contact_bottom_sheet)
