/*
 * Reads the image paths and task type from the intent, shows each image in a 300 by 400 pixel view
 * and, on submit, sends all the paths as one task. The request is chosen by type, with this
 * activity as listener, so the answer reaches ProjectBaseActivity.success. There a task answer is
 * written into tv_result, replacing the waiting text set here.
 */
package com.ralrevel.fpcx.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.fpcx.ProjectApp;
import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.base.ProjectBaseActivity;
import com.ralrevel.fpcx.bean.UserBean;
import com.ralrevel.fpcx.net.request.FapiaochachongRequest;
import com.ralrevel.fpcx.net.request.FpcyTupianXinzenRequest;
import com.ralrevel.fpcx.net.request.FpsbWszmXinzenRequest;
import com.ralrevel.fpcx.net.request.FpsbXinzenRequest;

import java.io.File;
import java.util.ArrayList;

/** Shows the chosen images and submits them as a task of the chosen type. */
public class ChoseResultActivity extends ProjectBaseActivity {
    private ArrayList<String> images;
    private int type;
    private TextView tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_result);
        images = getIntent().getStringArrayListExtra("images");
        // A missing type gives 0, which submit sends as an image check.
        type = getIntent().getIntExtra("type", 0);
        tv_result = findViewById(R.id.tv_result);
        LinearLayout ll_images = findViewById(R.id.ll_images);
        for (String image : images) {
            ImageView iv = new ImageView(this);
            iv.setImageURI(Uri.fromFile(new File(image)));
            ll_images.addView(iv, new LinearLayout.LayoutParams(300, 400));
        }
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    /** Check types go as an image check; 101, 102 and 103 each have their own request. */
    private void submit() {
        // Uses the user from the device login; it is null until that login has succeeded.
        UserBean user = ProjectApp.getInstance().getUserBean();
        // Paths are joined with commas, e.g. ["/a.jpg", "/b.jpg"] becomes "/a.jpg,/b.jpg".
        String imageStr = TextUtils.join(",", images);
        tv_result.setText("提交中…");
        if (type == 101) {
            new FpsbXinzenRequest(this, this).fapiaoshibie("YOUR_APP_ID", user.getUserid(), user.getToken(), imageStr, type);
        } else if (type == 102) {
            new FpsbWszmXinzenRequest(this, this).fapiaoshibieWanshuizhengming("YOUR_APP_ID", user.getUserid(), user.getToken(), imageStr, type);
        } else if (type == 103) {
            // The duplicate check sends no app id or type, only the user and the images.
            new FapiaochachongRequest(this, this).fapiaochachong(user.getUserid(), user.getToken(), imageStr);
        } else {
            new FpcyTupianXinzenRequest(this, this).tupianxinzen("YOUR_APP_ID", user.getUserid(), user.getToken(), type, imageStr);
        }
    }
}
