/*
 * Shows a near-square exit dialog sized from the screen width, with one button that closes it and
 * runs the caller's quit callback, and another that closes it and opens an app-store search for
 * launcher themes. The static method inflates the layout and wires two listener classes that share
 * the same dialog. It then shows the dialog, resizes its window and only then sets the content
 * view.
 */
package com.zenlanor.cma.clauncher.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.theme.v541c42d0bc521d047efc4b26.R;

public final class ExitDialog {
    public static void showExitDialog(final Context context, final QuitCallback quitCallback) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = View.inflate(context, R.layout.exit_dialog, null);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        ImageView backgroundIv = view.findViewById(R.id.iv_background);
        TextView quitTv = view.findViewById(R.id.bt_quit);
        TextView getMoreThemeTv = view.findViewById(R.id.bt_get_more_theme);

        // 修改背景图片高度
        ViewGroup.LayoutParams backgroundIvLp = backgroundIv.getLayoutParams();
        // The cast happens before halving, so a 1080-pixel screen gives 1047 and then 523, half
        // the dialog's side.
        backgroundIvLp.height = (int) (screenWidth * 0.97f) / 2;
        quitTv.setOnClickListener(new QuitClickListener(dialog, context, quitCallback));
        getMoreThemeTv.setOnClickListener(new MoreThemeClickListener(dialog, context));
        // Shown first, as the first show() resets a floating window's size.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width and height both use the same factor, which keeps the window square, for example
        // 1047 by 1047 on a 1080-pixel screen.
        lp.width = (int) (screenWidth * 0.97f);
        lp.height = (int) (screenWidth * 0.97f);
        dialogWindow.setAttributes(lp);

        // Set after show() and the resize, so the inflated layout fills the already sized window.
        dialog.setContentView(view);
    }

    private static final class QuitClickListener implements View.OnClickListener {
        private final AlertDialog dialog;
        private final QuitCallback quitCallback;

        QuitClickListener(AlertDialog dialog, Context context, QuitCallback quitCallback) {
            this.dialog = dialog;
            this.quitCallback = quitCallback;
        }

        @Override
        public void onClick(View v) {
            // Dismissed before the callback so the dialog is gone whatever the quit handler does
            // next.
            dialog.dismiss();
            quitCallback.onQuit();
        }
    }

    private static final class MoreThemeClickListener implements View.OnClickListener {
        private final AlertDialog dialog;
        private final Context context;

        MoreThemeClickListener(AlertDialog dialog, Context context) {
            this.dialog = dialog;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=launcher+theme")));
        }
    }
}
