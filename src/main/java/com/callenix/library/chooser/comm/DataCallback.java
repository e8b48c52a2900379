package com.callenix.library.chooser.comm;

import com.callenix.library.chooser.bean.Folder;
import com.callenix.library.chooser.bean.Media;

import java.util.ArrayList;

/**
 * Receives what MediaLoader read from MediaStore.
 */
public interface DataCallback {
    void onData(ArrayList<Folder> list);

    /**
     * Called for each loaded media, so a preselected one can be marked.
     */
    void isSelectByConfig(Media media);
}
