// Stand-in for NiceDialog 1.1.x, old package (com.othershe.nicedialog), not served by any
// registry (JitPack only): only the members the app calls.
package com.othershe.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Binds a NiceDialog's views. It is Parcelable so the dialog can keep it in its saved state: in
 * the same process (a configuration change) the saved Bundle still holds this very object; after
 * the process has died it comes back as a listener that binds nothing, since the app's listeners
 * (mostly anonymous classes holding their activity) carry no state that could be written out.
 */
public abstract class ViewConvertListener implements Parcelable {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    public ViewConvertListener() {
    }

    protected ViewConvertListener(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            return new ViewConvertListener(source) {
                @Override
                protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };
}
