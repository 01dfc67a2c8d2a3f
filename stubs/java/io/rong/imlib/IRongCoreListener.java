// Stand-in for RongCloud IM core (io.rong.imlib, not served): listener types that
// IMLibExtensionModule's methods take (the project's TranslationExtensionModule only receives them).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCoreListener {
    interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, UNCONNECTED }

        void onChanged(ConnectionStatus status);
    }
}
