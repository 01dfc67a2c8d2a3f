package com.dalvotix.`fun`.libraryfuyabase.base

/**
 * desc   : Fragment 关闭接口
 */
interface FuYaBaseFragmentListener {
    /**
     * Called to ask the implementer to close the fragment.
     */
    fun closeF()
}
