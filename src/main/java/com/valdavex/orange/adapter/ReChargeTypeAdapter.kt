package com.valdavex.orange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.valdavex.orange.R

/**
 * The recharge record's type filter. Row 0 is every type; row n is the record action n, named by
 * types[n - 1] (the same list the records take their names from), so the chosen position is the
 * action the record list asks for.
 */
class ReChargeTypeAdapter(private val context: Context, private val types: List<String>) : BaseAdapter() {

    override fun getCount() = types.size + 1

    override fun getItem(position: Int): String =
        if (position == 0) context.getString(R.string.tv_all_types_wallet) else types[position - 1]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = (convertView ?: LayoutInflater.from(context).inflate(R.layout.item_recharge_type, parent, false)) as TextView
        view.text = getItem(position)
        return view
    }
}
