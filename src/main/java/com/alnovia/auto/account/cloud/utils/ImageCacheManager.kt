package com.alnovia.auto.account.cloud.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Memory cache of the account avatars, by their URL.
 */
object ImageCacheManager {
    private const val TAG = "ImageCacheManager"
    private const val MAX_COUNT = 20

    private val cache = LruCache<String, Bitmap>(MAX_COUNT)

    /** The cached bitmap of [url], or null when it is not loaded yet. */
    fun getCacheBitmap(url: String?): Bitmap? = if (url.isNullOrEmpty()) null else cache.get(url)

    /** Loads [url] into the cache, on the IO dispatcher, and returns it. */
    suspend fun loadBitmap(url: String?): Bitmap? = withContext(Dispatchers.IO) { addCacheUrl(url) }

    /** Downloads [url] into the cache unless it is there already. Blocks the calling thread. */
    fun addCacheUrl(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        cache.get(url)?.let { return it }
        return try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.also { cache.put(url, it) }
        } catch (e: Exception) {
            GLog.e(TAG, "addCacheUrl error, ${e.message}")
            null
        }
    }
}
