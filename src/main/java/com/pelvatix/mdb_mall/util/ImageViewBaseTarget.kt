/*
 * Glide target that puts the loaded drawable into an image view. It resumes the activity's
 * postponed enter transition after both success and failure, so that transition cannot stay stuck.
 * removeCallback drops both references, and later callbacks then do nothing.
 */
package com.pelvatix.mdb_mall.util

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * glide的target
 */
internal class ImageViewBaseTarget(private var imageView: ImageView?,
                                   private var activity: FragmentActivity?) : BaseTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView?.setImageDrawable(resource)
        activity?.supportStartPostponedEnterTransition()
    }

    /**
     * Reports the original size straight away, so Glide neither waits for layout nor scales to the
     * view.
     */
    override fun getSize(cb: SizeReadyCallback) = cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

    override fun onLoadFailed(drawable: Drawable?) {
        super.onLoadFailed(drawable)
        activity?.supportStartPostponedEnterTransition()
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        imageView = null
        activity = null
    }
}
