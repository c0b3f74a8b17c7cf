// Stand-in for ftp4j (served by no registry): the calls Feedback makes, handed on to commons-net.
// A refused command throws an IOException with the server's reply.
package it.sauronsoftware.ftp4j;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hands each call to a commons-net client and checks the reply after connect, login,
 * changeDirectory and createDirectory, where ftp4j throws FTPException but this stub throws
 * IOException.
 */
public class FTPClient {
    private final org.apache.commons.net.ftp.FTPClient ftp = new org.apache.commons.net.ftp.FTPClient();

    public void connect(String host) throws IOException {
        ftp.connect(host);
        check();
        ftp.enterLocalPassiveMode();
    }

    public void login(String username, String password) throws IOException {
        ftp.login(username, password);
        check();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
    }

    public void changeDirectory(String path) throws IOException {
        ftp.changeWorkingDirectory(path);
        check();
    }

    public FTPFile[] list() throws IOException {
        org.apache.commons.net.ftp.FTPFile[] files = ftp.listFiles();
        FTPFile[] list = new FTPFile[files.length];
        for (int i = 0; i < files.length; i++) {
            list[i] = new FTPFile(files[i]);
        }
        return list;
    }

    public void createDirectory(String name) throws IOException {
        ftp.makeDirectory(name);
        check();
    }

    /** Reports the transfer to the listener; failed() when the server does not take the file. */
    public void upload(File file, final FTPDataTransferListener listener) throws IOException {
        listener.started();
        ftp.setCopyStreamListener(new CopyStreamAdapter() {
            @Override
            public void bytesTransferred(long total, int bytes, long size) {
                listener.transferred(bytes);
            }
        });
        boolean stored = false;
        try (InputStream in = new FileInputStream(file)) {
            stored = ftp.storeFile(file.getName(), in);
        } finally {
            if (stored) {
                listener.completed();
            } else {
                // When the server refuses the file, this stub only calls failed() and returns,
                // whereas ftp4j's upload also throws an FTPException.
                listener.failed();
            }
        }
    }

    /** Closes the connection, after QUIT when asked. */
    public void disconnect(boolean sendQuitCommand) throws IOException {
        try {
            if (sendQuitCommand) {
                ftp.logout();
            }
        } finally {
            ftp.disconnect();
        }
    }

    private void check() throws IOException {
        if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
            throw new IOException(ftp.getReplyString());
        }
    }
}
