/*
 * Shows a fixed footer of two rows, built in code rather than inflated: an ad view at position 0
 * and an HTML WebView at position 1. Callers push the ad unit id and the HTML through the two
 * setters. Each setter stores its value and refreshes only its own row. Binding applies whatever
 * is stored and leaves a row untouched until its value arrives. Stable ids equal the view type, so
 * each row keeps one id.
 */
package app.listing

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.renvarix.encuentra24.presentation.utils.CommonUtils
import com.renvarix.encuentra24.views.DynamicAdManagerView

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.FooterViewHolder>() {
    init {
        setHasStableIds(true)
    }

    private var htmlData: String? = null
    private var adUnitId: String? = null

    private enum class FooterViewType {
        VIEW_TYPE_WEB_VIEW,
        VIEW_TYPE_AD
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Position 0 gets id 1 (the ad ordinal) and position 1 gets id 0, because the web view
     * constant is declared first.
     */
    override fun getItemId(position: Int): Long {
        return getItemViewType(position).toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> FooterViewType.VIEW_TYPE_AD.ordinal
            1 -> FooterViewType.VIEW_TYPE_WEB_VIEW.ordinal
            else -> throw RuntimeException("Unexpected number of RecyclerViewRalveVexLinksFooterAdapter items " + position)
        }
    }

    /**
     * The count follows the enum size, so a third constant would produce position 2, which
     * getItemViewType rejects.
     */
    override fun getItemCount(): Int {
        return FooterViewType.values().size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        return FooterViewHolder(when (viewType) {
            FooterViewType.VIEW_TYPE_AD.ordinal -> {
                DynamicAdManagerView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Keeps the existing side padding and sets 30 dp, converted to pixels, above
                    // and below the ad.
                    setPadding(paddingLeft, CommonUtils.dpToPx(30).toInt(), paddingRight, CommonUtils.dpToPx(30).toInt())
                    // Padding top and bottom
                }
            }
            FooterViewType.VIEW_TYPE_WEB_VIEW.ordinal -> WebView(parent.context).apply {
                setBackgroundColor(Color.TRANSPARENT)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                settings.defaultTextEncodingName = "utf-8"
            }
            else -> throw RuntimeException("Unrecognized RecyclerViewRalveVexLinksFooterAdapter viewType $viewType")
        })
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        holder.itemView.also { view ->
            when (view) {
                is WebView -> htmlData?.let { view.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
                is DynamicAdManagerView -> adUnitId?.let { view.setAdUnitId(it) }
            }
        }
    }

    fun setAdUnitId2(adUnitId: String) {
        this.adUnitId = adUnitId

        // Position 0 is the ad row in getItemViewType. The indices in both setters must stay in
        // step with that mapping.
        notifyItemChanged(0)
    }

    fun setHtmlData(htmlData: String) {
        this.htmlData = htmlData

        notifyItemChanged(1)
    }
}
