/*
 * Glide target that puts a loaded drawable into an ImageView at its original size, then resumes
 * the activity's postponed enter transition.
 */
package com.pelvatix.ris_mobile.ris_base.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition

internal class ImageViewBaseTarget(private var imageView: ImageView?, private var activity: FragmentActivity?) :
    BaseTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView?.setImageDrawable(resource)
        activity?.supportStartPostponedEnterTransition()
    }

    override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL)
    }

    /**
     * Resuming here as well means the postponed transition still starts when loading fails.
     */
    override fun onLoadFailed(drawable: Drawable?) {
        super.onLoadFailed(drawable)
        activity?.supportStartPostponedEnterTransition()
    }

    /**
     * Dropping both references lets the view and activity be released; any later callback then
     * does nothing.
     */
    override fun removeCallback(cb: SizeReadyCallback) {
        imageView = null
        activity = null
    }
}
