/*
 * Loads the first page, offset 0, of the popular list with six items.
 */
package com.dalvotix.`fun`.modulefuyahome.viewModel

class FuYaRecommendViewModel : FuYaBasePopularViewModel() {

    fun getList(areaCode: Int) {
        mRepository.getPopularList(0, 6, finishRefreshOrLoadMore, result)
    }
}
