// Stand-in for the meeting engine's user record (its native adaptor is not part of this code):
// what CrashUtils reads.
package com.drabefen.nativeapi.adaptor;

public class RoomUserInfo {
    public long userId;
    public String userName;
    public int state;
}
