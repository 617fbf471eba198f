/*
 * Renders PermissionBean items as rows inflated from item_permission, showing each bean's icon,
 * name and description. PermissionDialog fills the list through submitList, and the base adapter
 * then calls onCreateViewHolder and onBindViewHolder for each visible position.
 */
package com.solnevik.tomo.pages.common

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mc.fastkit.widget.ImageRequest.load
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.PermissionBean

class PermissionAdapter : BaseQuickAdapter<PermissionBean, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_permission, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PermissionBean?) {
        // A null item leaves the recycled row showing whatever it last held.
        if (item == null)return
        holder.getView<ImageView>(R.id.icon_permission).load(item.res)
        holder.getView<TextView>(R.id.tv_permission_title).text = item.name
        holder.getView<TextView>(R.id.tv_permission_desc).text = item.des
    }
}
