/*
 * Connects translation to the messaging library's extension-module lifecycle. Creation initializes
 * the translation client with the context and app key, logout clears the client's token, and
 * destroy releases the client. Every other callback does nothing: it registers no message types,
 * claims no hardware and handles no received message.
 */
package io.rong.imlib.translation.base;

import android.content.Context;

import io.rong.imlib.IHandler;
import io.rong.imlib.IMLibExtensionModule;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.translation.TranslationClientImpl;

import java.util.List;

/**
 * 翻译能力模块类，通过该类入口，初始化翻译能力
 * @hide
 */
class TranslationExtensionModule implements IMLibExtensionModule {

    private static final String TAG = "TranslationExtensionModule";

    /**
     * The holder class is only initialized on the first call, and class initialization runs once,
     * so every call returns the same object.
     */
    public static TranslationExtensionModule getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Casts the client singleton to its implementation type to reach init, which is not on the
     * interface getInstance returns.
     */
    @Override
    public void onCreate(Context context, String appKey) {
        ((TranslationClientImpl) TranslationClientImpl.getInstance()).init(context, appKey);
    }

    @Override
    public void onServiceConnected(Context context, IHandler stub, IRongCoreListener.OnReceiveMessageListener listener) {

    }

    @Override
    public void onConnectStatusChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onLogin(String userId, String token) {
    }

    /**
     * Only the token is cleared here; releasing the client itself is left to onDestroy.
     */
    @Override
    public void onLogout() {
        ((TranslationClientImpl) TranslationClientImpl.getInstance()).clearToken();
    }

    @Override
    public void onDestroy() {
        ((TranslationClientImpl) TranslationClientImpl.getInstance()).release();
    }

    /**
     * False for every resource type, so this module never claims hardware.
     */
    @Override
    public boolean onRequestHardwareResource(HardwareResource.ResourceType type) {
        return false;
    }

    /**
     * Returns null rather than an empty list, so no command message classes are registered.
     */
    @Override
    public List<Class<? extends MessageContent>> getCmdMessageContentList() {
        return null;
    }

    /**
     * Also null, so no ordinary message content classes are registered.
     */
    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        return null;
    }

    /**
     * False for every message, so received messages are never reported as handled by this module.
     */
    @Override
    public boolean onReceiveMessage(Message message, int left, boolean isOffline, int cmdLeft) {
        return false;
    }

    /**
     * The nested class defers creation of the instance until getInstance first touches it.
     */
    private static class SingletonHolder {
        static TranslationExtensionModule sInstance = new TranslationExtensionModule();
    }

}
