/*
 * Builds the user-agreement dialog from the protocol_dialog layout, placing the caller's title and
 * content view inside it, and wires its three buttons. Agree stores acceptance only when the
 * checkbox is ticked and then reports the box state to the callback. Disagree goes to the
 * callback's cancel path, and close goes to the separate close listener. Both setCallback and
 * setICloseDlgListener must be called before any button can be tapped, because each handler calls
 * its listener directly.
 */
package com.privara.sshjyycjk.huawei.protocol;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privara.sshjyycjk.huawei.R;

/**
 * 用户协议对话框
 */
public class ProtocolDialog extends Dialog {
    private ProtocalDialogCallback callback;
    private ICloseDlgListener closeDlgListener;

    public ProtocolDialog(Context context, String title, View contentView) {
        super(context);
        // Window features must be requested before setContentView, or Android throws, so this
        // order is fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.protocol_dialog);
        ((TextView) findViewById(R.id.protocol_dialog_title)).setText(title);
        ((ViewGroup) findViewById(R.id.protocol_dialog_content)).addView(contentView);
        CheckBox checkBox = findViewById(R.id.protocol_dialog_check);
        // The checkbox is read at tap time, so a box cleared just before Agree stores nothing and
        // passes false.
        findViewById(R.id.protocol_dialog_agree).setOnClickListener(v -> {
            if (checkBox.isChecked()) {
                SharedInfoService.getInstance(context).setIsAgreeProtocol(true);
            }
            // The dialog is dismissed before the callback runs, so whatever the callback starts is
            // not covered by the dialog.
            dismiss();
            callback.okCallback(checkBox.isChecked());
        });
        findViewById(R.id.protocol_dialog_disagree).setOnClickListener(v -> {
            dismiss();
            callback.cancelCallback();
        });
        findViewById(R.id.protocol_dialog_close).setOnClickListener(v -> {
            dismiss();
            closeDlgListener.onCloseDlg();
        });
    }

    public void setCallback(ProtocalDialogCallback callback) {
        this.callback = callback;
    }

    public void setICloseDlgListener(ICloseDlgListener closeDlgListener) {
        this.closeDlgListener = closeDlgListener;
    }

    public interface ProtocalDialogCallback {
        void okCallback(boolean isChecked);

        void cancelCallback();
    }
}
