/*
 * Builds a multi-choice dialog from two string lists kept in the fragment arguments. newInstance
 * stores copies of both lists. onCreateDialog turns them into one checked flag per option, and the
 * item listener updates those flags as boxes are ticked. On confirm, the ticked options go in
 * option order to whatever findListener returns at that moment; cancel sends nothing.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

/**
 * Pass-type (串法) picker: the available pass types as check boxes, the chosen ones ticked. "确定"
 * hands the ticked types to the listener, which is the parent fragment when it implements
 * {@link ChuanfaDialogListener}, otherwise the activity.
 */
public class ChuanfaDialog extends DialogFragment {
    private static final String ARG_OPTIONS = "options";
    private static final String ARG_SELECTED = "selected";

    public interface ChuanfaDialogListener {
        void updateSelectedTypes(ArrayList<String> selected);
    }

    /**
     * Both lists are copied into the bundle, so later changes by the caller do not reach the
     * dialog; a null list throws here because the ArrayList copy constructor reads it.
     */
    public static ChuanfaDialog newInstance(ArrayList<String> options, ArrayList<String> selected) {
        ChuanfaDialog dialog = new ChuanfaDialog();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_OPTIONS, new ArrayList<>(options));
        args.putStringArrayList(ARG_SELECTED, new ArrayList<>(selected));
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Looks the receiver up at click time rather than caching it, so it follows the current parent
     * or activity. A parent fragment that implements the interface wins over the activity, and a
     * null result means the choice is dropped.
     */
    private ChuanfaDialogListener findListener() {
        Fragment parent = getParentFragment();
        if (parent instanceof ChuanfaDialogListener) {
            return (ChuanfaDialogListener) parent;
        }
        if (getActivity() instanceof ChuanfaDialogListener) {
            return (ChuanfaDialogListener) getActivity();
        }
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both lists are read back from the arguments, which the fragment keeps across recreation,
        // so savedInstanceState is not needed to restore them.
        final ArrayList<String> options = getArguments().getStringArrayList(ARG_OPTIONS);
        final ArrayList<String> selected = getArguments().getStringArrayList(ARG_SELECTED);
        // checked[i] mirrors options.get(i), and an option starts ticked when it appears in
        // selected; entries of selected that are not options are ignored. Example: options [A, B,
        // C] with selected [B] gives [false, true, false].
        final boolean[] checked = new boolean[options.size()];
        for (int i = 0; i < options.size(); i++) {
            checked[i] = selected.contains(options.get(i));
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择串法")
                .setMultiChoiceItems(options.toArray(new String[0]), checked,
                        (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The result keeps option order, not click order: ticking C and then A yields
                    // [A, C], and ticking nothing yields an empty list that is still delivered.
                    ArrayList<String> result = new ArrayList<>();
                    for (int i = 0; i < options.size(); i++) {
                        if (checked[i]) {
                            result.add(options.get(i));
                        }
                    }
                    ChuanfaDialogListener listener = findListener();
                    if (listener != null) {
                        listener.updateSelectedTypes(result);
                    }
                })
                .create();
    }
}
