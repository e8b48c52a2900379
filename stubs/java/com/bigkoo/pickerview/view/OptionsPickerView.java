// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), not served by any
// registry: only the members the app calls. Up to three linked wheels: the second shows the list for the
// first wheel's item, the third the list for the first two.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            boolean restore = mPickerOptions.isRestoreItem;
            refill(newVal, restore ? 0 : mWheel2.getValue(), restore ? 0 : mWheel3.getValue());
        });
        mWheel2.setOnValueChangedListener((picker, oldVal, newVal) ->
                refill(mWheel1.getValue(), newVal, mPickerOptions.isRestoreItem ? 0 : mWheel3.getValue()));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refill(0, 0, 0);
    }

    private void refill(int index1, int index2, int index3) {
        setValues(mWheel1, texts(mOptions1), index1);
        index1 = mWheel1.getValue();
        if (mOptions2 != null) {
            List<T> level2 = index1 < mOptions2.size() ? mOptions2.get(index1) : null;
            setValues(mWheel2, texts(level2), index2);
            index2 = mWheel2.getValue();
        }
        if (mOptions3 != null) {
            List<List<T>> forFirst = index1 < mOptions3.size() ? mOptions3.get(index1) : null;
            List<T> level3 = forFirst != null && index2 < forFirst.size() ? forFirst.get(index2) : null;
            setValues(mWheel3, texts(level3), index3);
        }
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return null;
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            Object item = items.get(i);
            out[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return out;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(),
                    mOptions2 != null ? mWheel2.getValue() : 0,
                    mOptions3 != null ? mWheel3.getValue() : 0, v);
        }
    }
}
