/*
 * Shows a test screen where pressing a button writes the current user's experience, points, id,
 * block status and area into a text view, read from UserSp and CityUtils.
 */
package org.evvovo.feature_app_main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.evvovo.common_core.base.BaseFragment;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.feature_app_main.R;

public class Fragment_Test extends BaseFragment {

    private TextView tv_info;
    private Button btn_test;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.feature_main_fragment_test, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addObserver();
    }

    private void initView(View rootView) {
        tv_info = rootView.findViewById(R.id.tv_info);
        btn_test = rootView.findViewById(R.id.btn_test);
        // Values are read only when the button is pressed, not when the view is created.
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Each line is built as label=value followed by a newline; the labels are the fixed
        // Chinese strings below.
        StringBuffer stringBuffer = new StringBuffer();
        // getEntity is called separately for each field, so every press reads the values as they
        // are at that moment.
        stringBuffer.append("经验=" + UserSp.getInstance().getEntity().exp).append("\n")
                .append("云币=" + UserSp.getInstance().getEntity().points).append("\n")
                .append("用户id=" + UserSp.getInstance().getEntity().serial_id).append("\n")
                .append("用户状态=" + UserSp.getInstance().getEntity().userBlockStatus).append("\n")
                .append("地区=" + CityUtils.getInstance().getArea()).append("\n");

        tv_info.setText(stringBuffer.toString());
    }

    private void addObserver() {

    }
}
