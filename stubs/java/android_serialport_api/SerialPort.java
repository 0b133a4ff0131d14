// Stand-in for android_serialport_api.SerialPort: the serial device is opened as a plain file (read and write
// streams on it); baud rate and flags need the native tty setup and have no effect here.
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final FileInputStream mFileInputStream;
    private final FileOutputStream mFileOutputStream;

    /** SecurityException when the device can't be read and written, IOException when it can't be opened. */
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("no read/write access to " + device);
        }
        // A tty's read waits for bytes; the file's end is not the end of the line.
        mFileInputStream = new FileInputStream(device) {
            @Override
            public int read(byte[] b) throws IOException {
                return read(b, 0, b.length);
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n;
                while ((n = super.read(b, off, len)) < 0) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        throw new java.io.InterruptedIOException();
                    }
                }
                return n;
            }
        };
        try {
            mFileOutputStream = new FileOutputStream(device, true);
        } catch (IOException e) {
            mFileInputStream.close();
            throw e;
        }
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() {
        try {
            mFileInputStream.close();
            mFileOutputStream.close();
        } catch (IOException ignored) {
        }
    }
}
