/*
 * Robolectric tests for the feedback flow. zippedFeedback logs a line and writes the report,
 * zipLogFile packs them, and upload runs uploadFTP against an in-process fake FTP server while
 * recording the handler's messages. Storage is mounted before each test, so LogUtil and Feedback
 * can write under SDUtils' paths. The last test pins the date, language, app and manifest values
 * these jobs use.
 */
package com.drabefen.fastmeetingcloud.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.zeroturnaround.zip.ZipUtil;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Day folder name for now, as used by LogUtil, the zip entries and the upload path.
     */
    private final String today = DateUtils.getCrashFileDir(System.currentTimeMillis());
    /**
     * Each message's what, in arrival order, across every upload in a test.
     */
    private final List<Integer> messages = new ArrayList<>();
    private int progress;

    @Before
    public void mountStorage() {
        // Without a mounted state LogUtil writes no file, leaving nothing to zip.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private Feedback zippedFeedback() {
        LogUtil.i("FeedbackTest", "the day's log");
        Feedback feedback = new Feedback(context);
        // Writes Report.xml into the log folder with "boom" as its text.
        feedback.createFeedbackXML("desc", "contact", "boom", null);
        return feedback;
    }

    /** Uploads to a local FTP server that feedback.example names here, and waits for the outcome. */
    private void upload(Feedback feedback, String password, UnixFakeFileSystem files) throws Exception {
        FakeFtpServer server = new FakeFtpServer();
        server.setServerControlPort(21);
        server.setSystemName("UNIX");
        // Only the password differs between tests, so a wrong one exercises a refused login.
        server.addUserAccount(new UserAccount("FTP_USER", password, "/"));
        // Only the parent exists here; the upload test expects the day folder to be created under
        // it.
        files.add(new DirectoryEntry("/android/manual"));
        server.setFileSystem(files);
        server.start();
        feedback.uploadFTP(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
                if (msg.what == Feedback.HANLDER_MSG_TRANSFERRED) {
                    progress = msg.arg1;
                }
            }
        });
        // Polls up to 100 times at 50 ms, about five seconds, until a completion or failure
        // message arrives.
        for (int i = 0; i < 100 && !messages.contains(Feedback.HANLDER_MSG_COMPLETED)
                && !messages.contains(Feedback.HANLDER_MSG_FAIL); i++) {
            Thread.sleep(50);
            // Robolectric's main looper is paused, so posted messages reach handleMessage only
            // when idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
    }

    @Test
    public void createFeedbackXMLWritesTheReport() throws Exception {
        zippedFeedback();

        String report = new String(Files.readAllBytes(new File(SDUtils.getLogPath(), "Report.xml").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(report, report.contains("<version>1.0</version>"));
        assertTrue(report.contains("<text>boom</text>") && report.contains("<desc>desc</desc>"));
        assertTrue(report.contains("<contact>contact</contact>"));
    }

    @Test
    public void zipLogFilePacksTheDaysLogsAndTheReport() {
        // A Feedback that has written no report yields null.
        assertNull(new Feedback(context).zipLogFile());

        File zip = zippedFeedback().zipLogFile();
        // The zip goes to the cache folder, with the day's log under log/<day>/ and the report at
        // its root; the loose Report.xml is deleted once packed.
        assertEquals(new File(SDUtils.getCacheDir()), zip.getParentFile());
        assertTrue(ZipUtil.containsEntry(zip, "log/" + today + "/hst.log"));
        assertTrue(ZipUtil.containsEntry(zip, "Report.xml"));
        assertFalse(new File(SDUtils.getLogPath(), "Report.xml").exists());
    }

    @Test
    public void uploadFTPSendsTheZip() throws Exception {
        Feedback feedback = zippedFeedback();
        File zip = feedback.zipLogFile();
        UnixFakeFileSystem files = new UnixFakeFileSystem();
        upload(feedback, "FTP_PASSWORD", files);

        assertEquals(Feedback.HANLDER_MSG_START, (int) messages.get(0));
        assertEquals(Feedback.HANLDER_MSG_COMPLETED, (int) messages.get(messages.size() - 1));
        assertEquals(100, progress);
        // The zip lands under /android/manual/<day>/, and the local copy is deleted after a
        // successful upload.
        assertTrue(files.exists("/android/manual/" + today + "/" + zip.getName()));
        assertFalse(zip.exists());
    }

    @Test
    public void uploadFTPFailsOnARefusedLoginAndSkipsWithoutAZip() throws Exception {
        Feedback feedback = zippedFeedback();
        feedback.zipLogFile();
        upload(feedback, "another password", new UnixFakeFileSystem());
        // A refused login sends a single FAIL, with no START before it.
        assertEquals(List.of(Feedback.HANLDER_MSG_FAIL), messages);

        messages.clear();
        // With no zip, uploadFTP sends nothing, so this wait runs its full five seconds.
        upload(new Feedback(context), "FTP_PASSWORD", new UnixFakeFileSystem());
        assertTrue(messages.isEmpty());
    }

    @Test
    public void rulesTheJobsRestOn() {
        Date start = new Date(0);
        // Days are whole and truncated: 47 hours forward is 1, 48 hours backward is -2, and a null
        // date gives -1.
        assertEquals(1, DateUtils.getIntervalDays(start, new Date(47 * 3600 * 1000L)));
        assertEquals(-2, DateUtils.getIntervalDays(new Date(48 * 3600 * 1000L), start));
        assertEquals(-1, DateUtils.getIntervalDays(null, start));

        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        // China and Taiwan locales give zh_cn and zh_tw; the US locale gives just en.
        assertEquals("zh_cn", SystemUtils.getLanguage());
        Locale.setDefault(Locale.TAIWAN);
        assertEquals("zh_tw", SystemUtils.getLanguage());
        Locale.setDefault(Locale.US);
        assertEquals("en", SystemUtils.getLanguage());
        // Restores the default locale so later tests are unaffected.
        Locale.setDefault(locale);

        assertEquals("1.0", AppUtils.getAppVersionName());
        assertEquals(1, AppUtils.getAppVersionCode());
        assertEquals("Fensatia", AppUtils.getAppName());
        assertEquals("official", ManifestUtil.getChannle(context));
        assertEquals("1001", ManifestUtil.getAppId(context));
        assertEquals("https://analysis.example/", ManifestUtil.getKeyAnalysisBaseUrl(context));
    }
}
