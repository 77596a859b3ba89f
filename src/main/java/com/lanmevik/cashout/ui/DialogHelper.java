/*
 * Shows a dialog that displays the given contact text and closes when its OK view is tapped.
 */
package com.lanmevik.cashout.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanmevik.cashout.R;

/**
 * Dialog辅助类
 */

public class DialogHelper {
    public static void showFeedbackDialog(Activity context, String contact) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The content is set on the window only after show(), so the inflated dialog_feedback
        // layout replaces the layout AlertDialog installs when it is first shown.
        dialog.show();
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        TextView tvOK = inflate.findViewById(R.id.feed_ok);

        TextView tvContact = inflate.findViewById(R.id.tvContact);

        tvContact.setText(contact);

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // An empty BitmapDrawable replaces the window's default background, so only the inflated
        // layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.getWindow().setContentView(inflate);
    }
}
