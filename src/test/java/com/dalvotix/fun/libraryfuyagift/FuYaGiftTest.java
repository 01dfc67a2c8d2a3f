/*
 * Drives the gift feature end to end under Robolectric against a local FuYaServer. Each test logs
 * a device in, then posts on the DOWNLOAD_GIFT channel or calls a download manager directly, and
 * polls with FuYaDevice.waitUntil until files, server requests or views reach the expected state.
 * setUp starts the server, empties wallets, resets RongStandIn and clears the login, so every test
 * starts logged out with no sent messages; tearDown closes the app. giftFile rebuilds the on-disk
 * path of an animation from its URL, and giftMessages counts the sent gift messages. The tests
 * cover which animations are stored for a given balance, that a voice file is kept only after a
 * full download, and that a gift sent in chat spends diamonds, plays and reaches the server.
 */
package com.dalvotix.fun.libraryfuyagift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvotix.fun.libraryfuyabase.utils.FuYaFileUtil;
import com.dalvotix.fun.libraryfuyacommunication.FuYaCommunicationServiceFactory;
import com.dalvotix.fun.libraryfuyagift.data.model.FuYaGiftModel;
import com.dalvotix.fun.libraryfuyagift.downloadUtils.FuYaGiftDownloadManager;
import com.dalvotix.fun.libraryfuyagift.downloadUtils.FuYaGiftVoiceDownloadManager;
import com.dalvotix.fun.libraryfuyagift.widget.FuYaGiftShowerView;
import com.dalvotix.fun.libraryfuyagift.widget.FuYaLuckyGiftView;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMD5Utils;
import com.dalvotix.fun.libraryfuyanet.utils.FuYaMMKVTools;
import com.dalvotix.fun.modulefuyamessage.rongyun.messageModel.FuYaGiftMessage;
import fuya.server.FuYaDevice;
import fuya.server.FuYaServer;
import io.rong.imlib.RongStandIn;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FuYaGiftTest {
    private FuYaServer server;

    @Before
    public void setUp() throws Exception {
        server = FuYaServer.start();
        server.emptyWallets();
        RongStandIn.reset();
        // Clearing the login here lets each test's FuYaDevice.logInByDevice go through a full
        // login of its own.
        FuYaCommunicationServiceFactory.Companion.getInstance().getLoginService().clearLogin();
    }

    @After
    public void tearDown() {
        FuYaDevice.closeApp();
    }

    /** Where the download manager keeps a gift's animation: the MD5 of its URL. */
    private File giftFile(String name, String suffix) {
        // The URL is rebuilt exactly as the server serves it: name rose with suffix .json gives
        // baseUrl + media/gifts/rose.json, and its MD5 plus .json is the file name.
        String url = server.baseUrl() + "media/gifts/" + name + suffix;
        return new File(FuYaGiftDownloadManager.Companion.get().getDirPath(), FuYaMD5Utils.INSTANCE.toMD5(url) + suffix);
    }

    private static long giftMessages() {
        // Only FuYaGiftMessage contents are counted, so other sent messages cannot shift the
        // totals of 1 and 2 checked later.
        return RongStandIn.sentMessages().stream().filter(m -> m.getContent() instanceof FuYaGiftMessage).count();
    }

    @Test
    public void afterLoginTheAnimationsOfAffordableGiftsAreStored() throws Exception {
        // The request count before this test does anything, so the castle check at the end only
        // looks at requests made from here on.
        int asked = server.requests().size();
        // a new install (no gift files stored) and a new process (nothing queued)
        java.lang.reflect.Field manager = FuYaGiftDownloadManager.class.getDeclaredField("instance");
        // The field is private, so reflection opens it and nulls it, dropping the manager instance
        // left by earlier tests.
        manager.setAccessible(true);
        manager.set(null, null);
        // listFiles gives null when the directory is missing, so an empty array is used and the
        // delete loop does nothing.
        File[] stored = new File(FuYaGiftDownloadManager.Companion.get().getDirPath()).listFiles();
        for (File file : stored == null ? new File[0] : stored) file.delete();
        FuYaDevice.logInByDevice();
        // 300 diamonds buy the rose, the car and the clover, not the castle (1000); after a top-up
        // the files come one after the other, a second apart
        server.setDiamonds(FuYaMMKVTools.INSTANCE.getInt("my_user_id"), 300);
        // Posting on this channel is what asks the app to fetch the files of the gifts the balance
        // can buy.
        com.jeremyliao.liveeventbus.LiveEventBus.get("DOWNLOAD_GIFT").post(1);
        FuYaDevice.waitUntil(() -> {
            FuYaDevice.waitFor(java.time.Duration.ofSeconds(1));
            // The rose is a Lottie .json while the car and the clover are .svga, so each is looked
            // up with its own suffix.
            return giftFile("rose", ".json").isFile() && giftFile("car", ".svga").isFile()
                    && giftFile("clover", ".svga").isFile();
        });
        // a second feed (as after a top-up), once the first is done, fetches nothing already stored
        FuYaDevice.waitFor(java.time.Duration.ofSeconds(5));
        // Every gift media fetch so far; the second post must leave this number unchanged.
        long fetched = server.requests().stream().filter(r -> r.path.startsWith("media/gifts/")).count();
        com.jeremyliao.liveeventbus.LiveEventBus.get("DOWNLOAD_GIFT").post(1);
        FuYaDevice.waitFor(java.time.Duration.ofSeconds(5));
        assertEquals(fetched, server.requests().stream().filter(r -> r.path.startsWith("media/gifts/")).count());
        // With 300 against 1000 the castle is never affordable, so it must be neither on disk nor
        // requested since this test began.
        assertFalse(giftFile("castle", ".svga").exists());
        assertFalse(server.requests().subList(asked, server.requests().size()).stream()
                .anyMatch(r -> r.path.equals("media/gifts/castle.svga")));
    }

    /**
     * Only the name and the audio URL are set, which is all these voice cases need.
     */
    private static FuYaGiftModel voiced(String name, String audioUrl) {
        FuYaGiftModel gift = new FuYaGiftModel();
        gift.setName(name);
        gift.setAudioUrl(audioUrl);
        return gift;
    }

    @Test
    public void aGiftsVoiceIsKeptOnlyWhenItArrivesWhole() throws Exception {
        // a phone whose storage is mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity main = FuYaDevice.logInByDevice();
        // All three cases below write into this directory, resolved from the activity that login
        // returned.
        String dir = FuYaFileUtil.INSTANCE.getDownloadDir(main);
        // a whole file is kept under the gift's name
        new File(dir, "Rose.mp3").delete();
        // The audio URL points at rose.json, a file the server does serve, so a whole response
        // lands as Rose.mp3 whatever its content; only a non-zero length is checked.
        FuYaGiftVoiceDownloadManager.INSTANCE.downLoadGiftVoice(main, List.of(voiced("Rose", server.baseUrl() + "media/gifts/rose.json")));
        FuYaDevice.waitUntil(() -> new File(dir, "Rose.mp3").length() > 0);

        // an error page (no such file on the server) is no voice
        new File(dir, "Car.mp3").delete();
        FuYaGiftVoiceDownloadManager.INSTANCE.downLoadGiftVoice(main, List.of(voiced("Car", server.baseUrl() + "media/gifts/car.mp3")));
        // car.mp3 is not on the server, so the wait ends once that request was made and the server
        // has answered all requests; the half second then lets any write finish before absence is
        // asserted.
        FuYaDevice.waitUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("media/gifts/car.mp3")) && server.answeredAll());
        Thread.sleep(500);
        assertFalse(new File(dir, "Car.mp3").exists());

        // a connection that breaks off midway leaves no truncated voice behind
        new File(dir, "Castle.mp3").delete();
        // The latch keeps the hand-written server's socket open until the test has seen the
        // partial file, so the connection breaks only after writing has begun.
        CountDownLatch written = new CountDownLatch(1);
        // Port 0 picks any free port, a backlog of 1 fits the single connection, and the loopback
        // address keeps it local.
        try (ServerSocket breaking = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = breaking.accept()) {
                    // The request is read and dropped so the reply comes after it.
                    socket.getInputStream().read(new byte[4096]);
                    // The header promises 100000 bytes but only 5000 zero bytes follow, leaving
                    // the body 95000 bytes short when the socket closes.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes());
                    socket.getOutputStream().write(new byte[5000]);
                    socket.getOutputStream().flush();
                    // After countDown the try-with-resources closes the socket in the middle of
                    // the body.
                    written.await();
                } catch (Exception ignored) {
                }
            }).start();
            String url = "http://127.0.0.1:" + breaking.getLocalPort() + "/castle.mp3";
            FuYaGiftVoiceDownloadManager.INSTANCE.downLoadGiftVoice(main, List.of(voiced("Castle", url)));
            // The file existing shows the partial body is being written straight to Castle.mp3.
            FuYaDevice.waitUntil(() -> new File(dir, "Castle.mp3").exists());
            written.countDown();
            // Once the connection is cut, the truncated file must be deleted.
            FuYaDevice.waitUntil(() -> !new File(dir, "Castle.mp3").exists());
        }
    }

    @Test
    public void aGiftSentInTheChatCostsDiamondsPlaysAndReachesTheHost() throws Exception {
        FuYaDevice.logInByDevice();
        // the login's account answers land before the feed's, which brings the 300 diamonds
        FuYaDevice.waitUntilAnswered(server);
        int me = FuYaMMKVTools.INSTANCE.getInt("my_user_id");
        // With 300 diamonds the rose (10) leaves 290, the clover takes 20 more, and the castle is
        // out of reach of what is left.
        server.setDiamonds(me, 300);
        com.jeremyliao.liveeventbus.LiveEventBus.get("DOWNLOAD_GIFT").post(1);
        // The rose's Lottie file must be on disk before the panel sends it.
        FuYaDevice.waitUntil(() -> giftFile("rose", ".json").isFile());
        ARouter.getInstance().build("/message/messageChat").withInt("uid", 200001).navigation();
        Activity chat = FuYaDevice.waitForNextScreen();
        // Tapping the gift icon opens the panel as a dialog, read back as the latest dialog
        // Robolectric has shown.
        chat.findViewById(com.dalvotix.fun.modulefuyamessage.R.id.message_iv_gift).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView gifts = panel.findViewById(R.id.gift_recycler);
        // Four gifts must be bound; the rose is selected by default, index 2 is the clover and
        // index 3 the castle.
        FuYaDevice.waitUntil(() -> gifts.getChildCount() == 4);

        // the rose (10 diamonds, a Lottie animation) is picked first
        panel.findViewById(R.id.gift_send).performClick();
        FuYaDevice.waitUntil(() -> giftMessages() == 1);
        // 300 − 10 = 290 once the first gift message is out.
        assertEquals(290, server.diamonds(me));
        ViewGroup content = chat.findViewById(android.R.id.content);
        // The shower is taken as the last child added to the activity's content frame.
        FuYaGiftShowerView shower = (FuYaGiftShowerView) content.getChildAt(content.getChildCount() - 1);
        LottieAnimationView lottie = shower.findViewById(R.id.video_animation_view);
        // the rose's Lottie file is loaded and its animation started (the view shows while it plays)
        View anim = shower.findViewById(R.id.giftAnimView);
        FuYaDevice.waitUntil(() -> lottie.getComposition() != null && anim.getAlpha() == 1f);

        // the lucky clover goes by its gid and shows its prize (it leaves when its diamonds have flown)
        ViewGroup lucky = shower.findViewById(R.id.luckyGiftAnimViewGroup);
        List<View> prizes = new ArrayList<>();
        // Every child added to the lucky group is recorded, so the prize view is caught even
        // though it is removed again after its animation.
        lucky.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { prizes.add(child); }
            public void onChildViewRemoved(View parent, View child) { }
        });
        gifts.getChildAt(2).performClick();
        panel.findViewById(R.id.gift_send).performClick();
        FuYaDevice.waitUntil(() -> giftMessages() == 2 && prizes.size() == 1);
        // The last gift the server received must carry gid 103.
        assertEquals(103, server.gifts().sent().get(server.gifts().sent().size() - 1).get("gid").getAsInt());
        assertTrue(prizes.get(0) instanceof FuYaLuckyGiftView);
        // 20 diamonds paid, the prize won back
        long prize = server.diamonds(me) - 270;
        assertEquals(String.valueOf(prize), ((TextView) prizes.get(0).findViewById(R.id.lucky_txt_2)).getText().toString());

        // the castle costs more than is left: nothing is sent, the diamonds prompt opens
        long left = server.diamonds(me);
        gifts.getChildAt(3).performClick();
        panel.findViewById(R.id.gift_send).performClick();
        // The refusal shows as a FuYaGiftDiamondsFragment among the chat's fragments.
        FuYaDevice.waitUntil(() -> ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.dalvotix.fun.modulefuyapay.ui.FuYaGiftDiamondsFragment));
        assertEquals(left, server.diamonds(me));
        // Still two gift messages, because the castle was never sent.
        assertEquals(2, giftMessages());
    }
}
