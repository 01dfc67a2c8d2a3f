// Stand-in for RongCloud IM core (io.rong.imlib, not served): the type of the IPC handle that
// IMLibExtensionModule.onServiceConnected receives; the stand-in has no IPC, so it has no members.
package io.rong.imlib;

public interface IHandler {
}
