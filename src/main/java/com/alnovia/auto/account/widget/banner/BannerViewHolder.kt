/*
 * BannerViewHolder points the page's PAGImageView at an asset file and sets looping and frame
 * caching.
 */
package com.alnovia.auto.account.widget.banner

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alnovia.auto.account.R

import org.libpag.PAGImageView

class BannerViewHolder(view: View): RecyclerView.ViewHolder(view) {
    var pagView: PAGImageView = view.findViewById<View>(R.id.pagView) as PAGImageView

    fun bind(item: String) {
        pagView.setPath("assets://$item")
        pagView.setRepeatCount(-1)
        pagView.setCacheAllFramesInMemory(true)
    }
}
