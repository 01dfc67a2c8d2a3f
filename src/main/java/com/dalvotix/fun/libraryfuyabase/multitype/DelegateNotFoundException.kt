package com.dalvotix.`fun`.libraryfuyabase.multitype

/**
 * 未找到供RecyclerView用来创建ViewHolder的[ItemViewDelegate]。
 * 请检查是否已注册该类型及其delegate或binder
 *
 */
class DelegateNotFoundException(clazz: Class<*>) :
    RuntimeException("Have you registered the " + clazz.name + " type and its delegate or binder?")
