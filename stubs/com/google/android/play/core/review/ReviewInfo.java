// Stand-in for Play review's review info (the Play Store app's review service is not rebuilt here): a type only.
package com.google.android.play.core.review;

public class ReviewInfo
{
}
