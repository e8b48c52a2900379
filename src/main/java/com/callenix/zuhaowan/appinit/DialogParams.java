/*
 * Holds the texts, listeners and neutral-button flag that CommDialogView.bind reads; a null text
 * hides the matching part of the dialog.
 */
package com.callenix.zuhaowan.appinit;

/**
 * <p>Description:对话框参数包装</p>
 */

public class DialogParams {
    public String title;
    public String message;
    public String leftText;
    public String rightText;
    /**
     * A value of 1 shows the neutral button. Every constructor except the last leaves it at 0.
     */
    public int neutralFlag;

    public DialogClickListener leftListener;
    public DialogClickListener rightListener;
    public DialogClickListener neutralListener;

    /**
     * Gives a dialog with only a right button and no listener, so clicking it just dismisses the
     * dialog.
     */
    public DialogParams(String title, String message, String rightText) {
        this(title, message, rightText, null);
    }

    /**
     * Leaves the left text and listener null, which hides the left button and the divider.
     */
    public DialogParams(String title, String message, String rightText, DialogClickListener rightListener) {
        this(title, message, null, null, rightText, rightListener);
    }

    public DialogParams(String title, String message, String leftText, DialogClickListener leftListener, String rightText, DialogClickListener rightListener) {
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.leftListener = leftListener;
        this.rightText = rightText;
        this.rightListener = rightListener;
    }

    /**
     * This is the only constructor that sets the neutral flag and the neutral listener.
     */
    public DialogParams(String title, String message, String leftText, String rightText, int neutralFlag, DialogClickListener leftListener, DialogClickListener rightListener, DialogClickListener neutralListener) {
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.neutralFlag = neutralFlag;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
        this.neutralListener = neutralListener;
    }

}
