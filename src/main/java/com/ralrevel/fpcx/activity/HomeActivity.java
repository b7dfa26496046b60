/*
 * Hosts two fragments in one container and switches between them by showing one and hiding the
 * other rather than replacing, so each keeps its state. It opens on the home tab. If started with
 * an errormess extra, it shows that text in a dialog.
 */
package com.ralrevel.fpcx.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gy.mbaselibrary.utils.StringUtil;
import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.base.ProjectBaseActivity;
import com.ralrevel.fpcx.fragment.FirstpageFragment;
import com.ralrevel.fpcx.fragment.HistoryFragment;

/** The home tab (check and recognition types) and the history tab; shows a crash report it is given. */
public class HomeActivity extends ProjectBaseActivity {
    private Fragment[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = new Fragment[]{getSupportFragmentManager().findFragmentByTag("0"), getSupportFragmentManager().findFragmentByTag("1")};
        // After a recreation the fragment manager has restored both tagged fragments, so new ones
        // are added only when none exists yet.
        if (tabs[0] == null) {
            tabs = new Fragment[]{new FirstpageFragment(), new HistoryFragment()};
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, tabs[0], "0")
                    .add(R.id.fl_content, tabs[1], "1").commitNow();
        }
        // Runs on every creation, so a recreated screen returns to the home tab.
        showTab(0);
        findViewById(R.id.tv_tab_home).setOnClickListener(v -> showTab(0));
        findViewById(R.id.tv_tab_history).setOnClickListener(v -> showTab(1));
        String errormess = getIntent().getStringExtra("errormess");
        if (!StringUtil.isEmpty(errormess)) {
            new AlertDialog.Builder(this).setTitle("程序出错了").setMessage(errormess).setPositiveButton("确定", null).show();
        }
    }

    private void showTab(int index) {
        // With exactly two tabs, 1 - index is the other one.
        getSupportFragmentManager().beginTransaction().show(tabs[index]).hide(tabs[1 - index]).commit();
        findViewById(R.id.tv_tab_home).setSelected(index == 0);
        findViewById(R.id.tv_tab_history).setSelected(index == 1);
    }
}
