// Stand-in for Agora RTC 3.x (io.agora.rtc, not served): the media engine. Nothing is captured or
// rendered; it keeps the channel the app joined (with its key and uid), and the other side's
// events come from a test through io.agora.rtm.AgoraStandIn.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Keeps only the joined channel in a static field and a mute flag; unlike Agora, which captures,
 * encodes and renders media, every setting and preview call here does nothing and returns 0.
 */
public class RtcEngine {
    /** The channel joined by the engine, until it leaves (read by AgoraStandIn). */
    public static final class Joined {
        public final String token;
        public final String channel;
        public final int uid;
        public final IRtcEngineEventHandler handler;

        Joined(String token, String channel, int uid, IRtcEngineEventHandler handler) {
            this.token = token;
            this.channel = channel;
            this.uid = uid;
            this.handler = handler;
        }
    }

    public static Joined joined;
    private static RtcEngine instance;
    private final IRtcEngineEventHandler handler;
    private boolean audioMuted;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        if (instance == null) instance = new RtcEngine(handler);
        return instance;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static synchronized void destroy() {
        instance = null;
        joined = null;
    }

    public int enableVideo() {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setRemoteSubscribeFallbackOption(int option) {
        return 0;
    }

    public int setLocalPublishFallbackOption(int option) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        joined = new Joined(token, channelName, optionalUid, handler);
        // Fires onJoinChannelSuccess at once on the caller's thread with elapsed 0, where Agora
        // reports it later, asynchronously.
        handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        return 0;
    }

    public int renewToken(String token) {
        if (joined != null) joined = new Joined(token, joined.channel, joined.uid, handler);
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }

    public int leaveChannel() {
        joined = null;
        return 0;
    }
}
