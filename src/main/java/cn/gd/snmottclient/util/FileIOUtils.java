package cn.gd.snmottclient.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * File reads and writes behind UtilsBridge, through FileChannel.
 */
public class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * @return the whole file, or null when it does not exist or cannot be read
     */
    public static byte[] readFile2BytesByChannel(final File file) {
        if (!FileUtils.isFileExists(file)) {
            return null;
        }
        try (FileChannel fc = new RandomAccessFile(file, "r").getChannel()) {
            ByteBuffer buffer = ByteBuffer.allocate((int) fc.size());
            while (buffer.hasRemaining() && fc.read(buffer) > 0) {
                // read until the buffer is full
            }
            return buffer.array();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the file's content with bytes, creating the file first.
     *
     * @param isForce whether to force the data to the device before returning
     * @return true when written
     */
    public static boolean writeFileFromBytesByChannel(final File file, final byte[] bytes, final boolean isForce) {
        if (bytes == null || !FileUtils.createOrExistsFile(file)) {
            return false;
        }
        try (FileChannel fc = new FileOutputStream(file, false).getChannel()) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            while (buffer.hasRemaining()) {
                fc.write(buffer);
            }
            if (isForce) {
                fc.force(true);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
