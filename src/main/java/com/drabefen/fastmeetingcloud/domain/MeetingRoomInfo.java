/*
 * Room id and name, held by GsonCommon from the boss's room info answer.
 */
package com.drabefen.fastmeetingcloud.domain;

public class MeetingRoomInfo {
    private long roomId;
    private String roomName;

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}
