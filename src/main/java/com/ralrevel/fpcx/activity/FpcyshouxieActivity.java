/*
 * Collects four invoice fields, checks that none is empty and sends them as one manually entered
 * invoice, with the logged-in user and the intent's type. The answer returns to
 * ProjectBaseActivity.success, which shows a task answer in tv_result.
 */
package com.ralrevel.fpcx.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.fpcx.ProjectApp;
import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.base.ProjectBaseActivity;
import com.ralrevel.fpcx.bean.UserBean;
import com.ralrevel.fpcx.net.bean.FpcyLuruXinzenRequestBean;
import com.ralrevel.fpcx.net.request.FpcyLuruXinzenRequest;

/** Manual entry of one invoice for the chosen check type. */
public class FpcyshouxieActivity extends ProjectBaseActivity {
    private EditText[] fields;
    private TextView tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpcyshouxie);
        // The order here is the order of Invoice's constructor arguments: code, number, date,
        // additional.
        fields = new EditText[]{findViewById(R.id.et_code), findViewById(R.id.et_number),
                findViewById(R.id.et_date), findViewById(R.id.et_additional)};
        tv_result = findViewById(R.id.tv_result);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // Trimmed first, so a field of only spaces counts as empty.
            values[i] = fields[i].getText().toString().trim();
            if (StringUtil.isEmpty(values[i])) {
                ToastUtil.showToast(this, "请输入" + fields[i].getHint());
                // Stops at the first empty field in order and names it by its hint; nothing is
                // sent.
                return;
            }
        }
        UserBean user = ProjectApp.getInstance().getUserBean();
        tv_result.setText("提交中…");
        // A missing type extra gives 0.
        new FpcyLuruXinzenRequest(this, this).luruxinzen(new FpcyLuruXinzenRequestBean("YOUR_APP_ID", user.getUserid(),
                user.getToken(), getIntent().getIntExtra("type", 0),
                new FpcyLuruXinzenRequestBean.Invoice(values[0], values[1], values[2], values[3])));
    }
}
