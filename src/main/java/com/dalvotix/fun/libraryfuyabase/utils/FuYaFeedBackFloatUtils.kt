/*
 * Adds a floating feedback button to an activity's content frame and sends its taps to a help
 * screen. showFeedBack inflates the button, places it at the bottom end and tags it with TAG.
 * visibilityFeedBack later uses that tag to find the button and show or hide it. On a tap, a
 * stored flag chooses between the AIHelp FAQ screen and the /message/feedback ARouter route. Both
 * AIHelp paths first send the current account's details through updataUserInfo.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.R
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.config.FuYaSystemConfig
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import net.aihelp.config.ConversationConfig
import net.aihelp.config.FaqConfig
import net.aihelp.config.UserConfig
import net.aihelp.config.enums.ConversationIntent
import net.aihelp.config.enums.ShowConversationMoment
import net.aihelp.init.AIHelpSupport
import org.json.JSONObject

object FuYaFeedBackFloatUtils {

    /**
     * Read from MMKV only once per process through lazy, so a later change to sp_is_ai_help_show
     * is not seen until the process restarts.
     */
    val isAihelpSHow: Boolean by lazy {
        FuYaMMKVTools.getInt("sp_is_ai_help_show") == 1
    }

    private var isWebp = false

    /**
     * Each call adds a new view, so two calls give two buttons with the same tag; if the content
     * frame is not found, the view is built but never attached.
     */
    fun showFeedBack(activity: AppCompatActivity) {
        val root = getActivityRoot(activity)
        val floatView = getFloatView(activity)
        floatView.layoutParams = getParams(activity)
        floatView.tag = TAG
        root?.addView(floatView)
    }

    fun visibilityFeedBack(activity: AppCompatActivity, isShow: Boolean) {
        val root = getActivityRoot(activity)
        // findViewWithTag returns the first match, so after duplicate adds only one button
        // changes; nothing happens if no button was added.
        val feedback = root?.findViewWithTag<View>(TAG)
        feedback?.apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun showWebp(isShow: Boolean) {
        isWebp = isShow
    }

    /**
     * Any exception while reaching the decor view is printed and turned into null, which callers
     * handle with safe calls.
     */
    private fun getActivityRoot(activity: AppCompatActivity): FrameLayout? {
        try {
            val content = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            return content
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getFloatView(activity: AppCompatActivity): View {
        // The view is inflated with no parent, so the layout root's params are dropped and
        // showFeedBack must set them from getParams.
        val view = LinearLayout.inflate(activity, R.layout.fuya_feedback_layout, null)

        view.setOnClickListener {
            KLog.i("点击反馈")
            when {
                isAihelpSHow -> {
                    gotoFQA()
                }
                else -> {
                    ARouter.getInstance().build("/message/feedback").navigation()
                }
            }
        }
        return view
    }

    private fun gotoFQA() {
        val faqConfig: FaqConfig.Builder = FaqConfig.Builder()
        val conversationBuilder = ConversationConfig.Builder()
        faqConfig.setShowConversationMoment(ShowConversationMoment.ALWAYS)
        conversationBuilder.setAlwaysShowHumanSupportButtonInBotPage(true)
        conversationBuilder.setConversationIntent(ConversationIntent.HUMAN_SUPPORT)
        // User info is sent before the FAQ screen opens, so the conversation carries it.
        updataUserInfo()
        faqConfig.setConversationConfig(conversationBuilder.build())
        AIHelpSupport.showAllFAQSections(faqConfig.build())
    }

    fun gotoFeedBack() {
        val conversationBuilder = ConversationConfig.Builder()
        conversationBuilder.setAlwaysShowHumanSupportButtonInBotPage(true)
        conversationBuilder.setConversationIntent(ConversationIntent.HUMAN_SUPPORT)
        updataUserInfo()
        AIHelpSupport.showConversation(conversationBuilder.build())
    }

    private fun updataUserInfo() {
        val user = FuYaObjectBoxUtils.getMyAccount()
        val jsonCustom = JSONObject().apply {
            // With no account these values are null, and JSONObject.put with a null value removes
            // the key, so VIP and isCreated are left out.
            put("VIP", user?.subsInfo?.isValid)
            put("userInfo", FuYaSystemConfig.getApplicationInfo())
            put("isCreated", user?.created)
        }
        AIHelpSupport.updateUserInfo(
            UserConfig.Builder()
                .setUserId(user?.uid.toString())
                .setUserName(user?.nickname)
                .setCustomData(jsonCustom.toString())
                .build()
        )
    }

    private fun getParams(context: Context): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.apply {
            gravity = Gravity.END or Gravity.BOTTOM
            // Start, top and end keep their default margin of zero; only the bottom is set, from
            // 80f through DisplayUtils.dp2px.
            setMargins(params.marginStart, params.topMargin, params.marginEnd, DisplayUtils.dp2px(context, 80f))
        }
        return params
    }

    /**
     * Shared by showFeedBack and visibilityFeedBack to tag the button and find it again.
     */
    private const val TAG = "FeedBackFloat"
}
