/*
 * Lists house types in a RecyclerView. Submitted lists are diffed by id and then by content, so
 * only rows that changed are rebound. For each row, the view holder drops any earlier image
 * request and loads the thumbnail when a URL is present. It then sets the alpha, badges, name
 * color and accessibility description from the owned, selected and current flags. A tap passes the
 * bound model to the callback the adapter was given.
 */
package com.solnevik.tomo.pages.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mc.fastkit.ext.singleClick as onClick
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ItemHouseTypeBinding
import com.mc.fastkit.widget.ImageRequest.load as loadSafe

class HouseTypeAdapter(
    val onItemClick: (HouseTypeUiModel) -> Unit,
) : ListAdapter<HouseTypeUiModel, HouseTypeAdapter.HouseTypeViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids come from getItemId, so each id must be unique within a list, or RecyclerView
        // will mix up rows and their animations.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseTypeViewHolder {
        val binding = ItemHouseTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HouseTypeViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: HouseTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class HouseTypeViewHolder(
        val binding: ItemHouseTypeBinding,
        val onItemClick: (HouseTypeUiModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HouseTypeUiModel) {
            val context = binding.root.context
            val typeName = item.name
            // A recycled holder may still show the last item's image or have a load in flight.
            // Clearing both first matters most when the new item's URL is blank, because then
            // nothing replaces the old picture.
            Glide.with(binding.ivThumbnail).clear(binding.ivThumbnail)
            binding.ivThumbnail.setImageDrawable(null)
            if (item.thumbnailUrl.isNotBlank()) {
                // Transparent placeholder and error drawables
                binding.ivThumbnail.loadSafe(item.thumbnailUrl) {
                    it.placeholder(ColorDrawable(Color.TRANSPARENT))
                    it.error(ColorDrawable(Color.TRANSPARENT))
                }
            }
            // Owned is checked before selected, so an owned item always shows at full alpha. A
            // selected item that is not owned shows at 0.5, and any other item at 0.34.
            binding.ivThumbnail.alpha = when {
                item.isOwned -> 1f
                item.isSelected -> CURRENT_ALPHA
                else -> LOCKED_ALPHA
            }
            binding.ivOwned.visibility = if (item.isOwned) View.VISIBLE else View.GONE
            binding.ivLock.visibility = if (item.isOwned) View.GONE else View.VISIBLE
            binding.ivCurrent.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            binding.tvName.text = typeName
            binding.tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelected) R.color.color_5D4037 else R.color.color_BAA9A3,
                )
            )
            binding.root.isSelected = item.isSelected
            // Current is checked before owned, so an owned current item is described as current.
            // Only the locked description adds unlockRequirement after the name.
            binding.root.contentDescription = when {
                item.isCurrent -> context.getString(R.string.house_type_item_current_description, typeName)
                item.isOwned -> context.getString(R.string.house_type_item_owned_description, typeName)
                else -> context.getString(R.string.house_type_item_locked_description, typeName, item.unlockRequirement)
            }
            // The listener is replaced on every bind, so a tap reports the item this holder shows
            // now, not the one it was first bound to.
            binding.root.onClick {
                onItemClick(item)
            }
        }
    }

    companion object {
        private const val LOCKED_ALPHA = 0.34f
        private const val CURRENT_ALPHA = 0.5f
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HouseTypeUiModel>() {
            // Matching ids mean DiffUtil treats the two as the same row, which then only rebinds
            // if the contents differ.
            override fun areItemsTheSame(oldItem: HouseTypeUiModel, newItem: HouseTypeUiModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: HouseTypeUiModel, newItem: HouseTypeUiModel): Boolean {
                // Content comparison relies on HouseTypeUiModel's equals, so any field it leaves out
                // will not trigger a rebind.
                return oldItem == newItem
            }
        }
    }
}
