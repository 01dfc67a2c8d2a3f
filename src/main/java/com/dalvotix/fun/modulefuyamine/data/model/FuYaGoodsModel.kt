package com.dalvotix.`fun`.modulefuyamine.data.model

/**
 * Answer of acc/commdity/sub, the subscription goods; the mine page reads none of its fields.
 */
class FuYaGoodsModel
