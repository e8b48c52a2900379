// Stand-in for ImageSelector (com.yuyh.library.imgsel), not served by any registry: only the
// members the app calls. The pictures chosen so far, kept across picks when the config
// remembers the selection.
package com.yuyh.library.imgsel.common;

import java.util.ArrayList;

public class Constant {

    public static ArrayList<String> imageList = new ArrayList<>();
}
