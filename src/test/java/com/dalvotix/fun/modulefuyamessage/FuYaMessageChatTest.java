package com.dalvotix.fun.modulefuyamessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyamessage.ui.FuYaMessageChatActivity;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import io.rong.imlib.RongStandIn;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuYaMessageChatTest {

    @Before
    public void setUp() throws Exception {
        FuYaServer.start();
        RongStandIn.reset();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    private static String shown(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.message_et)).setText(text);
        chat.findViewById(R.id.message_iv_send).performClick();
    }

    @Test
    public void aTextReachesTheHostAPhoneNumberStaysLocalAndTheReplyShows() throws Exception {
        FuYaDevice.logInByDevice();
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        // messages cost nothing in this test, so a user without diamonds may send
        FuYaMMKVTools.INSTANCE.saveInt("sp_send_message_charge", 0);
        ARouter.getInstance().build("/message/messageChat").withInt("uid", 200001)
                .withString("MESSAGE_NICK_NAME", "Aria").navigation();
        Activity chat = FuYaDevice.waitForNextScreen();
        assertTrue(chat instanceof FuYaMessageChatActivity);
        RecyclerView list = chat.findViewById(R.id.message_recycler);

        send(chat, "How are you");
        FuYaDevice.waitUntil(() -> RongStandIn.sentMessages().size() == 1 && shown(list).contains("How are you"));
        send(chat, "call 555 1234");
        FuYaDevice.waitUntil(() -> shown(list).contains("call 555 1234"));
        assertEquals(1, RongStandIn.sentMessages().size());
        Message sent = RongStandIn.sentMessages().get(0);
        assertEquals("How are you", ((TextMessage) sent.getContent()).getContent());

        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("Fine, thanks"));
        FuYaDevice.waitUntil(() -> shown(list).contains("Fine, thanks"));
    }
}
