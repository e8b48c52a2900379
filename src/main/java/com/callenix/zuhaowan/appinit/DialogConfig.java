/*
 * Plain data holder that describes a prompt dialog with up to two buttons;
 * DialogViewHolder.setData reads it.
 */
package com.callenix.zuhaowan.appinit;

public class DialogConfig {
    public String title;
    public String message;
    public String leftText;
    public String rightText;
    /**
     * Only the value 1 makes DialogViewHolder show the close button. Every constructor except the
     * eight-argument one leaves this field at 0.
     */
    public int addclose;
    public DialogClickListener leftListener;
    public DialogClickListener rightListener;
    public DialogClickListener closeListener;


    /**
     * Single-button form: only the right button is set, and a null listener makes that button just
     * dismiss the dialog.
     */
    public DialogConfig(String title, String message, String rightText) {
        this(title, message, rightText, null);
    }

    public DialogConfig(String title, String message, String rightText, DialogClickListener rightListener) {
        this(title, message, null, null, rightText, rightListener);
    }

    public DialogConfig(String title, String message, String leftText, String rightText, int addclose, DialogClickListener leftListener, DialogClickListener rightListener, DialogClickListener closeListener) {
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.addclose = addclose;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
        this.closeListener = closeListener;
    }

    /**
     * Leaves addclose at 0 and closeListener null. A null leftText or rightText hides that button.
     */
    public DialogConfig(String title, String message, String leftText, DialogClickListener leftListener, String rightText, DialogClickListener rightListener) {
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.leftListener = leftListener;
        this.rightText = rightText;
        this.rightListener = rightListener;
    }
}
