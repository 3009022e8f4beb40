/*
 * Keeps listeners of type T in three collections: a global list, per-group lists keyed by group
 * ID, and a record of listeners registered directly as global. Both observe methods end in
 * updateGlobalListener. That method creates the global list on a registration when it is null and
 * drops it once it is emptied, calling response with true or false at those points. Group
 * registration also adds to the global list, so the global list holds every listener that is
 * registered in either way.
 */
package com.valdavex.im.listener

import android.util.ArrayMap
import com.valdavex.im.IMManager

class IMListenerManager<T> {
    /**
     * IM的所有连接状态变化监听
     */
    private var mIMEventListener: ArrayList<T>? = null

    /**
     * 群事件监听
     */
    private var mIMGroupEventListener: ArrayMap<String, ArrayList<T>>? = null

    /**
     * 直接注册到全局的监听
     */
    private val mIMDirectListener = ArrayList<T>()

    /**
     * 监听连接变化
     *
     */
    fun observeTIMListener(typeName: String, listener: T, register: Boolean, response: ((Boolean) -> Unit)? = null) {
        // Duplicates are ignored, so registering twice and then unregistering once removes the
        // listener.
        if (register) {
            if (!mIMDirectListener.contains(listener)) mIMDirectListener.add(listener)
        } else {
            mIMDirectListener.remove(listener)
        }
        // Direct removal always goes on to the global list, even if a group registration still
        // holds the listener.
        updateGlobalListener(typeName, listener, register, response)
    }

    private fun updateGlobalListener(typeName: String, listener: T, register: Boolean, response: ((Boolean) -> Unit)?) {
        if (register) {
            if (mIMEventListener == null) {
                mIMEventListener = ArrayList()
                // Runs only when the list is created, so of three registrations in a row just the
                // first sees true, before its listener is added.
                response?.invoke(true)
            }
            if (mIMEventListener?.contains(listener) == false) {
                mIMEventListener?.add(listener)
            }
        } else {
            mIMEventListener?.remove(listener)
            // Also true when the list was already null, so an unregister with nothing registered
            // still ends in response(false).
            if (mIMEventListener.isNullOrEmpty()) {
                mIMEventListener = null
                response?.invoke(false)
            }
        }
        IMManager.printO("$typeName：isRegister：$register ，size = ${mIMEventListener?.size}")
    }

    /**
     * 监听群事件
     *
     * @param groupID
     * @param listener
     * @param register
     */
    fun observeTIMGroupListener(typeName: String, groupID: String, listener: T, register: Boolean, response: ((Boolean) -> Unit)? = null) {
        if (register) {
            if (mIMGroupEventListener == null) {
                mIMGroupEventListener = ArrayMap()
            }

            val map = mIMGroupEventListener
            if (map != null) {
                // A new list is stored in the map only when the listener is actually added to it.
                val arrs = map[groupID] ?: ArrayList()
                if (!arrs.contains(listener)) {
                    arrs.add(listener)
                    map[groupID] = arrs
                }
            }
        } else {
            val map = mIMGroupEventListener
            if (map != null) {
                val arrs = map[groupID]
                if (arrs != null) {
                    arrs.remove(listener)
                    if (arrs.isEmpty()) {
                        map.remove(groupID)
                    }
                }
                // Once no group is left, the map returns to null and the next group registration
                // rebuilds it.
                if (map.values.isEmpty()) {
                    mIMGroupEventListener = null
                }
            }
        }
        // Group listeners also join or leave the global list, so they drive the same first-in and
        // last-out responses. A listener leaves the global list only when no other group or
        // direct global registration still holds it.
        if (register || (!mIMDirectListener.contains(listener) &&
                    mIMGroupEventListener?.values?.any { it.contains(listener) } != true)) {
            updateGlobalListener(typeName, listener, register, response)
        }
    }

    /**
     * 获取指定群的监听器
     *
     * @param groupID
     * @return
     */
    fun getGroupListener(groupID: String): ArrayList<T>? = mIMGroupEventListener?.get(groupID)

    /**
     * 获取所有的监听器
     *
     * @return
     */
    fun getAllListener(): ArrayList<T>? = mIMEventListener
}
