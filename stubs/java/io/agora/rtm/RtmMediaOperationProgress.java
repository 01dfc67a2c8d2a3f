// Stand-in for Agora RTM (io.agora.rtm, not served): a type the app's listener names only.
package io.agora.rtm;

public class RtmMediaOperationProgress {
}
