/*
 * A Robolectric test that opens a chat for uid 200001 and delivers a video message there through
 * RongStandIn. Clicking the message cover must put a playing FuYaEmptyControlVideo over the chat
 * with the message link as its URL. One back press must then remove the player and leave the chat
 * open.
 */
package com.dalvotix.fun.modulefuyavideoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.modulefuyamessage.rongyun.messageModel.FuYaVideoMessage;
import com.dalvotix.fun.modulefuyavideoplay.widget.FuYaEmptyControlVideo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import io.rong.imlib.RongStandIn;
import io.rong.imlib.model.Conversation;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FuYaVideoPlayTest {

    @Before
    public void setUp() throws Exception {
        FuYaServer.start();
        // RongStandIn is reset each test together with the login.
        RongStandIn.reset();
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    private static View find(View view, int id) {
        View found = view.findViewById(id);
        // Views that are missing or not shown, checked through isShown on the view and its
        // ancestors, count as absent, so waits need the view to be visible and not just inflated.
        return found != null && found.isShown() ? found : null;
    }

    @Test
    public void aReceivedVideoPlaysInThePlayerOverTheChat() throws Exception {
        FuYaDevice.logInByDevice();
        // The chat is only opened and the message only delivered after RongStandIn reports a
        // connection.
        FuYaDevice.waitUntil(RongStandIn::isConnected);
        ARouter.getInstance().build("/message/messageChat").withInt("uid", 200001).navigation();
        Activity chat = FuYaDevice.waitForNextScreen();
        FuYaVideoMessage video = new FuYaVideoMessage();
        // start() is called again here only to build the cover URL from its baseUrl.
        video.setCoverImage(FuYaServer.start().baseUrl() + "media/banner.png");
        video.setLink("https://video.app.example/hello.mp4");
        RongStandIn.deliver("id-id200001", Conversation.ConversationType.PRIVATE, video);

        RecyclerView list = chat.findViewById(com.dalvotix.fun.modulefuyamessage.R.id.message_recycler);
        int cover = com.dalvotix.fun.modulefuyamessage.R.id.message_iv_image;
        // The wait needs exactly one row whose cover image is shown before clicking it.
        FuYaDevice.waitUntil(() -> list.getChildCount() == 1 && find(list.getChildAt(0), cover) != null);
        list.getChildAt(0).findViewById(cover).performClick();

        ViewGroup content = chat.findViewById(android.R.id.content);
        // The last child of the content view is the topmost one, where the player should have been
        // added.
        View top = content.getChildAt(content.getChildCount() - 1);
        assertTrue(top instanceof FuYaEmptyControlVideo);
        FuYaEmptyControlVideo player = (FuYaEmptyControlVideo) top;
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The player's source URL is read from its field by reflection.
        assertEquals("https://video.app.example/hello.mp4", ReflectionHelpers.getField(player, "mOriginUrl"));

        chat.onBackPressed();
        assertEquals(null, player.getParent());
        // The first back press detaches the player but does not finish the chat.
        assertTrue(!chat.isFinishing());
    }
}
