/*
 * Checks MainActivity's serial setup and the framing done by SerialUtils, with a temp file used as
 * the device. Chunks are written to the file one at a time, and the reader's file position shows
 * when each has been consumed. The listener must receive only chunks that form whole frames, and
 * nothing after close. A reopened port must deliver to its new listener, while a missing device
 * must fail to open.
 */
package com.wz.bigbear;

import com.wz.bigbear.Util.SerialUtils;
import com.wz.bigbear.Util.TurnUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The serial port screen and SerialUtils on the device stand-in (a temp file as the device). */
public class MainActivityTest extends AppTest {

    /**
     * The reader thread is found by the class name of the live threads, since the test holds no
     * reference to it.
     */
    private static boolean readerRuns() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getName().endsWith("SerialUtils$ReadThread"));
    }

    @Test
    public void screenOpensItsPortAndTapShowsToast() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = screen.get();
        assertEquals("/dev/ttyS6", a.serialUtils.getPath());
        assertEquals(9600, a.serialUtils.getBaudrate());
        a.findViewById(R.id.tv).performClick();
        assertEquals("TTTTTTTT", ShadowToast.getTextOfLatestToast());
        assertTrue(readerRuns());
        screen.destroy();
        // The reader ends asynchronously after destroy, so the check has to wait for it.
        waitUntil(() -> !readerRuns());
    }

    /**
     * The int values are cut to their low byte, so 0xFE and similar values can be written without
     * casts.
     */
    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    /** Waits until the reader has taken all that is on the device, appends data, and waits again. */
    private void send(File dev, FileInputStream in, byte[] data) throws Exception {
        // The reader has consumed everything once its stream position reaches the file's length.
        BooleanSupplier drained = () -> {
            try {
                return in.getChannel().position() == dev.length();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        };
        // Waiting first means each call's bytes reach the reader as a separate read, not merged
        // with the previous chunk.
        waitUntil(drained);
        Files.write(dev.toPath(), data, StandardOpenOption.APPEND);
        waitUntil(drained);
    }

    @Test
    public void framesAreWrittenAndReadWholeChunkByChunk() throws Exception {
        File dev = File.createTempFile("ttyS", null);
        dev.deleteOnExit();
        SerialUtils serial = new SerialUtils();
        assertTrue(serial.open(dev.getPath()));
        serial.write(serial.getMessage((byte) 0x01, bytes(0x10, 0x20)));
        // getMessage wraps command 0x01 and the two data bytes into the nine bytes shown, and
        // write appends them to the device file.
        assertEquals("FE 40 01 02 10 20 08 0D FD", TurnUtil.printHexString(Files.readAllBytes(dev.toPath())));

        List<String> got = new ArrayList<>();
        serial.setOnDataReceived(data -> got.add(TurnUtil.printHexString(data)));
        FileInputStream in = (FileInputStream) serial.getSerialPortPrinter().getInputStream();
        byte[] frame = bytes(0xFE, 0x40, 0x81, 0x01, 0x55, 0x0A);
        send(dev, in, frame);
        waitUntil(() -> got.size() == 1);
        assertEquals("FE 40 81 01 55 0A", got.get(0));
        Thread.sleep(1000); // a quiet line: the reader keeps listening

        send(dev, in, bytes(0xFE, 0x40, 0x81, 0x01, 0x55));
        send(dev, in, bytes(0x0A));
        send(dev, in, bytes(0xFE, 0x01, 0x0A));
        send(dev, in, bytes(0x00, 0x40, 0x81, 0x01, 0x55, 0x0A));
        send(dev, in, SerialUtils.byteMerger(frame, frame));
        waitUntil(() -> got.size() == 2);
        idleFor(500);
        // Two frames that arrive in one read are delivered together as a single 12-byte block.
        assertEquals("FE 40 81 01 55 0A FE 40 81 01 55 0A", got.get(1));
        assertEquals(2, got.size());

        // A frame the reader has handed on when the port closes is dropped.
        Files.write(dev.toPath(), frame, StandardOpenOption.APPEND);
        while (in.getChannel().position() != dev.length()) Thread.sleep(10);
        Thread.sleep(200);
        serial.close();
        // Runs any delivery already posted to the main looper, so the count below reflects it.
        idleFor(0);
        assertEquals(2, got.size());

        // Opened again, the port is read for the new listener.
        File dev2 = File.createTempFile("ttyS", null);
        dev2.deleteOnExit();
        assertTrue(serial.open(dev2.getPath()));
        List<String> again = new ArrayList<>();
        serial.setOnDataReceived(data -> again.add(TurnUtil.printHexString(data)));
        send(dev2, (FileInputStream) serial.getSerialPortPrinter().getInputStream(), frame);
        waitUntil(() -> again.size() == 1);
        serial.close();
        // A path that does not exist makes open return false.
        assertFalse(serial.open(new File(dev.getParentFile(), "no-such-tty").getPath()));
    }
}
