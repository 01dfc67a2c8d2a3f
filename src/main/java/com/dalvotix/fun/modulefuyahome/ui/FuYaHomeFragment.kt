/*
 * Hosts the home screen, a ViewPager2 of pages from FuYaCollectionAdapter with a TabLayout that
 * TabLayoutMediator titles and tags with each page index. A selection listener enlarges the
 * selected tab's text to size 20, shrinks an unselected tab to 16, and records the selected index
 * from the tag. After the tabs are wired, the status bar is styled around the tab strip and the
 * pager's touch slop is raised by reflection.
 */
package com.dalvotix.`fun`.modulefuyahome.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvotix.`fun`.libraryfuyabase.extensions.diffStyle
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyahome.R
import com.dalvotix.`fun`.modulefuyahome.adapter.FuYaCollectionAdapter

@Route(path = "/cerihome/main")
class FuYaHomeFragment : Fragment() {
    /**
     * Index of the most recently selected tab, read back from the tag that the mediator set.
     */
    private var position: Int = 0
    private lateinit var viewPager: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fuya_fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        // The !! throws if the layout lacks homePager. The adapter must be set before attach(),
        // because the mediator reads the pager's adapter to create tabs.
        viewPager = view.findViewById<ViewPager2>(R.id.homePager)!!
        viewPager.adapter = FuYaCollectionAdapter(this)
        // Registered before the mediator attaches, so selection changes made while it populates
        // the tabs also pass through this listener.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.text != null) {
                    // toString() drops any earlier spans, so diffStyle restyles plain trimmed text
                    // rather than stacking onto the old size.
                    tab.text = tab.text.toString().trim().diffStyle(isBold = false, size = 20)
                    // The cast relies on the mediator having tagged the tab with its Int position;
                    // a null or non-Int tag makes this throw.
                    position = tab.tag as Int
                    when (tab.tag) {
                        0 -> {
                        }
                        1 -> {
                        }
                        2 -> {
                        }
                        3 -> {
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.text != null) {
                    tab.text = tab.text.toString().trim().diffStyle(isBold = false, size = 16)
                    when (tab.tag) {
                        0 -> {
                        }
                        1 -> {
                        }
                        2 -> {
                        }
                        3 -> {
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // The lambda runs once per page the adapter reports. A position above 3 gets no title but
        // is still tagged.
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.text = getString(R.string.fuya_home_popular)
                1 -> tab.text = getString(R.string.fuya_home_popular1)
                2 -> tab.text = getString(R.string.fuya_home_popular2)
                3 -> tab.text = getString(R.string.fuya_home_like)
            }
            // This tag is what the selection listener casts back to the tab's index.
            tab.tag = position
        }
        tabLayoutMediator.attach()


        // Skipped when the fragment has no activity.
        activity?.apply {
            StatusBarUtil.setStatusBar(
                this,
                tabLayout
            )
            StatusBarUtil.setStatusBarDarkMode(
                this
            )
        }

        // Double the pager's internal touch slop so horizontal swipes need a longer drag
        try {
            // ViewPager2 keeps its RecyclerView in the private field mRecyclerView, and
            // RecyclerView keeps the slop in mTouchSlop. For example, a slop of 8 px becomes 16
            // px. If either field name is missing, the exception is swallowed and the default slop
            // stays.
            val mRecyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            mRecyclerView.isAccessible = true
            val recyclerView = mRecyclerView.get(viewPager)
            val mTouchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            mTouchSlop.isAccessible = true
            val slop = mTouchSlop.get(recyclerView) as Int
            mTouchSlop.set(recyclerView, slop * 2)
        } catch (e: Exception) {
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This fires only on show/hide through fragment transactions, not on pager swipes.
        KLog.i("[devlog]onHiddenChanged  %s ", hidden)
    }


}
