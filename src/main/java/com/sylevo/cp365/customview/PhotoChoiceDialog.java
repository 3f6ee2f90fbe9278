package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.sylevo.caibo.R;

/**
 * A dialog offering "take photo", "pick from gallery" and "cancel". The given layout holds the
 * three choices (ids takephoto, gallery, photodialog_cancle_btn); each tap, and cancelling with
 * back, goes to the OnChoiceListener, which decides whether to dismiss.
 */
public class PhotoChoiceDialog extends AlertDialog {

    public interface OnChoiceListener {
        void onTakePhoto();

        void onPickPhoto();

        void onCancel();
    }

    private OnChoiceListener listener;

    public PhotoChoiceDialog(Context context, @LayoutRes int layoutId) {
        super(context, R.style.NoBgDialog);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setView(view);
        setCancelable(true);
        View takePhoto = view.findViewById(R.id.takephoto);
        View gallery = view.findViewById(R.id.gallery);
        View cancel = view.findViewById(R.id.photodialog_cancle_btn);
        if (takePhoto != null) {
            takePhoto.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTakePhoto();
                }
            });
        }
        if (gallery != null) {
            gallery.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPickPhoto();
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            });
        }
        setOnCancelListener((DialogInterface dialog) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }
}
