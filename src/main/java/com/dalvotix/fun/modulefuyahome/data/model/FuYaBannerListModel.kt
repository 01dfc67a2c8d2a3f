/*
 * Holds an optional banner list; bannerList is null unless a list is passed in.
 */
package com.dalvotix.`fun`.modulefuyahome.data.model

class FuYaBannerListModel(
        var bannerList: List<FuYaBannerModel>? = null) {
}
