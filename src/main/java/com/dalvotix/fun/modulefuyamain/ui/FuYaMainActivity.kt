package com.dalvotix.`fun`.modulefuyamain.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseAppCompatActivity
import com.dalvotix.`fun`.libraryfuyabase.data.FuYaBaseRepository
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyagift.data.FuYaGiftRepository
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyagift.downloadUtils.FuYaGiftDownloadManager
import com.dalvotix.`fun`.libraryfuyagift.downloadUtils.FuYaGiftVoiceDownloadManager
import com.dalvotix.`fun`.libraryfuyagift.utils.FuYaGiftObjectBoxUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.modulefuyamain.R
import com.dalvotix.`fun`.modulefuyamain.service.FuYaHeartbeatService

/**
 * The main screen: the home, message and mine tabs, each a fragment route of its module. It starts
 * the heartbeat and the connections of the message and video modules, and on DOWNLOAD_GIFT (after
 * the gift list is fetched, and after a top-up) downloads the files of the gifts the user can afford.
 * The message tab shows the unread count; a system message (refresh_account_info) has the account
 * read again.
 */
@Route(path = "/main/main")
class FuYaMainActivity : FuYaBaseAppCompatActivity() {

    private val tabRoutes = arrayOf("/cerihome/main", "/cerimessage/main", "/cerimine/main")
    private val tabIds = intArrayOf(R.id.main_tab_home, R.id.main_tab_message, R.id.main_tab_mine)
    /**
     * A fragment is created the first time its tab is shown and kept afterwards, so switching tabs
     * hides and shows fragments instead of recreating them.
     */
    private val tabs = arrayOfNulls<Fragment>(tabRoutes.size)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fuya_activity_main)
        tabIds.forEachIndexed { index, id ->
            findViewById<TextView>(id).setOnClickListener { showTab(index) }
        }
        // The home tab (index 0) is shown first.
        showTab(0)
        // Paired with the stopService in onDestroy.
        startService(Intent(this, FuYaHeartbeatService::class.java))
        // The services are nullable: when a module has not registered one, its step is skipped.
        FuYaCommunicationServiceFactory.instance.messageService?.connectRongYun()
        FuYaCommunicationServiceFactory.instance.videoService?.loginAgora()
        FuYaCommunicationServiceFactory.instance.payService?.onGoogleBillingBuild(this)
        // These observers follow this activity's lifecycle and stop with it.
        LiveEventBus.get<Any>("DOWNLOAD_GIFT").observe(this) { downloadGifts() }
        LiveEventBus.get<Any>("refresh_account_info").observe(this) { refreshAccount {} }
        // Any of these four events recounts the unread messages.
        arrayOf("message_count_refresh", "message_received", "rongyun_login_success", "message_clear_status").forEach {
            LiveEventBus.get<Any>(it).observe(this) { refreshUnreadCount() }
        }
        FuYaGiftRepository().getGifts(object : FuYaGiftRepository.GiftCallBack {
            override fun call(list: List<FuYaGiftModel>?) {
                // This is posted whatever the result, null included, so downloadGifts also runs
                // after a failure, using the gifts already stored.
                LiveEventBus.get<Any>("DOWNLOAD_GIFT").post(1)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        refreshUnreadCount()
    }

    private fun refreshUnreadCount() {
        FuYaCommunicationServiceFactory.instance.messageService?.getTotalUnreadCount { count ->
            findViewById<TextView>(R.id.main_tab_message_count).apply {
                text = count.toString()
                // A count of 0 hides the badge rather than showing "0".
                visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /** The account is read again and stored; its balance goes to the screens that show it. */
    private fun refreshAccount(then: () -> Unit) {
        FuYaBaseRepository().getAccount(object : BaseCallBack<FuYaUserInfo>() {
            override fun onResult(body: FuYaUserInfo) {
                FuYaObjectBoxUtils.putAccount(body)
                // The balance is posted after putAccount, so the value read is the one just
                // stored.
                LiveEventBus.get("upData_balance", Long::class.java).post(FuYaObjectBoxUtils.getMyBalance())
                then()
            }

            // then runs only from onResult, so a failed account read skips the downloads.
            override fun onComplete() {}
        })
    }

    /** The balance is read again first: the download manager queues only gifts it covers. */
    private fun downloadGifts() {
        refreshAccount {
            val gifts = FuYaGiftObjectBoxUtils.getGifts()
            val manager = FuYaGiftDownloadManager.get()
            manager.addTaskList(gifts)
            // A download that is already running is left alone; it is not restarted.
            if (!manager.isTaskRunning()) manager.start(manager.getNextDownloadTaskInfo())
            val balance = FuYaObjectBoxUtils.getMyBalance()
            // Voices are fetched only for gifts the balance covers. For example, a balance of 100
            // takes gifts of 100 diamonds or fewer.
            FuYaGiftVoiceDownloadManager.downLoadGiftVoice(this@FuYaMainActivity, gifts.filter { it.diamonds <= balance })
        }
    }

    /** Shows the tab's fragment; a module that has none yet leaves the tab empty. */
    private fun showTab(index: Int) {
        tabIds.forEachIndexed { i, id -> findViewById<TextView>(id).isSelected = i == index }
        // navigation() gives null when no module provides the route. The tab then stays empty, and
        // the route is tried again on the next show.
        val fragment = tabs[index] ?: (ARouter.getInstance().build(tabRoutes[index]).navigation() as Fragment?)
            ?.also { tabs[index] = it }
        val transaction = supportFragmentManager.beginTransaction()
        // Every other added fragment is hidden, not removed, so it keeps its state.
        tabs.filterNotNull().filter { it.isAdded && it != fragment }.forEach { transaction.hide(it) }
        if (fragment != null) {
            // A fragment that is already added is shown again rather than added a second time.
            if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.main_content, fragment)
        }
        transaction.commit()
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy, mirroring the start in onCreate.
        stopService(Intent(this, FuYaHeartbeatService::class.java))
        FuYaCommunicationServiceFactory.instance.payService?.onGoogleBillingDestroy()
        super.onDestroy()
    }
}
