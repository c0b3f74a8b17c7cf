/*
 * Names the Bundle extra keys used to pass login and server details to the meeting activity.
 * MeetingModule fills userName, userPwd, roomId, svrPort and svrAddress.
 */
package com.fensatia.meeting;

public interface ThirdLoginConstant {

	String BUNDLE_USERNAME = "userName";
	String BUNDLE_PASSWORD = "userPwd";
	String BUNDLE_SERVER_PORT = "svrPort";
	String BUNDLE_SERVER_ADDRESS = "svrAddress";
	String BUNDLE_SERVER_ROOMID = "roomId";
	String BUNDLE_NICKNAME = "nickname";

	/**
	 * MeetingModule's startMeeting does not set the keys from here down.
	 */
	String BUNDLE_WEB_SERVICE_URL = "webServiceURL";
	String BUNDLE_ROOM_PASSWORD = "roomPwd";
	String BUNDLE_NAMESPACE = "nameSpace";

	/**
	 * 录制视频默认大小(M)
	 */
	String BUNDLE_UPLOAD_VIDEO_SEZE = "uploadVideoSize";

	/**
	 * 上传文件
	 */
	String BUNDLE_UP_FILE = "upFile";

	/**
	 * 下载文件
	 */
	String BUNDLE_DOWN_FILE = "downFile";

	/**
	 * 获取文件列表----获取自建会议室文件列表使用
	 */
	String BUNDLE_GET_FILE_LIST = "getFileList";
}
