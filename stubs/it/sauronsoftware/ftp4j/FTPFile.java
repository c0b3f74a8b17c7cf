// Stand-in for ftp4j (served by no registry): an entry of a listing, read from commons-net's.
package it.sauronsoftware.ftp4j;

public class FTPFile {
    public static final int TYPE_DIRECTORY = org.apache.commons.net.ftp.FTPFile.DIRECTORY_TYPE;
    private final org.apache.commons.net.ftp.FTPFile file;

    FTPFile(org.apache.commons.net.ftp.FTPFile file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    public int getType() {
        return file.getType();
    }
}
