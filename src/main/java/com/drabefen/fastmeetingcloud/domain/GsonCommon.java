package com.drabefen.fastmeetingcloud.domain;

/**
 * The boss's answer to a room info request.
 */
public class GsonCommon {
    private MeetingRoomInfo roomInfo;

    public MeetingRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
