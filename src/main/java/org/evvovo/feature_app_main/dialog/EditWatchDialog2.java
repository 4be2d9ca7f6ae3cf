/*
 * Declares a plain Dialog subclass that only passes a context and a theme resource to Dialog.
 */
package org.evvovo.feature_app_main.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class EditWatchDialog2 extends Dialog {

    public EditWatchDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
