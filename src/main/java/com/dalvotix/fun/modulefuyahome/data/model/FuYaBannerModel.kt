/*
 * One banner as returned by getBanners; its numeric fields default to 0.
 */
package com.dalvotix.`fun`.modulefuyahome.data.model

class FuYaBannerModel {
    var ranking: Int = 0
    var target: Int = 0
    var title: String = ""
    var cover: String = ""
    var link: String = ""
    var category: Int = 0
}
