// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.report.RegisterCallback), not served
// by any registry: the registration result callback the in-tree EventTracker implements.
package com.kwai.monitor.report;

import com.kwai.monitor.model.ServerResponse;

public interface RegisterCallback {
    void onResult(ServerResponse.Data data);
}
