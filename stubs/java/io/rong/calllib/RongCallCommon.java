// Stand-in for the RongCloud call constants (not served).
package io.rong.calllib;

public class RongCallCommon {
    public enum CallVideoProfile {
        VIDEO_PROFILE_480P
    }
}
