package com.callenix.zuhaowan.widget.edit.model;

/**
 * A range of the text that stands for an inserted item (such as an @mention) and knows the text
 * it is converted to when the content is formatted.
 */
public class FormatRange extends Range {

    /** Gives the formatted text that replaces the range. */
    public interface FormatData {
        CharSequence formatCharSequence();
    }

    private FormatData convert;

    public FormatRange(int from, int to) {
        super(from, to);
    }

    public FormatRange(int from, int to, FormatData convert) {
        super(from, to);
        this.convert = convert;
    }

    public FormatData getConvert() {
        return convert;
    }

    public void setConvert(FormatData convert) {
        this.convert = convert;
    }
}
