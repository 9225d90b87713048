/*
 * Provides top-level bitmap helpers for decoding, downsampling, cropping, inverting and storing
 * images. decodeSampledBitmapFromResource decodes twice: first for bounds only, then with a
 * power-of-two sample size from calculateInSampleSize. getCircleBitmap and getCircleDrawable both
 * centre-crop through getSquareBitmap before masking. saveBitmap shrinks with compressBitmap and
 * writes PNG into the app's filesDir, and loadBitmap and deleteBitmap resolve the same
 * filesDir-relative name. Most helpers catch exceptions and return null, false or the unchanged
 * source instead of throwing.
 */
package com.alnovia.auto.common.bitmap

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.Base64
import android.util.Log

import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import java.io.File
import java.io.FileOutputStream

private const val TAG = "BitmapUtils"
private const val BITMAP_TARGET_SIZE = 200

/**
 * The result is null when the Base64 text is malformed (decode throws) or when the bytes are not a
 * decodable image.
 */
fun base64ToBitmap(base64: String): Bitmap? {
    var bm: Bitmap? = null
    try {
        val byteArray = Base64.decode(base64, Base64.DEFAULT)
        bm = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    } catch (e: Exception){
        e.printStackTrace()
    }
    return bm
}

/**
 * 计算视图(view)的尺寸边界框和目标尺寸边界框一致时的采用尺寸。在加载图片时候根据目标视图的尺寸,把图片按照比例缩小到理想的大小
 * 得到一个合适的inSampleSize,这个inSampleSize在接近view尺寸的时候是最优的.
 * 当inSampleSize数值是2的X次方的时候,图片解码速度是最快的,所以一般返回值会是2的X次方的值.
 * 如果inSampleSize不是2的X次方的值,则图片加载速度将会下降
 * @return
 */
private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // A zero target on either side turns off downsampling.
    if (reqWidth == 0 || reqHeight == 0) {
        return 1
    }
    // 原始图片的宽高
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1

    // The sample size keeps doubling while both halved sides still reach the target. For 1600x1200
    // into 400x300, the halves are 800x600, so 1→2 (800≥400, 600≥300), then 2→4 (400≥400,
    // 300≥300), then it stops at 4 (200<400). The decoded size is 400x300.
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2

        // 计算出实际宽高和目标宽高的比率
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }

    return inSampleSize

}

/**
 * 等比压缩图片
 * @param bitmap
 * @param targetSize
 * @return
 */
fun compressBitmap(bitmap: Bitmap, targetSize: Int): Bitmap {
    // The ratio uses integer division. For 1000x500 with target 200, radio is max(5,2)=5, giving
    // 200x100. For 350x350, radio is 1 and the bitmap is returned unchanged.
    val radio = maxOf(bitmap.width / targetSize, bitmap.height / targetSize)
    Log.i(TAG, "compressBitmap radio=$radio")
    if (radio <= 1) {
        return bitmap
    }
    val dstWidth = bitmap.width / radio
    val dstHeight = bitmap.height / radio // 保持长宽比，缩小Bitmap
    val backBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(backBitmap)
    // A null source rect draws the whole bitmap, scaled into the destination rect.
    canvas.drawBitmap(bitmap, null, Rect(0, 0, dstWidth, dstHeight), null)
    return backBitmap
}

fun decodeSampledBitmapFromResource(res: Resources?, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
    // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates no
    // pixels.
    BitmapFactory.decodeResource(res, resId, options)
    // 调用上面定义的方法计算inSampleSize值
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
    // 使用获取到的inSampleSize值再次解析图片
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeResource(res, resId, options)
}

/**
 * 删除本地保存的Bitmap图片
 * @param context
 * @param fileName
 * @return
 */
fun deleteBitmap(context: Context, fileName: String): Boolean {
    return try {
        // Names are resolved under the app's private filesDir. The result is false when the file
        // is missing, when delete fails, or on an exception.
        val path = context.filesDir.path + "/" + fileName
        val file = File(path)
        if (file.exists()) {
            file.delete()
        } else false
    } catch (e: Exception){
        e.printStackTrace()
        false
    }
}

/**
 * 获取圆形图
 * @param sourceBitmap
 * @param diameter
 * @return
 */
