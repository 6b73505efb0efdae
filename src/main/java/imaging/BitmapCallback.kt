/*
 * Declares one callback that receives a possibly null bitmap and its load details.
 */
package imaging

import android.graphics.Bitmap

import image.LoadDetails

// 位图加载完成回调
interface BitmapCallback {
    fun onBitmapLoaded(bitmap: Bitmap?, details: LoadDetails?)
}
