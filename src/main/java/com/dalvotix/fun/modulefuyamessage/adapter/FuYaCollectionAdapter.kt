/*
 * Supplies a ViewPager2 with exactly one page, whose fragment is resolved through ARouter by route
 * path and cast to Fragment.
 */
package com.dalvotix.`fun`.modulefuyamessage.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter

class FuYaCollectionAdapter constructor(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment =
        ARouter.getInstance().build("/cerimessage/message").navigation() as Fragment
}
