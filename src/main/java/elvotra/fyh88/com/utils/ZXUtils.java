/*
 * Builds QR code bitmaps and reshapes bitmaps used with them. encodeAsBitmap renders through a
 * MultiFormatWriter and BarcodeEncoder; createQRCode encodes with UTF-8 and level H error
 * correction, paints its own pixel array and can overlay a logo via addLogo. addLogo crops the
 * logo to a centered square and scales it to one seventh of the code's width.
 * centerSquareScaleBitmap scales a bitmap so its shorter side equals size and crops the centered
 * size by size square.
 */
package elvotra.fyh88.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.HashMap;
import java.util.Map;

public class ZXUtils {

    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param widthAndHeight 二维码宽高
     * @return 二维码图片，失败时为null
     */
    public static Bitmap encodeAsBitmap(String content, Context mContext,int widthAndHeight) {
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // The matrix is widthAndHeight on each side; after a WriterException bitmap is still
            // null, so both error paths return null.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);
            BarcodeEncoder encoder = new BarcodeEncoder();
           bitmap = encoder.createBitmap(matrix);//使用第三方zxing库
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae){
            return null;
        }
        return bitmap;
    }

    public static Bitmap createQRCode(String content, int widthPix, int heightPix,Bitmap logo) {
        try {
            // Null or empty content returns null before any encoding work.
            if(content==null||"".equals(content)){
                return null;
            }
            //配置参数
            Map<EncodeHintType,Object>map=new HashMap<>();
            map.put(EncodeHintType.CHARACTER_SET,"utf-8");
            // H is the highest ZXing error correction level, so the code can still be read with
            // part of it covered by a centered logo.
            map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //生成矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, map);
            // Row-major layout: pixel (x, y) sits at y * widthPix + x, so with widthPix 200 the
            // point (5, 3) is index 605.
            int[] pixels = new int[widthPix * heightPix];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = Color.BLACK;
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // Stride widthPix matches the row-major fill above.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if(logo !=null){
                bitmap = addLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 图片合并，在二维码图片的中间添加logo小图标
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        // A null src gives null and a null logo returns src unchanged.
        if(src==null){
            return null;
        }
        if(logo==null){
            return src;
        }
        //获取图片的宽高
        int srcWidth=src.getWidth();
        int srcHeight=src.getHeight();
        int logoWidth=logo.getWidth();
        int logoHeight=logo.getHeight();
        int minLogo=Math.min(logoHeight, logoWidth);
        // A non-square logo is cut to its centered square, e.g. 120x80 becomes the 80x80 area
        // starting at x=20, y=0.
        if(logoWidth!=logoHeight){
            logo=Bitmap.createBitmap(logo, (logoWidth-minLogo)/2, (logoHeight-minLogo)/2, minLogo, minLogo);
            logoWidth=minLogo;
            logoHeight=logoWidth;
        }
        // Zero-sized inputs are checked only after the crop, which uses the minimum side.
        if(srcWidth==0||srcHeight==0){
            return null;
        }
        if(logoWidth==0||logoHeight==0){
            return src;
        }
        //logo大小为二维码整体大小的1/7
        float scaleFactor = srcWidth * 1.0f / ( 7*logoWidth);
        // A new bitmap is drawn into, so src itself is left unchanged.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling about the center keeps a logo drawn at its centered position still centered;
            // a 700 px code with a 200 px logo gives 700/(7*200)=0.5, so the logo appears 100 px
            // wide.
            canvas.scale(scaleFactor, scaleFactor, srcWidth/2, srcHeight/2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth)/2,  (srcHeight - logoHeight)/2, null);

            canvas.save();// 保存
            canvas.restore();
        } catch (Exception e) {
            Log.i("Test", "addLogo: "+e.getMessage());
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }




    /** 将一张图片先进行中心缩放，裁减成一个正方形（此过程中图片保持缩宽比），后进行居中裁减，生成一张长x宽=size x size 的图片。
     * @param bitmap 源图片
     * @param size 要裁减的大小
     * @return 返回size * size像素大小的图片
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int size){
        // A null bitmap or a size of zero or less returns null.
        if(bitmap==null||size<=0){return null;}
        int w=bitmap.getWidth(); //源图片宽度
        int h=bitmap.getHeight();//高度
        // When either side is already at or below size, the source comes back unscaled and
        // uncropped, so it need not be size by size.
        if(w<=size || h <= size){
            return bitmap;
        }

        int retX=0,retY=0;
        int nw=0,nh=0; //缩放后的图片宽度和高度

        // The shorter side is scaled to exactly size and the longer in proportion with integer
        // division: 400x200 at size 100 gives nw=400*100/200=200 and nh=100.
        nw= Math.max(w,h);
        nh=nw; //取出更大的一边乘以可缩放倍数，保证裁减后的图片不会因为放大而产生拉伸感

        //根据原图长宽判断横向放大还是竖向放大
        if(w>h){
            nw=nw*size/Math.min(w,h);
            nh=size;
        }else{
            nh=nh*size/Math.min(w,h);
            nw=size;
        }


        Bitmap newImage=null;
        try{
            // A scaling failure returns null.
            newImage=Bitmap.createScaledBitmap(bitmap,nw,nh,true);
        }catch (Exception e){
            return null;
        }

        //计算中点，以中点向外扩散裁减图片
        retX=(nw-size)/2;
        retY=(nh-size)/2;
        Bitmap resultImage=null;
        try{
            resultImage= Bitmap.createBitmap(newImage,retX,retY,size,size);
            newImage.recycle();
        }catch (Exception e){
            return null;
        }

        return resultImage;
    }
}