fun getCircleBitmap(sourceBitmap: Bitmap, diameter: Int = sourceBitmap.width.coerceAtMost(sourceBitmap.height)): Bitmap? {
    // A centre square crop comes first, so a single scale factor fits it to the circle.
    val bitmap = getSquareBitmap(sourceBitmap)
    return try {
        val output = Bitmap.createBitmap(
            diameter,
            diameter,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true

        val radius = diameter / 2f
        // The opaque circle is drawn first as a mask. With SRC_IN, the later bitmap draw keeps its
        // pixels only where the circle is.
        canvas.drawCircle(radius, radius, radius, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, Matrix().apply {
            // A 300-pixel square with diameter 100 scales by 1/3 on both axes.
            postScale(diameter / bitmap.width.toFloat(), diameter / bitmap.width.toFloat())
        }, paint)
        output
    } catch (e: Exception) {
        Log.e(TAG, "getCircleBitmap error, ${e.message}")
        null
    }
}

fun getCircleDrawable(context: Context, sourceBitmap: Bitmap): RoundedBitmapDrawable {
    val bitmap = getSquareBitmap(sourceBitmap)
    // The square crop lets the circular drawable show a full circle, not an ellipse.
    return RoundedBitmapDrawableFactory.create(context.resources, bitmap).also { it.isCircular = true
    }
}

/**
 * 获取正方形图
 * @param sourceBitmap
 * @return
 */
fun getSquareBitmap(sourceBitmap: Bitmap): Bitmap {
    val width = sourceBitmap.width
    val height = sourceBitmap.height

    if (width == height) {
        return sourceBitmap
    }
    // For 400x300, diameter is 300, top is 0 and left is 200-150=50, so columns 50 to 349 are
    // kept.
    val diameter = width.coerceAtMost(height)
    val top = if (height > diameter) (height / 2) - (diameter / 2) else 0
    val left = if (width > diameter) (width / 2) - (diameter / 2) else 0
    try {
        return Bitmap.createBitmap(sourceBitmap, left, top, diameter, diameter)
    } catch (e: Exception){
        Log.e(TAG, "getSquareBitmap error, ${e.message}")
    }

    // If cropping throws, the uncropped source comes back, so the result is not guaranteed square.
    return sourceBitmap
}

/**
 * 从本地读取Bitmap图片
 * @param context
 * @param fileName
 * @return
 */
fun loadBitmap(context: Context, fileName: String): Bitmap? {
    try {
        val path = context.filesDir.path + "/" + fileName
        val file = File(path)
        if (file.exists()) {
            return BitmapFactory.decodeFile(path)
        }
    } catch (e: Exception){
        e.printStackTrace()
    }
    return null
}


/**
 * 将Bitmap里面的每一个值取反
 * @param sourceBitmap
 * @return
 */
fun reversalColor(sourceBitmap: Bitmap): Bitmap {
    return try {
        val w = sourceBitmap.width
        val h = sourceBitmap.height
        val pixels = IntArray(w * h)
        sourceBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // A是透明度
        for (i in pixels.indices) {
            // Alpha is kept and each colour channel is inverted, so ARGB (255,10,200,30) becomes
            // (255,245,55,225).
            val A = Color.alpha(pixels[i])
            val R = 255 - Color.red(pixels[i])
            val G = 255 - Color.green(pixels[i])
            val B = 255 - Color.blue(pixels[i])
            pixels[i] = Color.argb(A, R, G, B)
        }
        val createBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        createBitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return createBitmap
    } catch (e: Exception) {
        Log.e(TAG, "reversalColor error, ${e.message}")
        // On failure the original bitmap object is returned, not a copy.
        sourceBitmap
    }
}

/**
 * 将Bitmap保存到本地
 * @param context
 * @param fileName
 * @return
 */
fun saveBitmap(context: Context, fileName: String?, bitmap: Bitmap, targetSize: Int = BITMAP_TARGET_SIZE): Boolean {
    try {
        // The bitmap is shrunk before writing, using the default target of 200.
        val newBitmap = compressBitmap(bitmap, targetSize)
        val path = context.filesDir.path + "/" + fileName
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        FileOutputStream(file).use { os ->
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
        }
    } catch (e: Exception){
        e.printStackTrace()
        return false
    }
    return true
}
