/*
 * Binds feature_main_fragment_user_destroy_verify: a LinearLayout root with two EditTexts, two
 * common_core ShapeViews and a TextView. inflate builds the tree from the layout and may add it to
 * a parent, then bind resolves each of the five children by id. The private constructor runs only
 * after all five are found, so every public field is non-null. Code that reads input or wires
 * clicks works through these fields after a single bind.
 */
package org.evvovo.feature_app_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.feature_app_main.R;

public final class FeatureMainFragmentUserDestroyVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editInput;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final ShapeView spvCode;

    @NonNull
    public final ShapeView spvNext;

    @NonNull
    public final TextView tvPhoneNum1;

    /**
     * Reached only from bind, after each argument has been checked against null.
     */
    private FeatureMainFragmentUserDestroyVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editInput, @NonNull EditText editPhone, @NonNull ShapeView spvCode,
            @NonNull ShapeView spvNext, @NonNull TextView tvPhoneNum1) {
        this.rootView = rootView;
        this.editInput = editInput;
        this.editPhone = editPhone;
        this.spvCode = spvCode;
        this.spvNext = spvNext;
        this.tvPhoneNum1 = tvPhoneNum1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainFragmentUserDestroyVerifyBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, no layout params are derived from a container for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainFragmentUserDestroyVerifyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root params fitted to parent without
        // adding it; addView below adds it. A true flag with a null parent throws a
        // NullPointerException there.
        View root = inflater.inflate(R.layout.feature_main_fragment_user_destroy_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainFragmentUserDestroyVerifyBinding bind(@NonNull View rootView) {
        // Any missing child breaks out of the block so its id can be reported.
        int id;
        // Lookups go edit_input, edit_phone, spv_code, spv_next, tv_phone_num1 and stop at the
        // first null. If edit_phone and tv_phone_num1 are both absent, the message names only
        // edit_phone, and the remaining children are never searched for.
        missingId: {
            id = R.id.edit_input;
            EditText editInput = ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.spv_code;
            ShapeView spvCode = ViewBindings.findChildViewById(rootView, id);
            if (spvCode == null) {
                break missingId;
            }

            id = R.id.spv_next;
            ShapeView spvNext = ViewBindings.findChildViewById(rootView, id);
            if (spvNext == null) {
                break missingId;
            }

            id = R.id.tv_phone_num1;
            TextView tvPhoneNum1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new FeatureMainFragmentUserDestroyVerifyBinding((LinearLayout) rootView, editInput,
                    editPhone, spvCode, spvNext, tvPhoneNum1);
        }
        // getResourceName yields a name such as package:id/edit_phone for the message. It throws
        // Resources.NotFoundException if the id does not belong to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
