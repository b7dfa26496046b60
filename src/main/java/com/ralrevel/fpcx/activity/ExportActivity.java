/*
 * Requests every task of all types (-1) from the export address; ProjectBaseActivity.success
 * writes the TaskAddBean answer into tv_result. The share button sends whatever tv_result shows at
 * tap time as plain text through the system chooser, so tapping before the answer arrives shares
 * the layout's initial text.
 */
package com.ralrevel.fpcx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralrevel.fpcx.ProjectApp;
import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.base.ProjectBaseActivity;
import com.ralrevel.fpcx.bean.UserBean;
import com.ralrevel.fpcx.net.request.HistoryTaskRequest;

/** Fetches all the tasks to export, shows them and hands them on as text. */
public class ExportActivity extends ProjectBaseActivity {
    private TextView tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        tv_result = findViewById(R.id.tv_result);
        findViewById(R.id.tv_share).setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, tv_result.getText().toString()), "导出")));
        UserBean user = ProjectApp.getInstance().getUserBean();
        new HistoryTaskRequest(this, this).getExportTasks(user.getUserid(), user.getToken(), -1);
    }
}
