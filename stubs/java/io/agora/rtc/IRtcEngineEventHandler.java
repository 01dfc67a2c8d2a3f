// Stand-in for Agora RTC 3.x (io.agora.rtc, not served): the engine's event handler, the events
// the app overrides.
package io.agora.rtc;

/**
 * Declares fewer callbacks than Agora's handler, and its RemoteVideoStats has fewer fields; each
 * callback here does nothing unless a subclass overrides it.
 */
public abstract class IRtcEngineEventHandler {
    public static class RemoteVideoStats {
        public int uid;
        public int width;
        public int height;
        public int receivedBitrate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int rxStreamType;
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onNetworkTypeChanged(int type) {
    }
}
