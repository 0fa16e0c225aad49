/*
 * Shows a list of image URLs as a RecyclerView gallery, loading each with Picasso and hiding the
 * cell's progress bar once its load succeeds. A tap on an image first notifies the optional
 * OnImageClickListener, then opens FullScreenGalleryActivity at the tapped position with the whole
 * list. setImages replaces the list and rebinds every cell.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.activities.FullScreenGalleryActivity
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.lang.Exception
import android.view.View
import java.util.ArrayList

class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.GalleryItemViewHolder>() {

    /**
     * Null until setImages is called, and getItemCount reports zero items meanwhile.
     */
    private var images: List<String>? = null

    var onImageClickListener: OnImageClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.ad_detail_image, parent, false)
        return GalleryItemViewHolder(view)
    }

    fun setImages(images: List<String>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return images?.size ?: 0
    }

    override fun onBindViewHolder(holder: GalleryItemViewHolder, position: Int) {
        val image = images?.get(position)
        // fit sizes the request to the ImageView and centerCrop fills it. On error the progress
        // bar stays visible.
        Picasso.get().load(image).fit().centerCrop().into(holder.imageView, object : Callback {
            override fun onSuccess() {
                holder.progress.visibility = View.GONE
            }

            override fun onError(e: Exception?) {
            }

        })
        // Passing the whole list plus position lets the full-screen gallery open on the tapped
        // image. For example, a tap on the third of five images sends position 2. NEW_TASK lets
        // startActivity run from a non-Activity context.
        holder.imageView.setOnClickListener {
            onImageClickListener?.onImageCLick()
            holder.itemView.context.startActivity(
                FullScreenGalleryActivity.newIntent(
                    holder.itemView.context,
                    images as ArrayList<String>,
                    position,
                    false
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    inner class GalleryItemViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        val imageView: ImageView = item.findViewById(R.id.ad_detail_gallery_image)
        val progress: ProgressBar = item.findViewById(R.id.progress_image)
    }

    /**
     * It is fired on each image tap, before the full-screen gallery starts.
     */
    interface OnImageClickListener {
        fun onImageCLick()
    }
}
