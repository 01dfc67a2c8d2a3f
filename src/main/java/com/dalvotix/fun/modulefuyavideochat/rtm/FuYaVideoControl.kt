/*
 * Wraps one Agora RtcEngine for a one-to-one video call, drawing the local camera in one
 * FrameLayout and the peer named by remoteUid in the other. Callers run initializeAgoraEngine
 * first, which creates the engine if none exists, tags the local layout with TAG_LOCAL and applies
 * the video profile, then joinChannel, and finally leaveChannel, which destroys the engine and
 * drops the layouts, context and callback. The engine event handler ignores any uid other than
 * remoteUid and posts view work and FuYaVideoViewCallback notifications through runOnMainThread.
 * The isVoice flag, switched by remote video stats, decides whether the remote layout shows a
 * video surface or the callback's audio screen.
 */
package com.dalvotix.`fun`.modulefuyavideochat.rtm

import android.content.Context
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.utils.runOnMainThread
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyavideochat.widget.FuYaTextureVideoViewOutlineProvider

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

class FuYaVideoControl {
    /**
     * Uid of the one peer this control reacts to; callbacks for other uids are dropped, and
     * onRemoteUserLeft resets it to 0.
     */
    var remoteUid: Int = 0
    var mRtcEngine: RtcEngine? = null
    var flSmall: FrameLayout? = null
    var flFull: FrameLayout? = null
    /**
     * Set true when the peer's decoder frame rate drops to zero or less and back to false when
     * frames resume; while true, setupRemoteVideo shows the audio screen instead of attaching a
     * surface.
     */
    var isVoice = false
    var mContext: Context? = null
    var videoViewCallBack: FuYaVideoViewCallback? = null
    /**
     * Counts stats callbacks for the peer and is divided by 30 before reaching checkoutRenewKey;
     * calls one through thirty pass 0 and the thirty-first passes 1.
     */
    var videoTime = 0L

