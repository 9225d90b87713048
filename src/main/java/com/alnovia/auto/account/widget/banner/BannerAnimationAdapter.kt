/*
 * BannerAnimationAdapter pages through frame animations given as resource ids. Each holder's
 * FrameTextureView gets its resource in bind, starts when its view attaches to the window and is
 * paused and destroyed when it detaches.
 */
package com.alnovia.auto.account.widget.banner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnovia.auto.account.R
import com.jallaza.commonlib.util.GLog

class BannerAnimationAdapter(private val data: List<Int>): RecyclerView.Adapter<BannerImageViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BannerImageViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_ainmation_item_view, parent, false)
        return BannerImageViewHolder(view)
    }

    /**
     * Called on every attach, including re-attach of a recycled holder, so playback restarts from
     * the resource id set in bind.
     */
    override fun onViewAttachedToWindow(holder: BannerImageViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.ivAnimation.startWithFrameSrc()
        GLog.d("BannerAnimationAdapter", "onViewAttachedToWindow")
    }

    /**
     * destroy follows pause here. Because the attach callback always calls startWithFrameSrc
     * again, a holder that is detached and later re-attached still plays.
     */
    override fun onViewDetachedFromWindow(holder: BannerImageViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.ivAnimation.pause()
        holder.ivAnimation.destroy()
        GLog.d("BannerAnimationAdapter", "onViewDetachedFromWindow")
    }
}
