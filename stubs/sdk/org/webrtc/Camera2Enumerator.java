// Stand-in for WebRTC's Camera2Enumerator: only the support check is called. The fake cameras
// count as Camera2 devices on any Camera2-capable API level.
package org.webrtc;

import android.content.Context;
import android.os.Build;

public class Camera2Enumerator {

    private Camera2Enumerator() {
    }

    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
