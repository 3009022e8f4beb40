package com.valdavex.orange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valdavex.orange.R

/**
 * The shooting modes of the photo screen, one name per item. A tap hands the item's position to
 * the listener; the picker around it (AutoLocateHorizontalView) marks the selected item.
 */
class AutoTakePhotoAdapter(
    private val context: Context,
    private val list: List<String>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<AutoTakePhotoAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_autoTakePhoto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auto_take_photo, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = list[position]
        holder.itemView.setOnClickListener { listener.onItemClick(holder.adapterPosition) }
    }

    override fun getItemCount() = list.size
}
