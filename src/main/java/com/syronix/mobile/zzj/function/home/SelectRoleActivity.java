/*
 * Role picker shown before login. The three cards share one click handler, which maps the tapped
 * view's id to a role constant. saveRole stores that role and then opens LoginActivity.
 */
package com.syronix.mobile.zzj.function.home;

import android.os.Bundle;
import android.view.View;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseActivity;
import com.syronix.mobile.zzj.constant.Constant;
import com.syronix.mobile.zzj.function.login.LoginActivity;
import com.syronix.mobile.zzj.utils.Utils;

/**
 * 选择角色：果园主、专家或农户。The chosen role code is saved, then the login screen opens.
 */
public class SelectRoleActivity extends BaseActivity {
    View fl_orchard;
    View fl_expert;
    View fl_farmers;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_select_role;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The activity itself is the listener, so each tap reaches onClick and then onWidgetClick.
        fl_orchard.setOnClickListener(this);
        fl_expert.setOnClickListener(this);
        fl_farmers.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        // Ids other than the three cards fall through and do nothing.
        switch (view.getId()) {
            case R.id.fl_orchard:
                saveRole(Constant.ROLE_ORCHARD);
                break;
            case R.id.fl_expert:
                saveRole(Constant.ROLE_EXPERT);
                break;
            case R.id.fl_farmers:
                saveRole(Constant.ROLE_FARMERS);
                break;
        }
    }

    // saveAccout keeps the role under Constant.ROLE; the account and phone stay as they are.
    private void saveRole(String role) {
        Utils.saveAccout(Utils.getAccout(), role, Utils.getPhone());
        // The role is saved before the login screen is started.
        LoginActivity.start(mActivity);
    }
}
