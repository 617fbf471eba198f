package com.solnevik.tomo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.mc.fastkit.widget.ImageRequest
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.HatchDevelopBanner
import com.youth.banner.adapter.BannerAdapter

class PetDevelopAdapter(developBannerList: List<HatchDevelopBanner>) :
    BannerAdapter<HatchDevelopBanner, PetDevelopAdapter.BannerViewHolder>(developBannerList) {

    init {
        // Set in init, before any RecyclerView attaches, because stable ids cannot be switched
        // once the adapter has observers.
        setHasStableIds(true)
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentImageView: ImageView = view.findViewById(R.id.iv_pet_develop_banner)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pet_develop, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: HatchDevelopBanner, position: Int, size: Int) {
        with(ImageRequest) { holder.contentImageView.load(data.resId) }
    }

    override fun getItemId(position: Int): Long {
        // With looping on, the copy pages at both ends show the same data items as real pages, so
        // only the banner position is unique to a page.
        return position.toLong()
    }
}
