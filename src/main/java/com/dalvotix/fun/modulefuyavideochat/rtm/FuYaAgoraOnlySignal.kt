package com.dalvotix.`fun`.modulefuyavideochat.rtm

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSimpleUserInfo
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.extensions.toJson
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIPayService
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIVideoService
import com.dalvotix.`fun`.libraryfuyacommunication.service.FuYaIWebService
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyavideochat.data.FuYaRtmRepository
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaRefuseResponseModel
import com.dalvotix.`fun`.modulefuyavideochat.data.model.FuYaRtmTokenModel
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage

/**
 *  函数: 声网信令单例
 */
class FuYaAgoraOnlySignal {
    // 信令登陆状态回调
    private var loginCallbackCB: FuYaAgoraOnLoginCallback? = null
    // 信令呼叫状态变化回调
    private var inviteByPeerCallBackCB: FuYaAgoraInviteByPeerCallBack?=null
    // 信令呼叫对象
    var mRtmClient: RtmClient? = null
    // 当前的appid
    var AGORA_APPID = ""
    // 接收的呼叫
    private var remoteInvitation: RemoteInvitation? = null
    // 发送的呼叫
    private var localInvitation: LocalInvitation? = null
    private var isOnLine: Boolean = false
    fun getLoginCallbackCB(): FuYaAgoraOnLoginCallback? {
        return loginCallbackCB
    }

    fun setLoginCallbackCB(loginCallbackCB: FuYaAgoraOnLoginCallback?) {
        this.loginCallbackCB = loginCallbackCB
    }


    fun getInviteByPeerCallBackCB(): FuYaAgoraInviteByPeerCallBack? {
        return inviteByPeerCallBackCB
    }

    fun setInviteByPeerCallBackCB(inviteByPeerCallBackCB: FuYaAgoraInviteByPeerCallBack?) {
        this.inviteByPeerCallBackCB = inviteByPeerCallBackCB
    }



    fun getRemoteInvitation(): RemoteInvitation? {
        return remoteInvitation
    }

    fun setRemoteInvitation(remoteInvitation: RemoteInvitation?) {
        this.remoteInvitation = remoteInvitation
    }

    fun getLocalInvitation(): LocalInvitation? {
        return localInvitation
    }

    fun setLocalInvitation(localInvitation: LocalInvitation?) {
        this.localInvitation = localInvitation
    }

    fun isOnLine(): Boolean {
        return isOnLine
    }

    fun setOnLine(onLine: Boolean) {
        isOnLine = onLine
    }

