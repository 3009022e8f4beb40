/*
 * Holds one board page's drawn paths and placed photos in two key-indexed maps. Kotlin's
 * mutableMapOf keeps insertion order, and that order serves as stacking and history order, so the
 * last entry is the newest or topmost. Callers add, update, re-key and delete entries by key.
 * savePhoto routes delete, reset and move commands onto stored photos, and bulk removals report
 * the removed keys through a callback. Ownership checks compare an entry's user id with the
 * current user from the OnlineManager singleton.
 */
package com.valdavex.onlinelib.custom_view.board

import com.valdavex.onlinelib.custom_view.board.doodle.action.ActionLine
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction

class BoardPage {
    private val cachePhoto = mutableMapOf<String, Transaction>()
    private val cachePath = mutableMapOf<String, ActionLine>()

    /**
     * A null id never matches, even when the current user id is also null.
     */
    private fun isMe(userId: String?): Boolean {
        return userId != null && userId == OnlineManager.getInstance().userId
    }

    fun addPath(path: ActionLine) {
        cachePath[path.pathKey] = path
    }

    fun addPhoto(t: Transaction) {
        cachePhoto[t.photoKey] = t
    }

    fun takePhoto(photoKey: String): Transaction? {
        return cachePhoto[photoKey]
    }

    fun getPathData(): List<ActionLine> {
        return cachePath.values.toList()
    }

    fun getPhotoData(): List<Transaction> {
        return cachePhoto.values.toList()
    }

    /**
     * An existing photo is updated in place rather than re-put, so it keeps its place in the map
     * and therefore its stacking. A reset restores the identity scale part (a=1, b=0, c=0, d=1)
     * but still copies tx and ty from the command.
     */
    fun savePhoto(t: Transaction) {
        if (t.commandType == OnlineOptCommand.WHITE_DEL_PHOTO) {
            deletePhoto(t.photoKey)
            return
        }
        val savePhotoData = takePhoto(t.photoKey)
        if (savePhotoData != null) {
            val isResetMatrix = t.commandType == OnlineOptCommand.WHITE_RESET_PHOTO
            savePhotoData.a = if (isResetMatrix) 1.0f else t.a
            savePhotoData.b = if (isResetMatrix) 0.0f else t.b
            savePhotoData.c = if (isResetMatrix) 0.0f else t.c
            savePhotoData.d = if (isResetMatrix) 1.0f else t.d
            savePhotoData.tx = t.tx
            savePhotoData.ty = t.ty
        } else {
            addPhoto(t)
        }
    }

    /**
     * Removing before re-adding is what moves the photo to the end, because re-putting an existing
     * key would not change the insertion order. With keys A, B, C, setTopPhoto("A") leaves B, C,
     * A; an unknown key does nothing.
     */
    fun setTopPhoto(photoKey: String) {
        val transaction = cachePhoto.remove(photoKey)
        transaction?.let {
            addPhoto(it)
        }
    }

    /**
     * The renamed photo also moves to the end of the order, as in setTopPhoto; an unknown old key
     * is ignored.
     */
    fun changePhotoKey(oldPhotoKey: String, newPhotoKey: String) {
        if (cachePhoto.containsKey(oldPhotoKey)) {
            val transaction = cachePhoto.remove(oldPhotoKey)
            transaction?.let {
                it.photoKey = newPhotoKey
                addPhoto(it)
            }
        }
    }

    fun changePathKey(oldPathKey: String, newPathKey: String) {
        if (cachePath.containsKey(oldPathKey)) {
            val transaction = cachePath.remove(oldPathKey)
            transaction?.let {
                it.pathKey = newPathKey
                addPath(it)
            }
        }
    }

    fun deletePath(pathKey: String?): Boolean {
        if (cachePath.containsKey(pathKey)) {
            cachePath.remove(pathKey)
            return true
        }
        return false
    }

    fun deletePhoto(photoKey: String?): Boolean {
        if (cachePhoto.containsKey(photoKey)) {
            cachePhoto.remove(photoKey)
            return true
        }
        return false
    }

    /**
     * Each key is tried as a path first, so a key present in both maps removes only the path. The
     * callback runs only if something was removed, and a list stays null when nothing of its kind
     * was removed.
     */
    fun deleteObjectByKeys(keyList: MutableList<String>, response: (path: ArrayList<String>?, photo: ArrayList<String>?) -> Unit) {
        var deletedPaths: ArrayList<String>? = null
        var deletedPhotos: ArrayList<String>? = null
        keyList.forEach {
            when {
                deletePath(it) -> {
                    deletedPaths = deletedPaths ?: ArrayList()
                    deletedPaths?.add(it)
                }
                deletePhoto(it) -> {
                    deletedPhotos = deletedPhotos ?: ArrayList()
                    deletedPhotos?.add(it)
                }
            }
        }
        if (deletedPaths.isNullOrEmpty() && deletedPhotos.isNullOrEmpty()) {
            return
        }
        response(deletedPaths, deletedPhotos)
    }

    /**
     * Anchors undo the newest path by anyone, while other users undo their own newest path,
     * scanning from the end, and get null if they own none. Returns the removed key.
     */
    fun undoPathBack(): String? {
        if (cachePath.isEmpty()) {
            return null
        }
        val data = cachePath.values.toList()
        var pathKey: String? = null
        if (!OnlineManager.getInstance().onlineInfo.isAnchor) {
            for (index in data.size - 1 downTo 0) {
                val path = data[index]
                if (isMe(path.userId)) {
                    pathKey = path.pathKey
                    break
                }
            }
        } else {
            pathKey = data.last().pathKey
        }
        if (pathKey.isNullOrEmpty()) {
            return null
        }
        val success = deletePath(pathKey)
        return if (success) pathKey else null
    }

    fun emptyOnlyByMySelf(response: (path: ArrayList<String>?, photo: ArrayList<String>?) -> Unit) {
        var deletedPaths: ArrayList<String>? = null
        var deletedPhotos: ArrayList<String>? = null
        // Removal goes through the iterators so the maps can change while being walked without a
        // ConcurrentModificationException.
        val pathIterator = cachePath.iterator()
        while (pathIterator.hasNext()) {
            val entry = pathIterator.next()
            if (isMe(entry.value.userId)) {
                deletedPaths = deletedPaths ?: ArrayList()
                deletedPaths?.add(entry.key)
                pathIterator.remove()
            }
        }

        val photoIterator = cachePhoto.iterator()
        while (photoIterator.hasNext()) {
            val entry = photoIterator.next()
            if (isMe(entry.value.uid)) {
                deletedPhotos = deletedPhotos ?: ArrayList()
                deletedPhotos?.add(entry.key)
                photoIterator.remove()
            }
        }
        if (deletedPaths.isNullOrEmpty() && deletedPhotos.isNullOrEmpty()) {
            return
        }
        response(deletedPaths, deletedPhotos)
    }

    fun empty() {
        cachePath.clear()
        cachePhoto.clear()
    }
}
