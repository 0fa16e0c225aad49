// Stand-in for the Kotlin Android Extensions plugin (kotlin-android-extensions), which this build
// does not have: the synthetic view accessors of this layout that the code imports, as extension
// properties that look the view up by id.
package kotlinx.android.synthetic.main.card_my_ads.view

import android.view.View
import android.widget.Button
import com.oblera.scm.nextgenapp.R

val View.btn_delete: Button get() = findViewById(R.id.btn_delete)
val View.btn_edit: Button get() = findViewById(R.id.btn_edit)
val View.btn_bump: Button get() = findViewById(R.id.btn_bump)
val View.btn_inserting_fee: Button get() = findViewById(R.id.btn_inserting_fee)
val View.btn_combos: Button get() = findViewById(R.id.btn_combos)
val View.btn_ad_action_revive: Button get() = findViewById(R.id.btn_ad_action_revive)
