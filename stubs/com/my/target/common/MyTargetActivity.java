// Stand-in for myTarget SDK's obfuscated internal ad activity (not served): only the members the app's
// merged classes call; it shows nothing.
package com.my.target.common;

public class MyTargetActivity extends android.app.Activity {
}