    private fun isNotRemoteUid(uid: Int) = uid != remoteUid
    /**
     * Handed to RtcEngine.create; it keeps no state of its own and reads remoteUid, isVoice and
     * videoViewCallBack from the enclosing instance.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onConnectionLost() {
            runOnMainThread {
                videoViewCallBack?.onMyNetworkPoor()
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            KLog.i("回调state=$state      reason=$reason")
            if (reason == 3) {
                //被服务器踢出来
                runOnMainThread {
                    videoViewCallBack?.onRemoteNetworkPoor()
                }
            }
        }

        // Listen for the onJoinChannelSuccess callback.
        // This callback occurs when the local user successfully joins the channel.
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            KLog.i("onJoinChannelSuccess   加入频道  channel=$channel     uid=$uid    elapsed=$elapsed ")
        }

        override fun onError(err: Int) {
            KLog.i("发生错误   err=$err")
        }

        override fun onWarning(warn: Int) {
            KLog.i("发生警告   warn=$warn")
        }


        //远端用户加入当前频道回调，只处理当前通话的远程用户
        override fun onUserJoined(uid: Int, elapsed: Int) {
            KLog.i("对方进入房间======onUserJoined    uid=$uid   elapsed=$elapsed")
            if (isNotRemoteUid(uid)) {
                return
            }
            runOnMainThread {
                videoViewCallBack?.onUserJoined(uid)
            }
        }

        //收到远端第一帧视频并解码后回调，开始渲染远程视频
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            // Render local/remote video on a different view
            KLog.i("获取到视频流======onFirstRemoteVideoDecoded    uid=$uid ")
            if (isNotRemoteUid(uid)) {
                KLog.i("onUserOffline  remoteUid=$remoteUid  uid=$uid   获取到视频流不是远程用户不用管 ")
                return
            }
            // The remote surface is attached only once a first frame is decoded, so an empty view
            // is not shown before video exists.
            runOnMainThread {
                setupRemoteVideo(uid)
            }
        }

        //远端用户离开当前频道回调
        //reason
        //整数类型。用户离开频道的原因。
        override fun onUserOffline(uid: Int, reason: Int) {
            KLog.i("onUserOffline  uid=$uid   reason=$reason 远端用户（通信模式）/主播（直播模式）离开当前频道回调")
            if (isNotRemoteUid(uid)) {
                KLog.i("onUserOffline  remoteUid=$remoteUid  uid=$uid   当退出频道的用户不是远程用户不用管 ")
                return
            }
            // The remote layout and remoteUid are cleared before the callback runs, so the
            // callback sees this side already torn down.
            runOnMainThread {
                onRemoteUserLeft()
                videoViewCallBack?.onUserOffline(reason)
            }
        }

        //该回调在远端用户暂停/重新发送视频流时触发。
        //参数说明
        //uid
        //远端用户或主播的 ID。
        //muted
        //true
        //：远端用户暂停发送视频流；
        //false
        //：远端用户恢复发送视频流。
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            KLog.i(
                "onUserMuteVideo uid=$uid" +
                        "   远端用户暂停/重新发送视频流回调。"
            )
            if (isNotRemoteUid(uid)) {
                return
            }
            runOnMainThread {
                onRemoteUserVideoMuted(uid, muted)
            }
        }

        override fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean) {
            KLog.i("远端订阅流已回退或恢复  =$isFallbackOrRecover")
        }

        override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
            KLog.i("uid=${stats?.uid}   \n  width=${stats?.width}    height=${stats?.height}  \n receivedBitrate=${stats?.receivedBitrate}     receivedFrameRate=${stats?.rendererOutputFrameRate}  \nrxStreamType=${stats?.rxStreamType}")
            // A null stats object or stats for any other uid is ignored entirely, including the
            // renew-key count.
            if (stats != null && !isNotRemoteUid(stats.uid)) {
                val decoderOutputFrameRate = stats.decoderOutputFrameRate
                // A decoder rate of zero or less is taken as audio only; returning while already
                // in voice mode keeps setAudio from firing on every stats tick and also skips the
                // checkoutRenewKey count below.
                if (decoderOutputFrameRate <= 0) {
                    if (isVoice) {
                        return
                    }
                    isVoice = true
                    //展示语音
                    runOnMainThread {
                        videoViewCallBack?.setAudio()
                    }
                } else {
                    // Leaving voice mode rebuilds both surfaces only when the remote layout is not
                    // visible; if it is already visible only the flag is cleared.
                    if (isVoice) {
                        //展示视频
                        isVoice = false
                        val remoteLayout = getRemoteLayout()
                        if (remoteLayout != null && remoteLayout.visibility != View.VISIBLE) {
                            runOnMainThread {
                                videoViewCallBack?.setVideo()
                                setupLocalVideo()
                                setupRemoteVideo(stats.uid)
                            }
                        }
                    }
                }
                // Runs on the engine's callback thread, not through runOnMainThread.
                videoViewCallBack?.checkoutRenewKey(videoTime++ / 30)
            }
        }

        override fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {
            KLog.i("本地发布的媒体流已回退为音频流  =$isFallbackOrRecover")
        }


        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
        }

        override fun onNetworkTypeChanged(type: Int) {
            super.onNetworkTypeChanged(type)

        }

    }

    fun initializeAgoraEngine(flFull: FrameLayout) {
        initializeAgoraEngine(flFull, null)
    }

    fun initializeAgoraEngine(flFull: FrameLayout?, flSmall: FrameLayout?) {
        KLog.i("initializeAgoraEngine")
        if (mRtcEngine == null) {
            // On a fresh start this also nulls videoViewCallBack and both layouts, so the callback
            // has to be assigned after initializeAgoraEngine returns.
            leaveChannel()
            this.mContext = FuYaBaseApp.instance
            try {
                // Any creation failure is rethrown as a RuntimeException, so init crashes instead
                // of leaving mRtcEngine null.
                val string = FuYaMMKVTools.getString("SP_AGORA_APP_ID")
                KLog.i("initializeAgoraEngine   agoraId=$string ")
                mRtcEngine = RtcEngine.create(mContext, string, mRtcEventHandler)
            } catch (e: Exception) {
                KLog.e(Log.getStackTraceString(e))
                throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
            }
        }
        this.flFull = flFull
        // The TAG_LOCAL mark decides layout roles in getLocalLayout and getRemoteLayout: with a
        // small layout, local goes small and remote full; with only flFull, flFull is local and
        // the remote layout resolves to flSmall.
        if (flSmall != null) {
            this.flSmall = flSmall
            this.flSmall?.tag = TAG_LOCAL
        } else {
            this.flFull?.tag = TAG_LOCAL
        }
        setupVideoProfile()
        setupLocalVideo()
    }


    private fun setupVideoProfile() {
        KLog.i("setupVideoProfile")
        mRtcEngine?.enableVideo()
        //设置美颜
        mRtcEngine?.setBeautyEffectOptions(true, BeautyOptions(2, .75f, .8f, .85f))
        //0是通信模式
        mRtcEngine?.setChannelProfile(0)
        // Both directions may fall back to audio only; the fallback callbacks only log, and the
        // remote case is handled through the frame rate in onRemoteVideoStats.
        mRtcEngine?.setRemoteSubscribeFallbackOption(Constants.STREAM_FALLBACK_OPTION_AUDIO_ONLY)
        mRtcEngine?.setLocalPublishFallbackOption(Constants.STREAM_FALLBACK_OPTION_AUDIO_ONLY)
        mRtcEngine?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    /**
     * Clears the local layout and binds a fresh renderer view to the engine as the local canvas; a
     * local layout must exist, since with none the non-null assertion throws.
     */
    fun setupLocalVideo() {
        //移除本地
        val localLayout = getLocalLayout()
        localLayout?.removeAllViews()
        KLog.i("setupLocalVideo")
        if (localLayout?.childCount!! >= 1) {
            KLog.i("setupLocalVideo  return")
            return
        }

        // Create a SurfaceView object for rendering the local video
        val localSurface = RtcEngine.CreateRendererView(mContext)
        // setSurfaceView runs before addView because SurfaceView z-order has to be chosen before
        // the view is attached to the window.
        localLayout.let {
            setSurfaceView(it, localSurface)
            localLayout.addView(localSurface)
        }
        mRtcEngine?.setupLocalVideo(VideoCanvas(localSurface, VideoCanvas.RENDER_MODE_HIDDEN, 0))
    }


