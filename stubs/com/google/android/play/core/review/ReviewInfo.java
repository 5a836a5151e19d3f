// Stand-in for Play Core's ReviewInfo (not served): a granted in-app review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
