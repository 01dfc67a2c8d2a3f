// Stand-in for Agora RTC 3.x (io.agora.rtc.video, not served): beauty settings.
package io.agora.rtc.video;

public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;

    public BeautyOptions(int contrast, float lightening, float smoothness, float redness) {
        this.lighteningContrastLevel = contrast;
        this.lighteningLevel = lightening;
        this.smoothnessLevel = smoothness;
        this.rednessLevel = redness;
    }
}