    /**
     * The key is the channel token; renewToken replaces it later without rejoining.
     */
    fun joinChannel(key: String, channel: String, uid: Int) {
        KLog.i("进入视频通话频道  channel=$channel    uid=$uid")
        mRtcEngine?.joinChannel(key, channel, "OpenVCall", uid)
    }

    fun renewToken(key: String?) {
        mRtcEngine?.renewToken(key)
    }

    /**
     * Attaches a remote render view unless in voice mode or given uid 0; existing children are
     * removed first, so repeated calls leave a single surface.
     */
    fun setupRemoteVideo(uid: Int) {
        if (isVoice) {
            videoViewCallBack?.setAudio()
            return
        }
        val remoteLayout = getRemoteLayout()
        remoteLayout?.removeAllViews()
        KLog.i("$uid")
        if (remoteLayout?.childCount != null && remoteLayout.childCount >= 1 || uid == 0) {
            KLog.i("setupRemoteVideo  return")
            return
        }
        // Create a SurfaceView object and add it as a child to the FrameLayout
        remoteLayout.let {
            val surfaceView = RtcEngine.CreateRendererView(mContext)
            setSurfaceView(it, surfaceView)
            remoteLayout?.addView(surfaceView)
            mRtcEngine?.setupRemoteVideo(

                    // Pass the SurfaceView object to Agora so that it renders
                    // the first video frames.
                    VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid)

            )
            // Read back in onRemoteUserVideoMuted to check that the muted uid is the one being
            // rendered.
            surfaceView.tag = uid
            KLog.i("setupRemoteVideo  end")
        }
    }
    fun startPreview() {
        mRtcEngine?.startPreview()
    }

    /**
     *   uid
     *   true
     *   ：远端用户暂停发送视频流；
     *   false
     *   ：远端用户恢复发送视频流。
     */
    internal fun onRemoteUserVideoMuted(uid: Int, muted: Boolean) {
        val remoteLayout = getRemoteLayout() ?: return
        // Nothing is done if no remote layout exists, for example after leaveChannel cleared both
        // layouts.
        val childCount = remoteLayout.childCount
        if (childCount < 1) {
            return
        }
        // The first child is taken to be the SurfaceView with the Int tag set by setupRemoteVideo;
        // hiding rather than removing it lets video resume without rebuilding the view.
        val surfaceView = remoteLayout.getChildAt(0) as SurfaceView
        val renderUid = surfaceView.tag as Int
        if (renderUid == uid) {
            KLog.i("$renderUid 11111111111111111${uid}   ${renderUid == uid}")
            surfaceView.visibility = if (muted) View.GONE else View.VISIBLE
        }
    }

    internal fun onRemoteUserLeft() {
        remoteUid = 0
        val remoteLayout = getRemoteLayout()
        remoteLayout?.removeAllViews()
    }

    /**
     * Example: flSmall tagged LOCAL gives flFull as remote; flSmall null or untagged gives
     * flSmall, which may be null.
     */
    private fun getRemoteLayout(): FrameLayout? {
        return if (flSmall?.tag == TAG_LOCAL) {
            flFull
        } else {
            flSmall
        }
    }

    /**
     * Mirror of getRemoteLayout, so the two always return different layouts when both exist.
     */
    private fun getLocalLayout(): FrameLayout? {
        return if (flSmall?.tag == TAG_LOCAL) {
            flSmall
        } else {
            flFull
        }
    }

    /**
     * Only the small layout gets rounded corners of radius 20 and media-overlay z-order so it
     * draws above the full surface; setSecure keeps both out of screenshots and recordings.
     */
    private fun setSurfaceView(frameLayout: FrameLayout?, surfaceView: SurfaceView) {
        if (flSmall == frameLayout) {
            surfaceView.outlineProvider = FuYaTextureVideoViewOutlineProvider(20f)
            surfaceView.clipToOutline = true
            surfaceView.setZOrderMediaOverlay(true)
        } else {
            surfaceView.outlineProvider = null
            surfaceView.setZOrderMediaOverlay(false)
        }
        surfaceView.setSecure(true)
    }


    fun muteLocalAudioStream(muted: Boolean) {
        mRtcEngine?.muteLocalAudioStream(muted)
    }

    /**
     * Leaves and stops preview before destroying the shared engine; afterwards every mRtcEngine?.
     * call is a no-op until initializeAgoraEngine runs again.
     */
    fun leaveChannel() {
        mRtcEngine?.leaveChannel()
        mRtcEngine?.stopPreview()
        RtcEngine.destroy()
        mRtcEngine = null
        flSmall = null
        flFull = null
        mContext = null
        videoViewCallBack = null
    }

    companion object {
        const val TAG_LOCAL = "LOCAL"
        const val TAG_REMOTE = "REMOTE"
    }


}
