/*
 * Writes a Bitmap as an uncompressed 24-bit BMP file and extracts frames from videos. saveAsBmp
 * builds the whole file in one ByteBuffer. A 54-byte little-endian header comes first. Pixel rows
 * follow from bottom to top in blue, green, red byte order, each padded to a 4-byte boundary. The
 * frame helpers wrap MediaMetadataRetriever and ThumbnailUtils. getFrameAtTime lets errors
 * propagate, while getVideoFrame returns null.
 */
package com.garvafen.basemoudle.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoThumbnailUtils {

    /**
     * 24-bit BMP stores 3 bytes per pixel, so the bitmap's alpha channel is dropped.
     */
    private static final int BYTES_PER_PIXEL = 3;
    /**
     * Each BMP pixel row must occupy a multiple of 4 bytes.
     */
    private static final int ROW_ALIGNMENT = 4;

    public static boolean saveAsBmp(final Bitmap src, String bmpfile) {
        if (src == null) {
            return false;
        }
        if (bmpfile == null) {
            return false;
        }

        int paddingRows = 0;
        final int width = src.getWidth();
        final int height = src.getHeight();
        boolean hasPadding = needsRowPadding(width);
        byte[] paddingRow = null;

        if (hasPadding) {
            // Pads each row up to a multiple of 4 bytes. For example, width 5 gives 15 bytes per
            // row, so paddingRow holds 1 byte of 0xFF.
            paddingRows = ROW_ALIGNMENT - (width * BYTES_PER_PIXEL) % ROW_ALIGNMENT;
            paddingRow = new byte[paddingRows];

            for (int x = 0; x < paddingRows; ++x) {
                paddingRow[x] = (byte) 0xFF;
            }
        }
        int[] pixels = new int[width * height];
        int SIZE_BF_TYPE = 2;
        int SIZE_BF_SIZE = 4;
        int SIZE_BF_RESERVED1 = 2;
        int SIZE_BF_RESERVED2 = 2;
        int SIZE_BF_OFF_BITS = 4;
        int SIZE_BI_SIZE = 4;
        int SIZE_BI_WIDTH = 4;
        int SIZE_BI_HEIGHT = 4;
        int SIZE_BI_PLANES = 2;
        int SIZE_BI_BIT_COUNT = 2;
        int SIZE_BI_COMPRESSION = 4;
        int SIZE_BI_SIZE_IMAGE = 4;
        int SIZE_BI_X_PELS_PER_METER = 4;
        int SIZE_BI_Y_PELS_PER_METER = 4;
        int SIZE_BI_CLR_USED = 4;
        int SIZE_BI_CLR_IMPORTANT = 4;
        // The header fields sum to 54 bytes, a 14-byte file header plus a 40-byte info header.
        // Pixel bytes and per-row padding are added after them. For example, a 5x2 bitmap gives 54
        // + 30 + 2 = 86.
        final int size = SIZE_BF_TYPE + SIZE_BF_SIZE + SIZE_BF_RESERVED1 + SIZE_BF_RESERVED2 +
                SIZE_BF_OFF_BITS + SIZE_BI_SIZE + SIZE_BI_WIDTH + SIZE_BI_HEIGHT + SIZE_BI_PLANES + SIZE_BI_BIT_COUNT +
                SIZE_BI_COMPRESSION + SIZE_BI_SIZE_IMAGE + SIZE_BI_X_PELS_PER_METER + SIZE_BI_Y_PELS_PER_METER +
                SIZE_BI_CLR_USED + SIZE_BI_CLR_IMPORTANT + width * height * BYTES_PER_PIXEL + paddingRows * height;

        // Fills pixels with ARGB ints, top row first, with a stride of width.
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        final ByteBuffer buffer = ByteBuffer.allocate(size);
        try {
            buffer.put((byte) 'B');//0-1
            buffer.put((byte) 'M');
            // The total file size, the same value the buffer was sized to.
            buffer.put(intToBytes(size));//2-5
            buffer.put(shortToBytes((short) 0));//6-7
            buffer.put(shortToBytes((short) 0));//8-9
            // Pixel data starts right after the 54-byte header because a 24-bit image has no
            // palette.
            buffer.put(intToBytes(54));//10-13
            buffer.put(intToBytes(40));//14-17
            buffer.put(intToBytes(width));//18-21// 宽
            // A positive height means rows are stored bottom-up, which sets the order of the row
            // loop below.
            buffer.put(intToBytes(height));//22-25// 高
            buffer.put(shortToBytes((short) 1));//26-27
            // One color plane at 24 bits per pixel.
            buffer.put(shortToBytes((short) 24));//28-29
            // Compression 0 means uncompressed RGB. The zero fields after the image size leave
            // resolution and color counts unset.
            buffer.put(intToBytes(0));//30-33
            buffer.put(intToBytes(width * height * BYTES_PER_PIXEL + paddingRows * height));//34-37
            buffer.put(intToBytes(0));//38-41
            buffer.put(intToBytes(0));//42-45
            buffer.put(intToBytes(0));//46-49
            buffer.put(intToBytes(0));//50-53

            int i = 0;
            // Starts from the last bitmap row to match bottom-up storage. With width 5 and y = 2,
            // the row begins at index 5 * 1 + 0 = 5.
            for (int y = height; y > 0; y--) {
                for (int x = 0; x < width; x++) {
                    i = width * (y - 1) + x;
                    // The low byte is written first, so an ARGB int becomes blue, green, red. For
                    // example, 0xFF336699 gives the bytes 0x99, 0x66, 0x33.
                    buffer.put(int24ToBytes(pixels[i]));
                }
                if (hasPadding) {
                    buffer.put(paddingRow);
                }
            }
            // The whole buffer is written in one call. An IOException makes the method return
            // false.
            FileOutputStream fos = new FileOutputStream(bmpfile);
            fos.write(buffer.array());
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * width * 3 is a multiple of 4 exactly when width is, since 3 and 4 share no factor, so
     * testing the width alone is enough.
     */
    private static boolean needsRowPadding(final int width) {
        return (width % ROW_ALIGNMENT) > 0;
    }

    /**
     * Little-endian, low byte first, as the BMP header needs.
     */
    private static byte[] shortToBytes(short v) throws IOException {
        byte[] b = new byte[2];
        b[0] = (byte) (v & 0xff);
        b[1] = (byte) ((v & 0xff00) >> 8);
        return b;
    }

    private static byte[] int24ToBytes(int v) throws IOException {
        byte[] b = new byte[3];
        b[0] = (byte) (v & 0xff);
        b[1] = (byte) ((v & 0xff00) >> 8);
        b[2] = (byte) ((v & 0xff0000) >> 16);
        return b;
    }

    /**
     * Little-endian, so 54 becomes 0x36 0x00 0x00 0x00. The byte cast keeps the low 8 bits, so the
     * sign extension from >> on the top byte does no harm.
     */
    private static byte[] intToBytes(int v) throws IOException {
        byte[] b = new byte[4];
        b[0] = (byte) (v & 0xff);
        b[1] = (byte) ((v & 0xff00) >> 8);
        b[2] = (byte) ((v & 0xff0000) >> 16);
        b[3] = (byte) ((v & 0xff000000) >> 24);
        return b;
    }


    public static Bitmap getVideoThumbnail(String videoPath) {
        return createVideoThumbnail(videoPath, 2);
    }

    public static Bitmap getFrameAtTime(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // A failure in setDataSource propagates to the caller, and the finally block still
            // releases the retriever.
            media.setDataSource(videoPath);// videoPath 本地视频的路径
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        return ThumbnailUtils.createVideoThumbnail(filePath, kind);
    }

    /**
     * Unlike getFrameAtTime, this catches runtime failures and returns null when no frame can be
     * read.
     */
    public static Bitmap getVideoFrame(String path) {
        Bitmap b = null;
        MediaMetadataRetriever m = new MediaMetadataRetriever();
        try {
            m.setDataSource(path);
            b = m.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                m.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return b;
    }

}