    fun init(context:Context){
        initAgoraApi(context)
        initCallBack()
    }
    fun rest(){
        loginCallbackCB=null
    }
    private fun initAgoraApi(context:Context){
        AGORA_APPID = FuYaMMKVTools.getString("SP_AGORA_APP_ID")
        KLog.i("initAgoraApi  信令初始化   AGORA_APPID=" + AGORA_APPID + " ")
        try {
            mRtmClient = RtmClient.createInstance(
                context, AGORA_APPID,
                object : RtmClientListener {
                    override fun onConnectionStateChanged(state: Int, reason: Int) {
                        KLog.i("code= " + state + "       error=" + reason)
                        // 只有已连接(3)或重连中(4)视为在线
                        isOnLine = state != 1 && state != 2 && (state == 3 || state == 4)

                    }

                    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
                        KLog.i("收到消息     " + message?.text + "    id=" + peerId)
                    }

                    override fun onImageMessageReceivedFromPeer(
                        rtmImageMessage: RtmImageMessage?,
                        peerId: String?
                    ) {
                    }

                    override fun onFileMessageReceivedFromPeer(
                        rtmFileMessage: RtmFileMessage?,
                        peerId: String?
                    ) {
                    }

                    override fun onMediaUploadingProgress(
                        progress: RtmMediaOperationProgress?,
                        requestId: Long
                    ) {
                    }

                    override fun onMediaDownloadingProgress(
                        progress: RtmMediaOperationProgress?,
                        requestId: Long
                    ) {
                    }

                    override fun onTokenExpired() {
                        KLog.i("Token 超过有效期")
                        // A fresh token is fetched and renewed on the live client, so the session
                        // continues without logging in again.
                        FuYaRtmRepository().getRtmToken(object :
                            BaseCallBack<FuYaRtmTokenModel>() {
                            override fun onComplete() {

                            }

                            override fun onResult(result: FuYaRtmTokenModel) {
                                // The token is stored first so that reLogin picks up the renewed
                                // value rather than the expired one.
                                FuYaMMKVTools.saveString("sp_RTM_token", result.token)
                                mRtmClient?.renewToken(result.token,null)
                            }

                        })
                    }

                    override fun onPeersOnlineStatusChanged(map: Map<String, Int>?) {}
                })
        } catch (e: Exception) {
            KLog.e(Log.getStackTraceString(e))
            // A client that fails to initialise is treated as fatal and rethrown, so callers never
            // continue with a null client after this point.
            throw RuntimeException(
                "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e)
            )
        }
    }
    fun login(uid: String, token: String) {

        KLog.i("login  登录信令   uid=" + uid + "    AGORA_APPID="+ AGORA_APPID+" ")
        // When init has not run, mRtmClient is null and this call does nothing, so no login
        // callback ever fires.
        mRtmClient?.login(token, uid, object : ResultCallback<Void?> {
            override fun onSuccess(responseInfo: Void?) {

                loginCallbackCB?.onLoginSuccess(uid)

            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                loginCallbackCB?.onLoginFailed(errorInfo?.errorCode ?:0)
            }
        })
    }
    //登出
    fun logout() {
        KLog.i("loginOut  登出信令   ")
        mRtmClient?.logout(object :
            ResultCallback<Void?> {
            override fun onSuccess(responseInfo: Void?) {
                KLog.i("退出成功")
                // Success only clears the online flag. loginCallbackCB hears about logout only
                // when it fails.
                isOnLine=false; }

            override fun onFailure(errorInfo: ErrorInfo?) {
                KLog.i("退出失败  "+errorInfo?.errorDescription)
                loginCallbackCB?.onLogout(errorInfo?.errorCode?:0)
            }

        })

    }
    private fun initCallBack(){
        KLog.i("initCallBack  初始化回调   ")
        // Must run after initAgoraApi, because the listener is attached to the client that call
        // creates.
        mRtmClient?.rtmCallManager?.setEventListener(object : RtmCallEventListener {
            override fun onLocalInvitationReceivedByPeer(invitation: LocalInvitation?) {

            }

            override fun onLocalInvitationAccepted(invitation: LocalInvitation?, response: String?) {
                KLog.i("onLocalInvitationAccepted  远端已接受呼叫 channelID="+invitation?.channelId+"    account="+invitation?.calleeId+"  extra="+invitation?.content+"  ")

                // For calls we placed, the peer reported is calleeId. For incoming cancellations
                // it is callerId.
                inviteByPeerCallBackCB?.onInviteAcceptedByPeer(invitation?.channelId ?: "",invitation?.calleeId ?: "")

            }

            override fun onLocalInvitationRefused(invitation: LocalInvitation?, response: String?) {
                KLog.i("onLocalInvitationRefused  对方已拒绝呼叫   channelID="+invitation?.channelId+
                        "    account="+invitation?.calleeId+"  extra="+invitation?.content+"  ")

                inviteByPeerCallBackCB?.onInviteRefusedByPeer(invitation?.channelId ?: "",invitation?.calleeId ?: "")

            }

            override fun onLocalInvitationCanceled(invitation: LocalInvitation?) {

            }

            override fun onLocalInvitationFailure(invitation: LocalInvitation?, errorCode: Int) {
                KLog.i("onLocalInvitationFailure  呼叫失败  channelID="+invitation?.channelId+
                        "    account="+invitation?.calleeId+"   ecode="+errorCode+"   extra="+invitation?.content+"  ")
                inviteByPeerCallBackCB?.onInviteFailed(invitation?.channelId ?: "",invitation?.calleeId ?: "",errorCode)
            }
            /************************************
             * Remote invitation callback
             */
            override fun onRemoteInvitationReceived(invitation: RemoteInvitation?) {
                KLog.i("收到呼叫：uid="+invitation?.callerId+"   房间号："+invitation?.channelId)
                val service: FuYaIVideoService? = FuYaCommunicationServiceFactory.getInstance().videoService

                // An incoming call is refused when there is no video service or video is blocked,
                // when the pay service reports a top-up or subscription screen, or when the web
                // service reports a top-up. Only when none of these apply is the invitation kept
                // and the called screen opened.
                if(service!=null&&!service.isNotCanVideo()){
                    val payService: FuYaIPayService? = FuYaCommunicationServiceFactory.getInstance().payService
                    // 当前正在充值或正在申购界面,直接拒绝通话
                    if(payService!=null&&payService.isInSuborInTopUp()){
                        inviteRefuse(invitation)
                    }else{
                        val webService: FuYaIWebService? = FuYaCommunicationServiceFactory.getInstance().webService
                        if ( webService?.isInTopUp() == true) {
                            inviteRefuse(invitation)
                        }else{
                            // The invitation must be stored before navigation so a later
                            // inviteAccept or inviteRefuse can match it by channel and caller.
                            remoteInvitation=invitation
                            startVideoCalled(invitation?.channelId, invitation?.callerId,invitation?.content)
                        }
                    }
                }else{
                    inviteRefuse(invitation)
                }
            }

            override fun onRemoteInvitationAccepted(invitation: RemoteInvitation?) {

            }

            override fun onRemoteInvitationRefused(invitation: RemoteInvitation?) {

            }

            override fun onRemoteInvitationCanceled(invitation: RemoteInvitation?) {
                KLog.i("onRemoteInvitationCanceled  对方已结束呼  channelID="+invitation?.channelId+
                        "    account="+invitation?.callerId+"  extra="+invitation?.content+"  ")
                inviteByPeerCallBackCB?.onInviteEndByPeer(invitation?.channelId ?: "",invitation?.callerId ?: "")
            }

            override fun onRemoteInvitationFailure(invitation: RemoteInvitation?, errorCode: Int) {

            }
        })
    }
    private fun startVideoCalled(channelId:String?,uid:String?,body:String?){
        val postcard = ARouter.getInstance().build("/video/called").withInt("isCall",2)
            .withInt("callUid",uid?.toInt()?:0)
            .withString("channel_id",channelId)
        if(!TextUtils.isEmpty(body)){
            // 等拨通后为了获得对方用户信息将其存入数据库
            val userInfoModel = FuYaGsonTools.changeGsonToBean(body,FuYaUserInfo::class.java)
            if(userInfoModel!=null){
                val simpleUserInfo = FuYaSimpleUserInfo()
                simpleUserInfo.uid = userInfoModel.uid
                simpleUserInfo.portrait = userInfoModel.portrait
                simpleUserInfo.nickname = userInfoModel.nickname
                FuYaObjectBoxUtils.putUserInfo(simpleUserInfo)
            }
        }
        postcard.navigation()
    }
    // 重登
    fun reLogin(){
        // Reads the uid and the last saved RTM token from MMKV, including any token saved after
        // onTokenExpired.
        val mMyuid = FuYaMMKVTools.getInt("my_user_id")
        val token = FuYaMMKVTools.getString("sp_RTM_token")
        KLog.i("reLogin    重新登录   uid="+mMyuid+" ")
        login( mMyuid.toString(),token)
    }

    // 发起呼叫
    fun inviteUser(channelID:String,account: String,extra:String){
        // With no client or call manager, localInvitation becomes null and the call is silently
        // not sent.
        localInvitation=mRtmClient?.rtmCallManager?.createLocalInvitation(account)
        localInvitation?.content=extra
        localInvitation?.channelId=channelID

        KLog.i("inviteUser  发起呼叫   channelID="+channelID+"    account="+account+"     extra="+extra+" ")

        mRtmClient?.rtmCallManager?.sendLocalInvitation(localInvitation,null)
    }
    // 接受来电
    fun inviteAccept(channelID:String,account: String){
        KLog.i("inviteAccept  接受呼叫   channelID="+channelID+"    account="+account+"     ")
        // Accepts only when the pending invitation matches both channel and caller, then clears it
        // so it is not handled twice.
        if(remoteInvitation!=null&&remoteInvitation?.channelId==channelID&&remoteInvitation?.callerId==account){
            mRtmClient?.rtmCallManager?.acceptRemoteInvitation(remoteInvitation,null)
            remoteInvitation=null
        }
    }
    // 拒绝接听来电

    fun inviteRefuse(invitation: RemoteInvitation?){
        // Stores the given invitation so the overload below, which checks against
        // remoteInvitation, always finds a match. Throws if the channel or caller id is null.
        val pending = remoteInvitation
        remoteInvitation=invitation
        inviteRefuse(invitation?.channelId!!, invitation?.callerId!!)
        if(pending!==invitation) remoteInvitation=pending
    }
    fun inviteRefuse(channelID:String,account: String,response :String=""){
        if(remoteInvitation!=null&&remoteInvitation?.channelId==channelID&&remoteInvitation?.callerId==account){
            // An empty response is replaced by a default FuYaRefuseResponseModel JSON, so the
            // caller always receives a refusal payload.
            if(response.isNotEmpty()){
                remoteInvitation?.response=response
            }else{
                remoteInvitation?.response=FuYaRefuseResponseModel().toJson()
            }
            mRtmClient?.rtmCallManager?.refuseRemoteInvitation(remoteInvitation,null)
            remoteInvitation=null
        }
    }
    // 结束呼叫
    fun inviteEnd(channelID:String,account: String){
        KLog.i("inviteEnd  结束呼叫   channelID="+channelID+"    account="+account+"   ")
        // Cancels only the invitation we sent to this callee on this channel. localInvitation is
        // kept afterwards.
        if(localInvitation!=null&&localInvitation?.calleeId==account&&localInvitation?.channelId==channelID){
            mRtmClient?.rtmCallManager?.cancelLocalInvitation(localInvitation,null)
        }
    }
    companion object {
        /**
         * Process-wide singleton: every screen shares one client, one pending invitation per
         * direction and one listener of each kind.
         */
        val INSTANCE = FuYaAgoraOnlySignal()
    }
}
