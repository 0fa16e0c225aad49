// Stand-in for the Kotlin Android Extensions plugin (kotlin-android-extensions), which this build
// does not have: the synthetic view accessors of this layout that the code imports, as extension
// properties that look the view up by id.
// Views the code reaches with ?. are null while the fragment has no view.
package kotlinx.android.synthetic.main.my_account

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.ui.views.DualTextButton

private fun <T : View> Fragment.find(id: Int): T? = view?.findViewById(id)

val Fragment.my_ads: DualTextButton get() = requireView().findViewById(R.id.my_ads)
val Fragment.saved_ads: DualTextButton get() = requireView().findViewById(R.id.saved_ads)
val Fragment.saved_searches: DualTextButton get() = requireView().findViewById(R.id.saved_searches)
val Fragment.root_my_account: ScrollView get() = requireView().findViewById(R.id.root_my_account)
val Fragment.facebook_icon: ImageView? get() = find(R.id.facebook_icon)
val Fragment.layout_alert_pack: LinearLayout? get() = find(R.id.layout_alert_pack)
val Fragment.linear_old_stats: LinearLayout? get() = find(R.id.linear_old_stats)
val Fragment.location_icon: ImageView? get() = find(R.id.location_icon)
val Fragment.location_map: TextView? get() = find(R.id.location_map)
val Fragment.no_profile_picture: ImageView? get() = find(R.id.no_profile_picture)
val Fragment.pro_icon: ImageView? get() = find(R.id.pro_icon)
val Fragment.profile_background_image: ImageView? get() = find(R.id.profile_background_image)
val Fragment.profile_picture: ImageView? get() = find(R.id.profile_picture)
val Fragment.progress_indicator: ProgressBar? get() = find(R.id.progress_indicator)
val Fragment.replies_count: TextView? get() = find(R.id.replies_count)
val Fragment.replies_time_span: TextView? get() = find(R.id.replies_time_span)
val Fragment.saved_searches_container: LinearLayout get() = requireView().findViewById(R.id.saved_searches_container)
val Fragment.user_name: TextView? get() = find(R.id.user_name)
val Fragment.views_count: TextView? get() = find(R.id.views_count)
val Fragment.views_time_span: TextView? get() = find(R.id.views_time_span)
