/*
 * Tests the meeting entry path. MeetingModule's startMeeting builds the intent that the manifest
 * resolves to StartTheMiddleTierActivity, which stores the login in GlobalData and shows room and
 * user, or refuses and finishes when an extra is empty. It also checks that room info fetched over
 * HTTP is stored once and not replaced by later bad answers, and that HstActivityManager finishes
 * the screens it tracks. GlobalData and HstActivityManager hold static state shared between tests,
 * so each test resets what it reads.
 */
package com.fensatia.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;
import com.drabefen.fastmeetingcloud.util.RoomInfoUtils;
import com.fensatia.RunningApp;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    @Test
    public void startMeetingFromJsEntersWithTheLogin() throws Exception {
        RunningApp.start().getNativeModule(MeetingModule.class).startMeeting("alice", "8001");
        // startMeeting only asks Robolectric to start the activity; nextStarted gives the recorded
        // intent without running it.
        Intent intent = RunningApp.nextStarted();

        assertEquals(StaticString.INTENT_APP_ACTION_ACCOUNT_PASSWORD_ROOMID, intent.getAction());
        assertEquals("alice", intent.getStringExtra(ThirdLoginConstant.BUNDLE_USERNAME));
        assertEquals("8001", intent.getStringExtra(ThirdLoginConstant.BUNDLE_SERVER_ROOMID));
        // Resolving through the package manager shows that the manifest declares this action for
        // StartTheMiddleTierActivity.
        Activity screen = RunningApp.launch(intent);
        assertTrue(screen instanceof StartTheMiddleTierActivity);
        assertFalse(screen.isFinishing());
        assertEquals("alice", GlobalData.getLogin().getString(ThirdLoginConstant.BUNDLE_USERNAME));
        // The screen's first content child is taken to be the TextView that shows room and user.
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("会议室：8001\n用户：alice", text.getText().toString());
    }

    @Test
    public void missingExtraIsRefused() {
        // The nickname extra is present but empty; the activity treats that as missing and names
        // the key in its toast.
        Intent intent = new Intent(StaticString.INTENT_APP_ACTION_NICK_ROOMID)
                .putExtra(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS, "meeting.example")
                .putExtra(ThirdLoginConstant.BUNDLE_SERVER_PORT, "1089")
                .putExtra(ThirdLoginConstant.BUNDLE_NICKNAME, "")
                .putExtra(ThirdLoginConstant.BUNDLE_SERVER_ROOMID, "8001");
        GlobalData.setLogin(null);
        Activity screen = Robolectric.buildActivity(StartTheMiddleTierActivity.class, intent).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals("缺少参数：nickname", ShadowToast.getTextOfLatestToast());
        assertEquals(null, GlobalData.getLogin());
    }

    @Test
    public void roomInfoComesFromTheBoss() throws Exception {
        MockWebServer boss = new MockWebServer();
        // Answers go out in order: a valid room first, then an empty body, then a 500 carrying a
        // room; only the first may end up in GlobalData.
        boss.enqueue(new MockResponse().setBody("{\"roomInfo\":{\"roomId\":8001,\"roomName\":\"Board\"}}"));
        boss.enqueue(new MockResponse().setBody(""));
        boss.enqueue(new MockResponse().setResponseCode(500).setBody("{\"roomInfo\":{\"roomName\":\"x\"}}"));
        boss.start();
        GlobalData.setRoomInfo(null);
        Intent intent = new Intent(StaticString.INTENT_APP_ACTION_NICK_ROOMID)
                .putExtra(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS, "meeting.example")
                .putExtra(ThirdLoginConstant.BUNDLE_SERVER_PORT, "1089")
                .putExtra(ThirdLoginConstant.BUNDLE_NICKNAME, "bob")
                .putExtra(ThirdLoginConstant.BUNDLE_SERVER_ROOMID, "8001")
                .putExtra(ThirdLoginConstant.BUNDLE_ROOM_PASSWORD, "secret")
                .putExtra(ThirdLoginConstant.BUNDLE_WEB_SERVICE_URL, "http://localhost:" + boss.getPort());
        Activity screen = Robolectric.buildActivity(StartTheMiddleTierActivity.class, intent).setup().get();

        // takeRequest blocks until the activity's first request arrives, and shows that the room
        // id extra is sent as a query parameter.
        assertEquals("/room/info?roomId=8001", boss.takeRequest().getPath());
        // The answer is stored off the test thread, so this polls up to 100 times at 50 ms each,
        // five seconds at most.
        for (int i = 0; i < 100 && GlobalData.getRoomInfo() == null; i++) {
            Thread.sleep(50);
        }
        MeetingRoomInfo room = GlobalData.getRoomInfo();
        assertEquals("Board", room.getRoomName());
        // Round 0 gets the empty body and round 1 the 500; after each, assertSame shows that the
        // same stored object was kept.
        for (int i = 0; i < 2; i++) {
            RoomInfoUtils.getRoomInfoFromBoss(8001, screen);
            boss.takeRequest();
            Thread.sleep(500);
            assertSame(room, GlobalData.getRoomInfo());
        }
        boss.shutdown();
    }

    @Test
    public void finishAllActivityFinishesTheTrackedScreens() {
        HstActivityManager manager = HstActivityManager.getInstance();
        // Clears screens left tracked by earlier tests before counting.
        manager.finishAllActivity();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        manager.addActivity(first);
        manager.addActivity(second);
        assertTrue(manager.hasActiveActivity());

        manager.finishAllActivity();
        assertTrue(first.isFinishing() && second.isFinishing());
        assertFalse(manager.hasActiveActivity());
    }
}
