/*
 * Waits for the deferred URL, then builds a circle-cropped Glide request whose placeholder and
 * error image are both the guest icon; the caller must still call into() to start loading.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.alnovia.auto.account.R
import kotlinx.coroutines.Deferred

suspend fun loadLynkcoIcon(context :Context,url: Deferred<String>): RequestBuilder<Drawable> {
   return Glide.with(context)
                .load(url.await())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_guest_icon)
                .error(R.drawable.ic_guest_icon)

}
