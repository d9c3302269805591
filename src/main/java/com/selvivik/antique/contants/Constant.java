/*
 * The download folder path is fixed once, from the application's files directory, when this class
 * is first loaded.
 */
package com.selvivik.antique.contants;

import com.selvivik.antique.activity.MutiApplication;

public class Constant {

    //下载文件夹，DownloadManager下载时创建
    public static String FILE_PATH = MutiApplication.getApplication().getFilesDir() + "/download/";
}
