/*
 * BannerImageViewHolder binds a frame-animation resource id to the FrameTextureView inside one
 * banner page.
 */
package com.alnovia.auto.account.widget.banner

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alnovia.auto.account.R
import com.alnovia.auto.account.widget.frameview.FrameTextureView

class BannerImageViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * The cast throws if the ivAnimation view in the layout is not a FrameTextureView.
     */
    var ivAnimation: FrameTextureView = view.findViewById<View>(R.id.ivAnimation) as FrameTextureView

    fun bind(item: Int) {
        ivAnimation.setPlayResId(item)
        ivAnimation.setScaleType(6)
    }
}
