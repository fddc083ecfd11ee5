/*
 * Wraps one AlertDialog created up front. The setters either change the dialog at once or record
 * width and gravity, and create applies those two to the window and returns the dialog. Buttons
 * fill the positive, negative and neutral slots in call order through a shared counter. Every
 * click passes through ButtonClickListener to either a DialogButtonListener or a
 * CancelButtonListener. show does not apply width or gravity, so create has to run first for them
 * to take effect.
 */
package com.valrira.hpsynccourse.util.dialogUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

// Builds the app's dialogs on an AlertDialog: a title and content or a view of its own, up to three buttons.
public class MyDailogBuilder {
    public final Context context;
    public final AlertDialog dialog;
    /**
     * Number of buttons added so far, which is also the index of the next slot in nextButton.
     */
    public int buttonCount;
    /**
     * 0, the default, or any negative value leaves the window's width as the theme sets it.
     */
    public float widthScale;
    /**
     * Starts at 0, which is Gravity.NO_GRAVITY, so create leaves the window's gravity alone unless
     * setGravity was called with another value.
     */
    public int gravity;

    public MyDailogBuilder(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setContent(String content) {
        dialog.setMessage(content);
    }

    public void setContentView(View view, boolean cancelOnTouchOutside) {
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    // The window is this part of the screen's width.
    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    // A plain white window without the theme's frame, so the content reaches the window's edges.
    public void setDefaultStyle() {
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    // A button that only closes the dialog.
    public void addCancelButton() {
        addButton("取消", new DismissButtonListener());
    }

    // Buttons take the positive, negative and neutral places in the order they are added.
    public void addButton(String text, DialogButtonListener listener) {
        dialog.setButton(nextButton(), text, new ButtonClickListener(listener, null));
    }

    public void setNegativeButton(String text, CancelButtonListener listener) {
        // Despite its name this takes the next free slot: called before any other button it
        // becomes the positive one, and after one addButton it becomes the negative one.
        dialog.setButton(nextButton(), text, new ButtonClickListener(null, listener));
    }

    public int nextButton() {
        int[] places = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        // Three slots at most; a fourth button indexes past the array and throws
        // ArrayIndexOutOfBoundsException.
        return places[buttonCount++];
    }

    public AlertDialog create() {
        Window window = dialog.getWindow();
        if (widthScale > 0) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: 0.8 on a screen 1080 pixels wide gives 864 pixels.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
            window.setAttributes(lp);
        }
        if (gravity != Gravity.NO_GRAVITY) {
            window.setGravity(gravity);
        }
        // Always the same dialog instance, so calling create again only reapplies the settings.
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public interface DialogButtonListener {
        void onClick(AlertDialog dialog);
    }

    public interface CancelButtonListener {
        void onCancel(AlertDialog dialog);
    }

    public static class DismissButtonListener implements DialogButtonListener {
        @Override
        public void onClick(AlertDialog dialog) {
            dialog.dismiss();
        }
    }

    // Hands a button's click to its listener, with the dialog.
    public static class ButtonClickListener implements DialogInterface.OnClickListener {
        public final DialogButtonListener listener;
        public final CancelButtonListener cancelListener;

        public ButtonClickListener(DialogButtonListener listener, CancelButtonListener cancelListener) {
            this.listener = listener;
            this.cancelListener = cancelListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // addButton and setNegativeButton each pass exactly one listener, and the regular
            // listener is used if it is present.
            if (listener != null) {
                // The cast holds because every button belongs to the AlertDialog this builder
                // made.
                listener.onClick((AlertDialog) dialog);
            } else {
                cancelListener.onCancel((AlertDialog) dialog);
            }
        }
    }
}
