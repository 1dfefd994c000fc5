/*
 * Renders text as a QR code Bitmap using ZXing's QRCodeWriter. Non-empty error-correction, margin
 * and charset strings become encode hints. The BitMatrix at the requested size is copied into an
 * ARGB_8888 bitmap using one color for set modules and another for the background. The logo
 * variant then draws a centred, scaled logo on a copy. Empty content, a negative size or a
 * WriterException gives null.
 */
package com.garvafen.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 二维码生成工具 ZXing
 */
public class QrCodeUtils {
    /**
     * 生成二维码图片
     *
     * @param qrContent 二维码内容
     * @param widthPx   二维码宽
     * @param heightPx  二维码高
     * @param codeType  字符编码格式
     * @param level     二维码容错等级
     * @param margin    二维码白色边框的宽度
     * @param mainColor 图案颜色
     * @param bgColor   背景颜色
     * @return 二维码图片
     */
    public static Bitmap createQrCode(String qrContent,
                                      int widthPx, int heightPx,
                                      String codeType,
                                      String level,
                                      String margin,
                                      int mainColor, int bgColor) {
        // Empty or null content gives null before any encoding work starts.
        if (TextUtils.isEmpty(qrContent)) {
            return null;
        }
        if (widthPx < 0 || heightPx < 0) {
            return null;
        }

        try {
            /*配置参数*/
            Hashtable<EncodeHintType, String> hs = new Hashtable<EncodeHintType, String>();

            /*容错级别 */
            if (!TextUtils.isEmpty(level)) {
                // Each hint is added only when its string is non-empty; otherwise the encoder uses
                // its own default for that setting.
                hs.put(EncodeHintType.ERROR_CORRECTION, level);
            }
            /*设置空白边距的宽度*/
            if (!TextUtils.isEmpty(margin)) {
                hs.put(EncodeHintType.MARGIN, margin);
            }
            /*设置字符编码格式*/
            if (!TextUtils.isEmpty(codeType)) {
                hs.put(EncodeHintType.CHARACTER_SET, codeType);
            }

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(qrContent, BarcodeFormat.QR_CODE, widthPx, heightPx,
                    hs);

            // The pixels are stored row by row: with width 4, the module at x 1 and y 2 goes to
            // index 2 * 4 + 1 = 9. A 400 by 400 code needs 160000 entries.
            int[] pixels = new int[widthPx * heightPx];
            //逐个像素按二维码矩阵填充颜色，外层循环为行，内层循环为列
            for (int y = 0; y < heightPx; y++) {
                for (int x = 0; x < widthPx; x++) {
                    if (matrix.get(x, y)) {
                        //设置二维码内容颜色
                        pixels[y * widthPx + x] = mainColor;
                    } else {
                        //设置二维码背景颜色
                        pixels[y * widthPx + x] = bgColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
            // The stride equals widthPx because each row in the array is exactly one bitmap row
            // wide.
            bitmap.setPixels(pixels, 0, widthPx, 0, 0, widthPx, heightPx);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成中间带Logo的二维码图片
     *
     * @param qrContent 二维码内容
     * @param widthPx   二维码宽
     * @param heightPx  二维码高
     * @param codeType  字符编码格式
     * @param level     二维码容错等级
     * @param margin    二维码白色边框的宽度
     * @param mainColor 图案颜色
     * @param bgColor   背景颜色
     * @param logo      logo bitmap文件
     * @param logoScale logo的缩放比例
     * @return 二维码图片
     */
    public static Bitmap createQrCodeWithLogo(
            String qrContent,
            int widthPx, int heightPx,
            String codeType, String level, String margin,
            int mainColor, int bgColor,
            Bitmap logo, float logoScale
    ) {
        // Builds the QR code the same way as createQrCode. With a non-null logo it returns a new
        // bitmap with the logo drawn on top; with no logo it returns the plain code.
        if (TextUtils.isEmpty(qrContent)) {
            return null;
        }
        if (widthPx < 0 || heightPx < 0) {
            return null;
        }

        try {
            /*配置参数*/
            Hashtable<EncodeHintType, String> hs = new Hashtable<EncodeHintType, String>();

            /*容错级别 */
            if (!TextUtils.isEmpty(level)) {
                hs.put(EncodeHintType.ERROR_CORRECTION, level);
            }
            /*设置空白边距的宽度*/
            if (!TextUtils.isEmpty(margin)) {
                hs.put(EncodeHintType.MARGIN, margin);
            }
            /*设置字符编码格式*/
            if (!TextUtils.isEmpty(codeType)) {
                hs.put(EncodeHintType.CHARACTER_SET, codeType);
            }

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(qrContent, BarcodeFormat.QR_CODE, widthPx, heightPx, hs);
            int[] pixels = new int[widthPx * heightPx];
            for (int y = 0; y < heightPx; y++) {
                for (int x = 0; x < widthPx; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPx + x] = mainColor;
                    } else {
                        pixels[y * widthPx + x] = bgColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPx, 0, 0, widthPx, heightPx);
            if (logo != null) {
                return overlayLogo(bitmap, logo, logoScale);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 在二维码中间添加Logo图案
     *
     * @param source    原来的二维码图片
     * @param mBitmap   logo图片
     * @param logoScale logo图片的宽高与二维码图片的宽高之比，超出0-1时使用0.2
     */
    private static Bitmap overlayLogo(Bitmap source, Bitmap mBitmap, float logoScale) {
        // Returns the source unchanged when there is no logo. A scale outside 0 to 1 becomes 0.2,
        // while 0 itself is accepted. The logo is stretched on each axis to logoScale of the
        // code's size, so its own aspect ratio is not kept.
        if (source == null) {
            return null;
        }
        if (mBitmap == null) {
            return source;
        }

        if (logoScale < 0f || logoScale > 1f) {
            logoScale = 0.2f;
        }
        //获取图片的宽高
        int bitmapWidth = source.getWidth();
        int bitmapHeight = source.getHeight();
        int logoWidth = mBitmap.getWidth();
        int logoHeight = mBitmap.getHeight();

        //创建一个bitmap
        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        //将该图片作为画布
        Canvas canvas = new Canvas(newBitmap);
        //在画布 0，0坐标上开始绘制原二维码
        canvas.drawBitmap(source, 0, 0, null);


        // Example: a 400 by 400 code with a 100 by 100 logo and scale 0.2 scales by 0.8 about
        // (200, 200). The logo drawn at (150, 150) to (250, 250) then covers 160 to 240, which is
        // 80 pixels, or 0.2 of 400.
        int x = bitmapWidth / 2;
        int y = bitmapHeight / 2;
        //以画布中心为基准缩放
        canvas.scale(bitmapWidth * logoScale / logoWidth, bitmapHeight * logoScale / logoHeight,
                x, y);
        //在中间位置绘制logo图片
        canvas.drawBitmap(mBitmap, x - logoWidth / 2, y - logoHeight / 2, null);
        return newBitmap;
    }

}
