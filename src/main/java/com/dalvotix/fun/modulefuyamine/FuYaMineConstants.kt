package com.dalvotix.`fun`.modulefuyamine

/**
 * 接口
 */
object FuYaMineConstants {

    //获取订阅的商品列表
    const val URL_GET_SUB_GOOD = "acc/commdity/sub"
    //签到欢迎内容
    const val GREET = "greeting"
    //获取签名用于图片上传
    const val URL_APPLY = "base/oss/upload/apply"
    //绑定访客
    const val URL_BIND_VISITOR = "account/bindVisitor"
    //签名列表
    const val URL_GET_INTRODUCTION_LIST = "acc/mood/list"
    //修改个人信息接口
    const val ACCOUNT_CHANGE = "acc/update"
    //个人信息资料
    const val URL_PERSON_MEDIA = "/center/media"
    //个人意见反馈
    const val PERSION_REPORT = "base/app/report"
    //举报类别
    const val PERSION_TYPE = "type"


    //举报/意见反馈
    //照片
    val PERSION_PHOTO = "1"
    //邮箱
    val PERSION_EMAIL = "2"
}
