/*
 * Holds one face code string, such as "[5]", for the picker.
 */
package com.callenix.zuhaowan.ui.chat;

public class FaceItem {
    public FaceItem(String text) {
        this.text = text;
    }
    public String text;

}
