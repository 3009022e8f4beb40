package com.valdavex.im.base.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An item of a message list, made by its adapter through a no-argument constructor: create()
 * inflates getResId() and calls inflate() to look the views up, and refresh() binds an item.
 */
abstract class IMViewHolder {
    @JvmField
    protected var adapter: RecyclerView.Adapter<*>? = null

    protected lateinit var context: Context

    protected lateinit var view: View

    private var container: ViewGroup? = null

    protected abstract fun getResId(): Int

    protected abstract fun inflate()

    abstract fun refresh(item: Any)

    open fun getAdapter(): RecyclerView.Adapter<*> = adapter!!

    fun create(adapter: RecyclerView.Adapter<*>, parent: ViewGroup): View {
        this.adapter = adapter
        container = parent
        context = parent.context
        view = LayoutInflater.from(context).inflate(getResId(), parent, false)
        inflate()
        return view
    }

    /**
     * The width of the list the item sits in; the screen's width while the list has none yet.
     */
    protected fun getContainerW(): Int {
        val width = container?.width ?: 0
        return if (width > 0) width else context.resources.displayMetrics.widthPixels
    }
}
