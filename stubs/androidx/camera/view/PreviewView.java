// Stands in for CameraX's PreviewView (camera-view is not served): a plain FrameLayout.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    /**
     * Only the inflation constructor exists here; CameraX also offers a context-only one.
     */
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
