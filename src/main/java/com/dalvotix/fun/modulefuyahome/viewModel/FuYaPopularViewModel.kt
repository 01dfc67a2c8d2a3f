/*
 * Backs the popular-list screen. getList picks one of three repository queries by flag, each with
 * a page size of 30, and getBanners fills banners.
 */
package com.dalvotix.`fun`.modulefuyahome.viewModel

import androidx.lifecycle.MutableLiveData
import com.dalvotix.`fun`.modulefuyahome.data.model.FuYaBannerModel

class FuYaPopularViewModel : FuYaBasePopularViewModel() {

    val banners: MutableLiveData<List<FuYaBannerModel>> by lazy { MutableLiveData<List<FuYaBannerModel>>() }

    fun getList(page: Int, flag: Int = 0) {
        // Flag 0 uses getPopularList, 1 uses getRemPopularList and 2 uses getNewPopularList; any
        // other flag sends no request.
        if (flag == 0)
            mRepository.getPopularList(page, 30, finishRefreshOrLoadMore, result)
        if (flag == 1)
            mRepository.getRemPopularList(page, 30, finishRefreshOrLoadMore, result)
        if (flag == 2)
            mRepository.getNewPopularList(page, 30, finishRefreshOrLoadMore, result)
    }

    // JVM name avoids a clash with the getter of banners
    @JvmName("getBanners_2")
    fun getBanners() {
        mRepository.getBanners(banners)
    }
}
