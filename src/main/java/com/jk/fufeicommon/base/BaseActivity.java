/*
 * Base activity for the library's screens: it runs the setup steps in a fixed order, keeps text at
 * the default font scale and owns at most one loading dialog at a time. onCreate sets the layout
 * and then calls initData, initLayout and initListener in that order, so listeners can use what
 * initData prepared. The class is its own click listener, with an empty onClick for subclasses to
 * override. The dialog is created in showLoadingDialog, cleared in dismissLoadingDialog and closed
 * again in onDestroy.
 */
package com.jk.fufeicommon.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jk.fufeicommon.R;

/**
 * Base of the library's screens. A subclass giving a layout id gets it set and initData,
 * initLayout and initListener run; one returning 0 sets its own content and runs them itself.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;
    protected Dialog dlg;

    protected abstract int setContentViewId();

    protected abstract void initData();

    protected abstract void initLayout();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        int layoutId = setContentViewId();
        if (layoutId != 0) {
            setContentView(layoutId);
            initData();
            initLayout();
            initListener();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // the app's text does not follow the system font size
        if (resources.getConfiguration().fontScale != 1f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onClick(View v) {
    }

    public void setTranslucentStatus(boolean on) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (on) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        getWindow().setAttributes(params);
    }

    /** Sizes the status-bar spacer (id tc_view) to the status bar. */
    public void setTcView() {
        View tcView = findViewById(R.id.tc_view);
        if (tcView == null) {
            return;
        }
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without the platform dimen the spacer collapses to height 0.
        tcView.getLayoutParams().height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        tcView.requestLayout();
    }

    public void setBackBtn() {
        setBackBtn(v -> backAnimActivity());
    }

    public void setBackBtn(View.OnClickListener listener) {
        View back = findViewById(R.id.backBtn);
        if (back != null) {
            back.setOnClickListener(listener);
        }
    }

    public void backAnimActivity() {
        finish();
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0);
    }

    public void showLoadingDialog(Context context, String message) {
        // Any earlier dialog is closed first, so dlg always tracks the only one.
        dismissLoadingDialog();
        dlg = new Dialog(context, R.style.MyDialog);
        dlg.setContentView(R.layout.fufeicommon_dialog_pro);
        ((TextView) dlg.findViewById(R.id.proMessage)).setText(message);
        // Not cancelable, so it stays open until dismissLoadingDialog is called.
        dlg.setCancelable(false);
        dlg.show();
    }

    public void dismissLoadingDialog() {
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
        dlg = null;
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the window is destroyed keeps it from outliving the activity.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
