// Stand-in for DKVideoPlayer 3 (com.dueeeke.videoplayer), not served by any registry: only the
// members the app calls. Makes the render view a VideoView plays into.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
