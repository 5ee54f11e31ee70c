// Stands in for Android-SpinKit's SpinKitView (no registry serves it): the platform's
// indeterminate spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    /**
     * The layout's SpinKit_Style and SpinKit_Color are ignored, unlike SpinKitView, which draws
     * the chosen style and colour.
     */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
    }
}
