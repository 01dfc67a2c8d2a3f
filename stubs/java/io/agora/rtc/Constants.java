// Stand-in for Agora RTC 3.x (io.agora.rtc, not served): the constant the app uses.
package io.agora.rtc;

public class Constants {
    public static final int STREAM_FALLBACK_OPTION_AUDIO_ONLY = 2;
}
