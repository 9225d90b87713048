/*
 * BannerAdapter shows one PAG animation per asset file name in data, playing it only while its
 * page view is attached to the window.
 */
package com.alnovia.auto.account.widget.banner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnovia.auto.account.R

class BannerAdapter(private val data: List<String>): RecyclerView.Adapter<BannerViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_item_view, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * Playback follows window attachment instead of binding, so pages scrolled off-screen stop
     * animating and resume when they come back.
     */
    override fun onViewAttachedToWindow(holder: BannerViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.pagView.play()
    }

    /**
     * Pausing keeps the path set in bind, so the next attach can resume with play().
     */
    override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.pagView.pause()
    }
}
