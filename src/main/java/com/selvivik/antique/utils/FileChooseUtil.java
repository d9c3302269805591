/*
 * Turns a URI from a file chooser into a filesystem path, trying three routes in order: the file
 * scheme, a primary external-storage document id, then the media DATA column from a content query.
 * getInstance builds a new helper around the given context on each call, so no instance is shared.
 */
package com.selvivik.antique.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FileChooseUtil {

    private Context context;

    private FileChooseUtil(Context context) {
        this.context = context;
    }

    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    //选择文件返回的uri转成文件路径，取不到时为null
    public String getChooseFileResultPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // A document id such as primary:Download/a.pdf splits into primary and Download/a.pdf,
            // giving the storage root plus /Download/a.pdf; other volumes fall through to the
            // query.
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        // Fallback for any other provider; no cursor or no row leads to null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
