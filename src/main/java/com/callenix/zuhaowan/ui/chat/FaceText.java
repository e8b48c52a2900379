/*
 * Holds one emoticon token string such as [12]; FaceTextUtils keeps a list of these.
 */
package com.callenix.zuhaowan.ui.chat;

/**
 * 表情实体类
 */
public class FaceText {
    /**
     * 表情符文本内容
     */
    public String text;

    public FaceText(String text) {
        this.text = text;
    }
}
