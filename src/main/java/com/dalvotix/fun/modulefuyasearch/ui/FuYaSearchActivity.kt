/*
 * Runs the user search screen. Results from listUserInfo are filtered by auth and shown in a list.
 * Recent search terms appear as chips in a FlowLayout. The terms are kept in a LinkedHashSet that
 * is read lazily through FuYaMMKVTools and written back in onDestroy, joined by HISTORY_DIVIDER.
 * The flow layout mirrors the set, with the newest chip first and a clear button last. The history
 * observer keeps both capped at five terms, and tapping a chip runs searchUser again.
 */
package com.dalvotix.`fun`.modulefuyasearch.ui

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyabase.utils.DisplayUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.libraryfuyabase.utils.StatusBarUtil
import com.dalvotix.`fun`.libraryfuyabase.widget.FlowLayout
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyasearch.BR
import com.dalvotix.`fun`.modulefuyasearch.FuYaSearchConstants.HISTORY_DIVIDER
import com.dalvotix.`fun`.modulefuyasearch.FuYaSearchConstants.SP_HISTORY
import com.dalvotix.`fun`.modulefuyasearch.R
import com.dalvotix.`fun`.modulefuyasearch.adapter.FuYaSearchAdapter
import com.dalvotix.`fun`.modulefuyasearch.data.model.FuYaSearchUserInfo
import com.dalvotix.`fun`.modulefuyasearch.viewModel.FuYaSearchViewModel

@Route(path = "/cbSearch/Search")
class FuYaSearchActivity : FuYaBaseActivity<FuYaSearchViewModel>() {
    /**
     * Insertion order is kept, so the first element is always the oldest term.
     */
    private val list: LinkedHashSet<String> by lazy {
        val set = LinkedHashSet<String>()
        val history = FuYaMMKVTools.getString(SP_HISTORY, "")
        // Skipping the empty string keeps an empty saved history from loading as one blank term.
        if (history.isNotEmpty())
            set.addAll(history.split(HISTORY_DIVIDER))
        set
    }
    private val mAdapter by lazy { FuYaSearchAdapter() }
    override fun getLayout(): Int = R.layout.fuya_search_activity

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaSearchViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaSearchViewModel::class.java))
    }

    override fun initView() {
        StatusBarUtil.setStatusBar(this, findViewById<ConstraintLayout>(R.id.cl_title))
        StatusBarUtil.setStatusBarDarkMode(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter.setMViewModel(viewModel)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Only Enter's ACTION_DOWN triggers a search and is consumed; every other key event
        // returns false.
        findViewById<EditText>(R.id.et_input).setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                viewModel?.mCommand?.search?.invoke()
                return@OnKeyListener true
            }
            false
        })
    }

    override fun initObserve() {
        super.initObserve()
        viewModel?.listUserInfo?.observe(this@FuYaSearchActivity, Observer {
            if (null != it) {
                // This local list shadows the history set field, so the history is left untouched
                // here.
                val list = java.util.ArrayList<FuYaSearchUserInfo>()
                it.forEach { item ->
                    if (item.auth == FuYaSearchUserInfo.USER_IS_SHOW) list.add(item)
                }
                // An empty filtered list still reaches setData, which replaces any earlier
                // results.
                if (list.isEmpty()) {
                    showToast(R.string.fuya_search_no_found)
                }
                mAdapter.setData(list)
            }
        })

        viewModel?.history?.observe(this, Observer {
            if (null != it) {
                // The clear button goes in first only when the layout is empty. Because chips are
                // inserted at index 0, the button stays last.
                if (findViewById<FlowLayout>(R.id.flow_layout).childCount == 0) {
                    addClear()
                }
                addHistory(it)
                list.add(it)
                // For example, with terms a to e stored, adding f makes six, so a, the oldest, is
                // dropped.
                if (list.size > 5) {
                    list.remove(list.elementAt(0))
                }
                // Five chips plus the clear button make six children. At seven, index childCount -
                // 2 holds the oldest chip, just before the clear button.
                if (findViewById<FlowLayout>(R.id.flow_layout).childCount > 6) {
                    findViewById<FlowLayout>(R.id.flow_layout).removeViewAt(
                        findViewById<FlowLayout>(R.id.flow_layout).childCount - 2
                    )
                }
            }
        })
    }

    override fun loadInitData() {
        super.loadInitData()
        // With no terms, nothing is added, so the clear button never shows on its own.
        if (list.isNotEmpty()) {
            showHistory()
        }
    }

    /**
     * Each chip is inserted at the front, so the set [a, b, c] shows as c, b, a, then the clear
     * button.
     */
    private fun showHistory() {
        addClear()
        list.forEach {
            addHistory(it)
        }
    }


    private fun addClear() {
        val clear = ImageView(this)
        // The clear button is a 25 dp square.
        val padding = DisplayUtils.dp2px(this, 25f)
        val layoutParams = ViewGroup.LayoutParams(padding, padding)
        clear.layoutParams = layoutParams
        clear.setPadding(
            DisplayUtils.dp2px(this, 5f),
            DisplayUtils.dp2px(this, 2f),
            DisplayUtils.dp2px(this, 5f),
            DisplayUtils.dp2px(this, 2f)
        )
        clear.setBackgroundResource(R.drawable.fuya_search_et_bg)
        FuYaImageLoadingTool.loadImage(this, clear, R.mipmap.fuya_search_clear_history)
        // This removes the clear button too. The next history value sees zero children and adds it
        // again.
        clear.setOnClickListener {
            list.clear()
            findViewById<FlowLayout>(R.id.flow_layout).removeAllViews()
        }
        findViewById<FlowLayout>(R.id.flow_layout).addView(clear)
    }


    /**
     * The layout is inflated against the flow layout for its layout params but is not attached. It
     * is added only if its root is a TextView.
     */
    private fun addHistory(string: String) {
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.fuya_search_history_item, findViewById<FlowLayout>(R.id.flow_layout), false)
        if (inflate is TextView) {
            inflate.text = string
            inflate.setOnClickListener {
                viewModel?.searchUser(string)
            }
            findViewById<FlowLayout>(R.id.flow_layout).addView(inflate, 0)
        }
    }

    /**
     * Saving before super.onDestroy writes the set back. An empty set is stored as an empty
     * string.
     */
    override fun onDestroy() {
        saveHistory()
        super.onDestroy()
    }

    private fun saveHistory() {
        FuYaMMKVTools.saveString(SP_HISTORY, list.joinToString(HISTORY_DIVIDER))
    }
}
