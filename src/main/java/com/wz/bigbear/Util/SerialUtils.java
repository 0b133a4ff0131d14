/*
 * Drives one serial port for a framed protocol. getSerialPortPrinter lazily creates the SerialPort
 * at the current path and baud rate, open() reports whether its streams exist, and write() sends
 * raw bytes. setOnDataReceived starts a ReadThread that polls the input stream and posts frames
 * passing readCheck to the listener through a Handler. getMessage builds outgoing frames: head,
 * version, command, length, data, XOR checksum split into two nibble bytes, then tail. close()
 * releases the port, drops the listener and interrupts the reader, and the port field is shared
 * between callers and that thread.
 */
package com.wz.bigbear.Util;

import android.os.Handler;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.Arrays;

public class SerialUtils {
    private Handler handler;
    private String path = "/dev/ttyS6";
    private int baudrate = 9600;
    private final int TIMERDELAY = 150;//发送串口的间隔时间
    /**
     * Pause in milliseconds between successive reads in ReadThread.
     */
    private int READDELAY = 400;//读取串口的间隔时间

    private byte b_address = 0x01;

    /**
     * The single port instance; close() and closeSerialPort() null it so the next use recreates
     * it.
     */
    private SerialPort mSerialPortBalance = null;
    ReadThread mThread;
    /**
     * Loop flag for ReadThread, set to true each time a reader is started.
     */
    private boolean isRun = true;
    private long time = 0;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 打开串口
     *
     * @return true 打开成功
     */
    public boolean open() {
        // Reuses an existing port because getSerialPortPrinter only constructs one when the field
        // is null. Returns false when construction throws, and true only when both streams are
        // non-null.
        try {
            mSerialPortBalance = getSerialPortPrinter();
            return mSerialPortBalance.getOutputStream() != null && mSerialPortBalance.getInputStream() != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打开串口
     *
     * @param path 串口号
     * @return
     */
    public boolean open(String path) {
        // Closes any current port first; otherwise getSerialPortPrinter would return the old port
        // and the new path would be ignored.
        closeSerialPort();
        this.path = path;
        try {
            mSerialPortBalance = getSerialPortPrinter();
            return mSerialPortBalance.getOutputStream() != null && mSerialPortBalance.getInputStream() != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public SerialPort getSerialPortPrinter() throws SecurityException, IOException, InvalidParameterException {
        if (mSerialPortBalance == null) {
            // A port is built only when none exists, so a changed path or baud rate takes effect
            // only after closeSerialPort().
            mSerialPortBalance = new SerialPort(new File(path), baudrate, 0);
        }
        return mSerialPortBalance;
    }

    public void closeSerialPort() {
        if (mSerialPortBalance != null) {
            mSerialPortBalance.close();
            mSerialPortBalance = null;
        }
    }

    /**
     * 关闭串口
     */
    public void close() {
        if (mSerialPortBalance != null) {
            mSerialPortBalance.close();
            mSerialPortBalance = null;
        }
        mSerialPortBalance = null;
        // Clearing the listener lets posted Runnables see null. Nulling mThread lets a later
        // setOnDataReceived start a fresh reader.
        onDataReceived = null;
        if (mThread != null) {
            // interrupt() wakes the reader from Thread.sleep; the InterruptedException lands in
            // the catch block, which returns from run().
            mThread.interrupt();
            mThread = null;
        }
    }

    /**
     * 添加串口数据返回监听，读取数据
     *
     * @param onDataReceived
     */
    public void setOnDataReceived(onDataReceived onDataReceived) {
        // While a reader exists, further calls are ignored, including ones with a different
        // listener, until close() clears mThread.
        if (mThread == null) {
            this.onDataReceived = onDataReceived;
            isRun = true;
            // new Handler() binds to the calling thread's Looper, so the listener runs on that
            // thread, and that thread must have a Looper.
            handler = new Handler();
            mThread = new ReadThread();
            mThread.start();
        }
    }

    /**
     * 读取数据监听
     */
    public interface onDataReceived {
        void Data(byte[] data);
    }

    private onDataReceived onDataReceived;

    private class ReadThread extends Thread {
        @Override
        public void run() {
            super.run();
            //判断进程是否在运行，更安全的结束进程
            while (isRun) {
                try {
                    // Each read takes at most 255 bytes, so a longer frame, or one split across
                    // reads, arrives in pieces.
                    byte[] b = new byte[255];
                    if (mSerialPortBalance != null) {
                        // read() returns -1 at end of stream; Arrays.copyOf then throws on the
                        // negative length, and the catch ends the thread.
                        int size = mSerialPortBalance.getInputStream().read(b);
                        byte[] buffer = Arrays.copyOf(b, size);
                        L.e("ReadThread1", TurnUtil.printHexString(buffer));
                        // Only reads longer than 5 bytes that start with head and end with 0x0A
                        // are delivered.
                        if (size > 5 && readCheck(buffer) && onDataReceived != null) {
                            //拿到系列窗口输出的数据,通过此handler将数据发送到主线程中,然后再进行页面处理
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // close() may have run since the post.
                                    if (onDataReceived != null) onDataReceived.Data(buffer);
                                }
                            });
                        }
                    }
                    //延迟400ms执行
                    Thread.sleep(READDELAY);
                } catch (Exception e) {
                    // Any exception ends the reader, but mThread stays set until close(), so
                    // setOnDataReceived will not start another reader before then.
                    e.printStackTrace();
                    L.e("Exception", e.toString());
                    return;
                }
            }
        }
    }

    /**
     * 写入数据
     *
     * @param b
     */
    public void write(byte[] b) {
        L.e("resetBalance1", TurnUtil.printHexString(b));
        try {
            // Opens the port on demand. An IOException is printed and swallowed, so the caller
            // gets no failure signal.
            getSerialPortPrinter().getOutputStream().write(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getBaudrate() {
        return baudrate;
    }

    public String getPath() {
        return path;
    }

    private final byte head = (byte) 0xFE;
    private final byte tail = (byte) 0xFD;
    private final byte version = 0x40;

    /**
     * 获取消息字节(包头、版本、命令、数据长度、数据、异或校验高低四位、包尾)
     *
     * @param order
     * @param data
     * @return
     */
    public byte[] getMessage(byte order, byte[] data) {
        // The length byte is data.length & 0xFF, so 256 data bytes would be encoded as 0.
        byte[] addresses = new byte[]{head, version, order, intToByte(data.length)};
        byte[] message = byteMerger(addresses, data);
        byte s = 0;
        // The checksum XORs head, version, command, length and every data byte.
        for (byte b : message) {
            s ^= b;
        }
        // Example: command 0x01 with empty data gives 0xFE^0x40^0x01^0x00 = 0xBF. That splits into
        // 0x0B and 0x0F, giving the frame FE 40 01 00 0B 0F FD.
        byte h_header = intToByte(getHeight4(s));
        byte l_header = intToByte(getLow4(s));
        byte[] crcMessage = new byte[]{h_header, l_header, tail};
        message = byteMerger(message, crcMessage);
        return message;
    }


    /**
     * 检查读取消息的完整性
     *
     * @param readMsg 读取到的完整消息字节
     * @return true-校验成功
     */
    private boolean readCheck(byte[] readMsg) {
        // Checks only the first and last bytes; the nibble checksum is not verified.
        if (readMsg[readMsg.length - 1] == 0x0A && readMsg[0] == head) {
            return true;
        }
        return false;
    }

    /**
     * 合并字节数组
     *
     * @param bt1 字节数组1
     * @param bt2 字节数组2
     * @return bt1 + bt2
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * 比特高四位
     *
     * @param data
     * @return
     */
    public static int getHeight4(byte data) {
        // Masking before the shift avoids sign extension, so byte 0xBF yields 0x0B rather than a
        // negative value.
        return (data & 0xF0) >> 4;
    }

    /**
     * 比特低四位
     *
     * @param data
     * @return
     */
    public static int getLow4(byte data) {
        return data & 0x0F;
    }

    private byte intToByte(int x) {
        return (byte) (x & 0xFF);
    }

}
