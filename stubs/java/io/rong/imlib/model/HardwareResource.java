// Stand-in for RongCloud IM core (io.rong.imlib.model, not served): the hardware an extension module
// may ask for (IMLibExtensionModule.onRequestHardwareResource).
package io.rong.imlib.model;

public class HardwareResource {
    public enum ResourceType { AUDIO, VIDEO }
}
