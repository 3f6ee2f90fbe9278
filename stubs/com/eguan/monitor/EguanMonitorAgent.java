// Stand-in for the Eguan monitor SDK (com.eguan.monitor.EguanMonitorAgent): usage monitoring with
// no service behind it, so a no-op.
package com.eguan.monitor;

import android.content.Context;

public class EguanMonitorAgent {
    private static final EguanMonitorAgent INSTANCE = new EguanMonitorAgent();

    private EguanMonitorAgent() {
    }

    public static EguanMonitorAgent getInstance() {
        return INSTANCE;
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onKillProcess(Context context) {
    }
}
