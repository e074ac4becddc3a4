// Stand-in for the RongCloud call client (not served; calls are not run here): keeps the chosen video profile only.
package io.rong.calllib;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private RongCallCommon.CallVideoProfile videoProfile;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public void setVideoProfile(RongCallCommon.CallVideoProfile profile) {
        this.videoProfile = profile;
    }
}
