package com.callenix.library.chooser.bean;

/**
 * 媒体文件(图片或视频)
 */
public class Media {
    //文件路径
    public String path;
    //文件名
    public String name;
    //添加时间
    public long time;
    //MediaStore.Files.FileColumns.MEDIA_TYPE
    public int mediaType;

    public Media(String path, String name, long time, int mediaType) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.mediaType = mediaType;
    }
}
