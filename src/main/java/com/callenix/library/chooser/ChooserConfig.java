/*
 * Holds the options for a media chooser as a Serializable object whose setters return this for
 * chaining: media type, camera use, selection limit, photo save directory and preselected items.
 * CHOOSER_RESULT is a shared key string. Reading the save path creates a directory that was set,
 * or falls back to external storage. clone copies every field through a private constructor.
 */
package com.callenix.library.chooser;

import android.os.Environment;

import com.callenix.library.utils.FileUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ChooserConfig
 *
 */

public class ChooserConfig implements Serializable {

    public static final String CHOOSER_RESULT = "chooser_result";
    public static final int TYPE_IMAGE = 0; //图片
    public static final int TYPE_VIDEO = 1;//视频
    public static final int TYPE_IMAGE_AND_VIDEO = 2;//视频或图片

    //是否需要拍照传输
    private boolean needCamera;
    //最大选择的图片数量
    private int maxNum = 9;
    //保存拍照的照片的位置
    private String filePath;
    //默认选择的元素列表
    private List<String> listSelect;
    //类型
    private int chooserType = TYPE_IMAGE;

    public int getChooserType() {
        return chooserType;
    }

    /**
     * Meant for one of the TYPE_ constants; any other value is stored unchecked.
     */
    public ChooserConfig setChooserType(int chooserType) {
        this.chooserType = chooserType;
        return this;
    }

    public ChooserConfig() {

    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public ChooserConfig setNeedCamera(boolean needCamera) {
        this.needCamera = needCamera;
        return this;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public ChooserConfig setMaxNum(int maxNum) {
        // No range check; zero or negative values are stored as given.
        this.maxNum = maxNum;
        return this;
    }

    public String getFilePath() {
        if (filePath != null) {
            // A caller-supplied path goes through FileUtils.createDir on every read, so the
            // directory exists before a photo is saved there.
            FileUtils.createDir(filePath);
        } else {
            // With no path set, the external storage root is written into the field, so later
            // reads return it and skip createDir.
            filePath = Environment.getExternalStorageDirectory().toString();
        }
        return filePath;
    }

    public ChooserConfig setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public List<String> getListSelect() {
        return listSelect;
    }

    public ChooserConfig setListSelect(List<String> listSelect) {
        this.listSelect = listSelect;
        return this;
    }

    @Override
    public ChooserConfig clone() {
        // Built through the copy constructor, not Object.clone, so no CloneNotSupportedException
        // can arise even though the class does not implement Cloneable.
        return new ChooserConfig(this);
    }

    private ChooserConfig(ChooserConfig config) {
        needCamera = config.needCamera;
        maxNum = config.maxNum;
        filePath = config.filePath;
        // The list reference is shared, not copied, so changes made through either config show in
        // both.
        listSelect = config.listSelect;
        chooserType = config.chooserType;
    }
}
