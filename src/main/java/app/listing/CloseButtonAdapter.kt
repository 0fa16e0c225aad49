/*
 * A one-row adapter whose row is an orange, localized close label. A tap is passed on to the
 * listener that setClickListener last stored.
 */
package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BottomMenuItemBinding
import resources.ResourceStrings
import cl.evveria.R

class CloseButtonAdapter : RecyclerView.Adapter<CloseButtonAdapter.CloseButtonViewHolder>() {
    private var clickListener: View.OnClickListener? = null

    /**
     * All setup happens at creation because the row never changes, which is why onBindViewHolder
     * is empty.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloseButtonViewHolder =
            BottomMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                it.bottomMenuText.setTextColor(ResourcesCompat.getColor(it.bottomMenuText.context.resources, R.color.orange, null));
                it.bottomMenuText.setOnClickListener(::onCloseClick)
                it.bottomMenuText.text = ResourceStrings.get(R.string.TR_CERRAR);
                CloseButtonViewHolder(it)
            };

    /**
     * The listener is read at click time, so one set after the row exists still applies. With none
     * set, taps do nothing.
     */
    private fun onCloseClick(view: View) {
        clickListener?.onClick(view)
    }

    override fun onBindViewHolder(holder: CloseButtonViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 1

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    class CloseButtonViewHolder(bindings: BottomMenuItemBinding) : RecyclerView.ViewHolder(bindings.root)
}
