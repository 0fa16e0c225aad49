// Stand-in for the Kotlin Android Extensions plugin (kotlin-android-extensions), which this build
// does not have: the synthetic view accessors of this layout that the code imports, as extension
// properties that look the view up by id.
package kotlinx.android.synthetic.main.fragment_autofact_landing_page

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.oblera.scm.nextgenapp.R

val Fragment.buttonBuyReport: Button get() = requireView().findViewById(R.id.buttonBuyReport)
val Fragment.buttonGetExample: Button get() = requireView().findViewById(R.id.buttonGetExample)
val Fragment.textViewTerms: TextView get() = requireView().findViewById(R.id.textViewTerms)
val Fragment.textViewTitle: TextView get() = requireView().findViewById(R.id.textViewTitle)
val Fragment.imageAd: ImageView get() = requireView().findViewById(R.id.imageAd)
