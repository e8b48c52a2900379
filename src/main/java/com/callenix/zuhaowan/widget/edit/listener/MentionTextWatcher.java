package com.callenix.zuhaowan.widget.edit.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.callenix.zuhaowan.widget.edit.MentionEditText;

/**
 * Keeps the mention ranges of a MentionEditText in step with the typing: a mention that an edit
 * cuts into stops being a mention, and later ones move with the text. Subclasses that override
 * the callbacks call super.
 */
public class MentionTextWatcher implements TextWatcher {

    private final MentionEditText mEditText;

    public MentionTextWatcher(MentionEditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mEditText.getRangeManager().onTextChanged(start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
