/*
 * Shows a help dialog whose title, scrollable body, optional next-step button and navigation
 * target come from the JSON string six_code_help_dialog in the cached server config. show parses
 * that string, stores the values through setValue (which also calls updateView), then displays the
 * dialog, and initView binds the stored fields to the views. If hasdialog is false nothing is
 * shown. If parsing throws, the stack trace is printed and the dialog is still shown with whatever
 * fields were already set.
 */
package org.evvovo.feature_app_main.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.bean.NavigationItem;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DiySixCodeHelperDialog extends BaseDialog {

    private String title, content, nextcontext;
    private boolean shownext;
    private NavigationItem item;

    public DiySixCodeHelperDialog() {
        setLayoutId(R.layout.feature_main_dialog_diy_six);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewHolder.setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setText(R.id.spv_check, nextcontext)
                .setVisible(R.id.spv_check, shownext);
        mViewHolder.getView(R.id.spv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.tag("clickjunm:").d(item.getTyp());
                // Tapping the next-step view hands the configured NavigationItem to
                // NavigationItem.onClick and then closes the help dialog.
                NavigationItem.onClick(getContext(), item);
                dismiss();
            }
        });
        ((TextView) mViewHolder.getView(R.id.tv_content)).setMovementMethod(ScrollingMovementMethod.getInstance());
        mViewHolder.getView(R.id.tv_yunbi_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });
    }

    private void setValue(String title, String content, String nextcontext, boolean shownext, NavigationItem item) {
        this.title = title;
        this.content = content;
        this.nextcontext = nextcontext;
        this.shownext = shownext;
        this.item = item;
        updateView();
    }

    @Override
    public void show(FragmentActivity fragmentActivity) {
        try {
            JSONObject helpDialogConfig = new JSONObject(CommonCache.serverConfig.six_code_help_dialog);
            // The hasdialog flag returns before setValue and super.show, so the dialog is never
            // displayed when it is false.
            if (!helpDialogConfig.getBoolean("hasdialog")) {
                return;
            }
            String title = helpDialogConfig.getString("title");
            String content = helpDialogConfig.getString("content");
            String nextcontext = helpDialogConfig.getString("nextcontext");
            boolean shownext = helpDialogConfig.getBoolean("shownext");
            // The navigation target is built from the nested JumpMode object, and setFrom then
            // tags it with this dialog as its source.
            NavigationItem item = new NavigationItem(helpDialogConfig.getJSONObject("JumpMode"));
            item.setFrom("六位码帮助弹窗");
            setValue(title, content, nextcontext, shownext, item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This line is also reached after a JSONException, because the catch block does not
        // return.
        super.show(fragmentActivity);
    }

}
