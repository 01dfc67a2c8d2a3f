/*
 * Builds full-size image pages for a banner carousel and fills each with the model's cover,
 * rounded by 8 dp. Tapping a page routes by the model's link and target.
 */
package com.dalvotix.`fun`.modulefuyahome.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaLinkRouteUtils
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaBannerModel
import com.youth.banner.adapter.BannerAdapter

class FuYaBannerAdapter(mDatas: List<FuYaBannerModel>) :
    BannerAdapter<FuYaBannerModel, FuYaBannerAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The parent must not be null, because its context is needed to create the view.
        val imageView = ImageView(parent!!.context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = params
        // CENTER_INSIDE scales a large cover down to fit without cropping and keeps its aspect
        // ratio.
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: FuYaBannerModel?, position: Int, size: Int) {
        // The corner radius is 8 dp converted to pixels for the current screen density.
        FuYaImageLoadingTool.loadImageBannerRound(holder!!.imageView.context, data?.cover, holder.imageView, DisplayUtils.dp2px(holder.imageView.context, 8f))
        holder.imageView.setOnClickListener {
            // With a null model the listener is still set, but a tap does nothing.
            data?.let { it1 ->
                FuYaLinkRouteUtils.bannerRoute(it1.link,it1.target)
            }
        }
    }


    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView) {}

}
