/*
 * Builds a feedback report and sends it, packed with one day's log folder, to an FTP server.
 * createFeedbackXML writes Report.xml into the log directory. zipLogFile packs the log subfolder
 * named after the stored crash day, or today, and when Report.xml exists it folds that file into a
 * zip in the cache directory and records the zip in uploadFile. uploadFTP then sends that file on
 * a background thread and reports progress to the caller's Handler through the HANLDER_MSG_*
 * codes. It does nothing until zipLogFile has produced an existing file, and the listener deletes
 * the zip when the transfer completes, aborts or fails.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;
import it.sauronsoftware.ftp4j.FTPFile;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xmlpull.v1.XmlSerializer;
import org.zeroturnaround.zip.NameMapper;
import org.zeroturnaround.zip.ZipUtil;

public class Feedback {
	private static final String TAG = "Feedback";
	/**
	 * The what codes sent to the Handler passed to uploadFTP. TRANSFERRED also carries the percent
	 * in arg1.
	 */
	public static final int HANLDER_MSG_START = 101;
	public static final int HANLDER_MSG_FAIL = 102;
	public static final int HANLDER_MSG_COMPLETED = 103;
	public static final int HANLDER_MSG_TRANSFERRED = 104;
	public static final int HANLDER_MSG_ABORTED = 105;

	private Context context;
	private Handler uiHandler;
	/**
	 * Set by zipFile and read by the upload thread and the listener. Stays null until a zip has
	 * been built.
	 */
	private File uploadFile = null;

	public Feedback(Context context) {
		this.context = context;
	}

	public void createFeedbackXML(String desc, String contact, String errorText, RoomUserInfo userInfo) {
		// Returns without writing when external storage is not mounted or the log path is empty.
		if (!SDUtils.isExistSD()) {
			return;
		}

		String reportPath = SDUtils.getLogPath();
		if (TextUtils.isEmpty(reportPath)) {
			return;
		}

		// Replaces any earlier Report.xml. zipFile deletes it once it has been packed.
		File crashFile = new File(reportPath, "Report.xml");

		XmlSerializer serializer = Xml.newSerializer();
		CrashUtils crashUtils = new CrashUtils(context);

		try {
			FileOutputStream fos = new FileOutputStream(crashFile);
			serializer.setOutput(fos, "UTF-8");
			serializer.startDocument("UTF-8", true);
			serializer.startTag(null, "root");

			addXMLTag(serializer, "time", crashUtils.getCurrentTime());
			addXMLTag(serializer, "osinfo", crashUtils.getOSVersion());
			addXMLTag(serializer, "cpuinfo", crashUtils.getCPUInfo());
			addXMLTag(serializer, "meminfo", crashUtils.getMemoryInfo());
			addXMLTag(serializer, "productid", crashUtils.getProductId());
			addXMLTag(serializer, "product", crashUtils.getProductName());
			addXMLTag(serializer, "version", crashUtils.getAPPVersion());
			addXMLTag(serializer, "runinfo", crashUtils.getRunInfoByState(userInfo));
			// The audio tags are always written empty, which keeps the element layout fixed.
			addXMLTag(serializer, "audiocap", "");
			addXMLTag(serializer, "audioplay", "");
			addXMLTag(serializer, "videocap", crashUtils.getCameraInfo());

			// Produces error > item (code 2001, text), then desc, all nested inside error.
			serializer.startTag(null, "error");
			serializer.startTag(null, "item");
			addXMLTag(serializer, "code", "2001");
			addXMLTag(serializer, "text", errorText);
			serializer.endTag(null, "item");
			addXMLTag(serializer, "desc", desc);
			serializer.endTag(null, "error");

			addXMLTag(serializer, "contact", contact);
			serializer.endTag(null, "root");
			serializer.endDocument();
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addXMLTag(XmlSerializer serializer, String tag, String text) {
		// Null or empty text becomes an empty element, so every tag is still written.
		if (TextUtils.isEmpty(text)) {
			text = "";
		}

		try {
			serializer.startTag(null, tag);
			serializer.text(text);
			serializer.endTag(null, tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public File zipLogFile() {
		String logDir = SDUtils.getLogPath();
		if (TextUtils.isEmpty(logDir)) {
			return null;
		}

		// The folder is named after the stored crash day, not necessarily the current day. It is
		// created when missing, but an empty folder still makes zipFile return null.
		String date = getTodayFormat();
		File logDirFile = new File(logDir, date);
		if (!logDirFile.exists()) {
			logDirFile.mkdirs();
		}

		return zipFile(logDirFile);
	}

	private File zipFile(File logFile) {
		if (logFile == null) {
			return null;
		}

		if (!logFile.isDirectory()) {
			return null;
		}

		// An empty folder yields null, so nothing is queued for upload.
		if (logFile.list().length < 1) {
			return null;
		}

		String logDir = SDUtils.getLogPath();
		final String todayFormat = getTodayFormat();
		// A negative stored value means no crash time, and the current time is used instead, the
		// same fallback getTodayFormat applies.
		long crashTime = XmlUtil.getCrashTime(context);
		if (crashTime < 0) {
			crashTime = System.currentTimeMillis();
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		Date crashDate = new Date(crashTime);
		// The name is the local time to the second, then the raw milliseconds, then .zip.
		String zipFileName = dateFormat.format(crashDate) + "-" + crashTime + ".zip";

		String cacheDir = SDUtils.getCacheDir();
		File zipFile = new File(cacheDir, zipFileName);
		// Packing goes to a scratch tmp.zip first, because addEntry writes a new archive from an
		// existing one. Any leftover scratch file is removed beforehand.
		File tmpZipFile = new File(cacheDir, "tmp.zip");
		if (tmpZipFile.exists()) {
			tmpZipFile.delete();
		}

		ZipUtil.pack(logFile, tmpZipFile, new NameMapper() {
			public String map(String name) {
				// Each entry is stored under log/<day>/, so the archive keeps the folder layout.
				return "log/" + todayFormat + "/" + name;
			}
		});

		File xmlFile = new File(logDir, "Report.xml");
		// The final zip is written only when Report.xml exists. Otherwise tmp.zip remains and
		// uploadFile points at a path that does not exist, so uploadFTP returns without sending.
		if (xmlFile.exists()) {
			ZipUtil.addEntry(tmpZipFile, "Report.xml", xmlFile, zipFile);
			tmpZipFile.delete();
			xmlFile.delete();
		}

		uploadFile = zipFile;
		return zipFile;
	}

	/**
	 * Gives the day of the stored crash time, or of now when no crash time is stored.
	 */
	private String getTodayFormat() {
		long crashTime = XmlUtil.getCrashTime(context);
		if (crashTime < 0) {
			crashTime = System.currentTimeMillis();
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = dateFormat.format(new Date(crashTime));
		return date;
	}

	public void uploadFTP(Handler handler) {
		// Returns without sending any message when the handler is null or no zip exists. All
		// results arrive later as Handler messages from the worker thread.
		if (handler == null) {
			return;
		}

		if (uploadFile == null || !uploadFile.exists()) {
			return;
		}

		uiHandler = handler;
		new Thread(new Runnable() {
			public void run() {
				FTPClient client = new FTPClient();

				try {
					client.connect("feedback.example");
					client.login("FTP_USER", "FTP_PASSWORD");

					// Files land under android/manual/<day>, and the day folder is created on the
					// first upload for that day.
					client.changeDirectory("android/manual");
					String date = getTodayFormat();
					FTPFile[] files = client.list();
					if (!isExistDir(files, date)) {
						client.createDirectory(date);
					}

					client.changeDirectory(date);
					client.upload(uploadFile, ftpListener);
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception here, including one thrown by upload, is reported as FAIL.
					uiHandler.sendEmptyMessage(HANLDER_MSG_FAIL);
				} finally {
					try {
						client.disconnect(true);
					} catch (Exception e) {
						// Not connected, or already dropped: nothing is left open.
					}
				}
			}
		}).start();
	}

	/**
	 * Matches directories only, by exact name. A null listing or an empty date counts as absent.
	 */
	private boolean isExistDir(FTPFile[] files, String date) {
		if (files == null || TextUtils.isEmpty(date)) {
			return false;
		}

		for (FTPFile file : files) {
			if (file.getType() == FTPFile.TYPE_DIRECTORY) {
				if (file.getName().equals(date)) {
					return true;
				}
			}
		}

		return false;
	}

	private FTPDataTransferListener ftpListener = new FTPDataTransferListener() {
		// Bytes sent so far in this upload, as length is only the latest chunk; arg1 is the
		// percent sent.
		private long sent;

		public void started() {
			sent = 0;
			uiHandler.sendEmptyMessage(HANLDER_MSG_START);
		}

		public void transferred(int length) {
			Message msg = uiHandler.obtainMessage();
			sent += length;
			// For example, a 2000-byte zip after chunks of 500 and 700 bytes gives sent 1200 and
			// arg1 60.
			msg.arg1 = (int) (sent * 100 / uploadFile.length());
			msg.what = HANLDER_MSG_TRANSFERRED;
			uiHandler.sendMessage(msg);
		}

		public void completed() {
			uiHandler.sendEmptyMessage(HANLDER_MSG_COMPLETED);
			// 上传完毕删除日志文件
			deleteZipFile();
		}

		public void aborted() {
			uiHandler.sendEmptyMessage(HANLDER_MSG_ABORTED);
			deleteZipFile();
		}

		public void failed() {
			uiHandler.sendEmptyMessage(HANLDER_MSG_FAIL);
			deleteZipFile();
		}
	};

	/**
	 * Runs at every end of a transfer, so sending again needs a fresh zipLogFile call.
	 */
	private void deleteZipFile() {
		if (uploadFile != null && uploadFile.exists()) {
			uploadFile.delete();
		}
	}
}
