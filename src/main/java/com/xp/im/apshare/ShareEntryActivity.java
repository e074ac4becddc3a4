/*
 * Share callback activity that takes all its behavior from ShareCallbackActivity unchanged.
 */
package com.xp.im.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
