/*
 * Shows the user's introductions in a list and saves an edited one. onCreate gives a
 * FuYaIntroductionAdapter the view model, feeds it each list that liveData.list posts, and only
 * then asks the view model to load the latest introduction. The save button reads the view model's
 * introduction field and sends it through the data repository. On a result it writes the same text
 * into the stored account, shows a toast and closes.
 */
package com.dalvotix.`fun`.modulefuyamine.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseAppCompatActivity
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.widget.FuYaIToolbar
import com.dalvotix.`fun`.modulefuyamine.R
import com.dalvotix.`fun`.modulefuyamine.adapter.FuYaIntroductionAdapter
import com.dalvotix.`fun`.modulefuyamine.data.FuYaMineDataRepository
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaUserIntroduction
import com.dalvotix.`fun`.modulefuyamine.viewModel.FuYaIntroductionViewModel

/**
 * Introduction: the editor (first row, holding the latest introduction) over the earlier ones;
 * save sends the edited text, keeps it in the stored account and closes the page.
 */
@Route(path = "/mine/introduction")
class FuYaIntroductionActivity : FuYaBaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fuya_activity_introduction)
        // Scoped to this activity, so the adapter and the save button share one instance, and it
        // survives configuration changes.
        val viewModel = ViewModelProvider(this)[FuYaIntroductionViewModel::class.java]
        val adapter = FuYaIntroductionAdapter()
        adapter.setMViewModel(viewModel)
        findViewById<RecyclerView>(R.id.rv_introduction).apply {
            layoutManager = LinearLayoutManager(this@FuYaIntroductionActivity)
            this.adapter = adapter
        }
        // The observer is registered before getIntroductionNew runs, so the loaded list reaches
        // the adapter; it stops with the activity's lifecycle.
        viewModel.liveData.list.observe(this) { adapter.setData(it) }
        findViewById<FuYaIToolbar>(R.id.tl_introduction_title).setLeftOnClicListener { finish() }
        findViewById<TextView>(R.id.tv_introduction_save).setOnClickListener {
            // A null introduction is sent as an empty string.
            val text = viewModel.introduction.get() ?: ""
            FuYaMineDataRepository().setIntroduction(text, object : BaseCallBack<FuYaUserIntroduction>() {
                override fun onResult(body: FuYaUserIntroduction) {
                    // The stored account takes the text that was sent, not anything from the
                    // response body; with no stored account, only the toast and finish happen.
                    FuYaObjectBoxUtils.getMyAccount()?.let {
                        it.intro = text
                        FuYaObjectBoxUtils.putAccount(it)
                    }
                    showToast(this@FuYaIntroductionActivity, R.string.fuya_mine_saved)
                    finish()
                }

                // Nothing is reset here; the page closes only from onResult.
                override fun onComplete() {
                }
            })
        }
        viewModel.getIntroductionNew()
    }
}
