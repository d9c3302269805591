/*
 * Image helpers for photos: a memory-bounded decode, reading the EXIF rotation, rotating by an
 * angle, saving a JPEG into the public Pictures folder, and mapping a file URI to its media store
 * content URI. getBitmapDegree returns exactly the angle rotateBitmapByDegree takes, so a decoded
 * photo can be turned upright. The methods share no state and can be called in any order.
 */
package com.selvivik.antique.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    //按480*800缩小读取图片
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight and allocates no pixels; on an unreadable
        // file these are -1, the loop never runs and the final decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Halves while both sides would stay at or above 480x800: a 3000x4000 photo gives 2 then
        // 4, stops at 8 since 3000/8 is 375, and decodes at 750x1000.
        while (options.outWidth / (inSampleSize * 2) >= 480 && options.outHeight / (inSampleSize * 2) >= 800) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // Must be turned off again, or the second decodeFile also returns no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    //读取照片的旋转角度
    public static int getBitmapDegree(String path) {
        try {
            // A missing tag reads as ORIENTATION_NORMAL; flipped and transposed values match no
            // case and end as 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also reached when the file can't be read, so a failure reads as no rotation.
        return 0;
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // Zero hands back the same instance, so the result is not always a new bitmap.
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The filter flag smooths the resampled pixels; for 90 and 270 the result's width and
        // height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    //保存到相册目录，返回文件路径
    public static String saveMyBitmap(String name, Bitmap bitmap) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is not checked; if the folder can't exist, the FileOutputStream below
        // throws.
        dir.mkdirs();
        // An existing file of the same name is overwritten.
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // Closes the stream even when compress throws.
            out.close();
        }
        return file.getPath();
    }

    //file://的图片转成媒体库的content://
    public static Uri getPictureUri(Intent data, Context context) {
        Uri uri = data.getData();
        // Only file URIs are looked up; content and other schemes come back unchanged.
        // data.getData() must be non-null.
        if ("file".equals(uri.getScheme())) {
            // Finds the media-store row whose DATA column equals the file path, asking only for
            // its _ID.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{uri.getPath()}, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Appends the row id to the images URI, so id 42 gives
                        // EXTERNAL_CONTENT_URI followed by /42.
                        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // Also reached when no row matches or the query returns no cursor.
        return uri;
    }
}
