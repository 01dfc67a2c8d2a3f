/*
 * Supplies four ViewPager2 pages. Positions 0 to 2 each get a popular-list fragment built with
 * that position. Position 3 and any higher position get a fragment fetched by route path.
 */
package com.dalvotix.`fun`.modulefuyahome.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.modulefuyahome.ui.FuYaPopularFragment

class FuYaCollectionAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FuYaPopularFragment(position)
            1 -> FuYaPopularFragment(position)
            2 -> FuYaPopularFragment(position)
            else -> {
                // The cast throws if the route lookup returns null or an object that is not a
                // Fragment.
                ARouter.getInstance().build("/cerihome/like").navigation() as Fragment
            }
        }
    }

    override fun getItemCount(): Int {
        return 4
    }
}
