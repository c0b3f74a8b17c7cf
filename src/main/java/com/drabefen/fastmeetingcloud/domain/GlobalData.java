package com.drabefen.fastmeetingcloud.domain;

import android.os.Bundle;

/**
 * The login that the entry screen took (its extras under ThirdLoginConstant's keys) and the room
 * info from the boss.
 */
public class GlobalData {
    private static volatile Bundle login;
    private static volatile MeetingRoomInfo roomInfo;

    public static Bundle getLogin() {
        return login;
    }

    public static void setLogin(Bundle login) {
        GlobalData.login = login;
    }

    public static MeetingRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public static void setRoomInfo(MeetingRoomInfo roomInfo) {
        GlobalData.roomInfo = roomInfo;
    }
}
