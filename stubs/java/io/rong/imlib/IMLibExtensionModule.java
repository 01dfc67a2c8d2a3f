// Stand-in for RongCloud IM core (io.rong.imlib, not served): the interface of an IM extension
// module, as implemented by the project's translation/base/TranslationExtensionModule. As the SDK
// does, RongIMClient.init finds that module by its class name and hands it the app key (onCreate).
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface IMLibExtensionModule {
    void onCreate(Context context, String appKey);

    void onServiceConnected(Context context, IHandler stub, IRongCoreListener.OnReceiveMessageListener listener);

    void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status);

    void onDisconnect();

    void onLogin(String userId, String token);

    void onLogout();

    void onDestroy();

    boolean onRequestHardwareResource(HardwareResource.ResourceType type);

    List<Class<? extends MessageContent>> getCmdMessageContentList();

    List<Class<? extends MessageContent>> getMessageContentList();

    boolean onReceiveMessage(Message message, int left, boolean isOffline, int cmdLeft);
}
