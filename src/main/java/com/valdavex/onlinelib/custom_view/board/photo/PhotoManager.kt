/*
 * Keeps the board's photos in an insertion-ordered map keyed by photo key, and the map order is
 * also the stacking order: later entries are drawn over earlier ones and are hit-tested first.
 * Touching a photo selects it and moves it to the end of the map by removing and re-adding it.
 * Deleting or clearing releases each photo's bitmap and drops the selection when it is removed.
 * Drawing renders only the photos whose boardKey matches, all with one lazily built gray stroke
 * paint.
 */
package com.valdavex.onlinelib.custom_view.board.photo

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.onlinelib.custom_view.board.photo.data.PhotoData

class PhotoManager {
    /**
     * mutableMapOf keeps insertion order, but re-putting an existing key keeps that key's old
     * place, so setTopPhoto removes the entry before adding it again.
     */
    private val cachePhotoData = mutableMapOf<String, PhotoData?>()
    private var borderPaint: Paint? = null
    /**
     * The paint is built on first access and reused after that.
     */
    private val borderPaintInstance: Paint
        get() {
            if(borderPaint == null) {
                borderPaint = Paint().apply {
                    isAntiAlias = true
                    color = Color.GRAY
                    strokeWidth = ScreenUtil.dp2px(0.8).toFloat()
                    style = Paint.Style.STROKE
                }
            }
            return borderPaint!!
        }

    var selectedPhoto: PhotoData? = null

    val size: Int
        get() = cachePhotoData.size

    fun addPhoto(photo: PhotoData) {
        val key = photo.photoKey
        cachePhotoData[key] = photo
    }

    fun addPhoto(photoKey: String, photo: PhotoData?) {
        cachePhotoData[photoKey] = photo
    }

    fun takePhoto(photoKey: String) : PhotoData? {
        return cachePhotoData[photoKey]
    }

    /**
     * The current selection is tested first, so a touch inside it keeps it selected even where
     * other photos overlap it. When nothing contains the point this returns null and leaves
     * selectedPhoto as it was. The loop walks a copied list, so setTopPhoto can reorder the map
     * inside it.
     */
    fun takeTouchingPhoto(downPoint: FloatArray): PhotoData? {
        selectedPhoto?.let {
            if (it.isTouching(downPoint)) {
                selectedPhoto = it
                setTopPhoto(it)
                return selectedPhoto
            }
        }

        // the most recently added photo lies on top, so test from the end
        for(photo in cachePhotoData.values.toList().asReversed()) {
            // The two-argument addPhoto can store null values, and these are skipped here.
            if(photo != null) {
                if (photo.isTouching(downPoint)) {
                    selectedPhoto = photo
                    setTopPhoto(photo)
                    return photo
                }
            }
        }
        return null
    }

    /**
     * Renaming re-adds the photo, which also moves it to the top. A null stored under the old key
     * is removed and nothing is put in its place.
     */
    fun changeKey(oldPhotoKey: String, newPhotoKey: String) {
        if(cachePhotoData.containsKey(oldPhotoKey)) {
            cachePhotoData.remove(oldPhotoKey)?.also { photo ->
                photo.photoKey = newPhotoKey
                addPhoto(photo)
            }
        }
    }

    fun deletePhoto(photoKeys: MutableList<String>) {
        for(photoKey in photoKeys) {
            deletePhoto(photoKey)
        }
    }

    /**
     * Returns true whenever the key exists, even if its value was null.
     */
    fun deletePhoto(photoKey: String): Boolean {
        if(cachePhotoData.containsKey(photoKey)) {
            val photo = cachePhotoData.remove(photoKey)
            photo?.destroyBitmap()
            if(selectedPhoto?.photoKey == photoKey) {
                selectedPhoto = null
            }
            return true
        }
        return false
    }

    fun setTopPhoto(photo: PhotoData) {
        cachePhotoData.remove(photo.photoKey)?.also {
            addPhoto(it)
        }
    }

    fun clearData() {
        cachePhotoData.values.forEach {
            it?.destroyBitmap()
        }
        cachePhotoData.clear()
        selectedPhoto?.destroyBitmap()
        selectedPhoto = null
    }

    fun onDraw(canvas: Canvas, borderKey: String) {
        // Drawing works on a snapshot, so changes to the map during drawing don't affect this
        // pass.
        val list = ArrayList(cachePhotoData.values)
        list.forEach {
            it?.let { data ->
                if(data.boardKey == borderKey) data.onDraw(canvas, borderPaintInstance)
            }
        }
    }
}
