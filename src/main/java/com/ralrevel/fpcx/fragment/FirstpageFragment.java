/*
 * Builds the home screen from two grids of invoice types taken from ProjectApp: one grid for
 * checking (chayan) and one for recognition (shibie). Tapping a tile opens a bottom dialog. The
 * chosen option either opens the manual-entry screen or leads to a camera or album picker. Because
 * the permission prompt answers asynchronously, the tapped type and picker mode are first saved in
 * fields. startAction then reads them, either at once or from onPermissionsGranted. Images
 * returned to onActivityResult are sent on to ChoseResultActivity together with the saved type.
 */
package com.ralrevel.fpcx.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.ralrevel.fpcx.ProjectApp;
import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.activity.ChoseResultActivity;
import com.ralrevel.fpcx.activity.FpcyshouxieActivity;
import com.ralrevel.fpcx.adapter.ChayanAdapter;
import com.ralrevel.fpcx.adapter.ShibieAdapter;
import com.ralrevel.fpcx.base.ProjectBaseActivity;
import com.ralrevel.fpcx.base.ProjectBaseFragment;
import com.ralrevel.fpcx.bean.TypeBean;
import com.ralrevel.fpcx.dialog.ChayanxuanzeDialog;
import com.ralrevel.fpcx.dialog.ShibiexuanzeDialog;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */

public class FirstpageFragment extends ProjectBaseFragment implements OnItemClickListener
        , View.OnClickListener, EasyPermissions.PermissionCallbacks, ShibiexuanzeDialog.ControlListener {

    @BindView(R.id.rv_chayan)
    RecyclerView rv_chayan;
    @BindView(R.id.rv_shibie)
    RecyclerView rv_shibie;

    /**
     * These lists are filled by copying ProjectApp's lists in setData. The adapters index them, so
     * a click position maps straight to an entry here.
     */
    private List<TypeBean> chayans = new ArrayList<>();
    private List<TypeBean> shibies = new ArrayList<>();

    private ChayanAdapter chayanAdapter;
    private ShibieAdapter shibieAdapter;

    /**
     * Both dialogs are created on the first tap and then reused. Each tap replaces their listener.
     */
    private ChayanxuanzeDialog chayanxuanzeDialog;
    private ShibiexuanzeDialog shibiexuanzeDialog;

    /**
     * The two permission request codes only need to be told apart in the EasyPermissions
     * callbacks.
     */
    private final int REQUEST_PERMISSION_READ_WRITE = 0x01;
    private final int REQUEST_PERMISSION_CAMERA = 0x02;
    /**
     * REQUEST_CAMERA (100) and REQUEST_CHOSEPICTURE (101) serve as activity request codes and also
     * as actionType values. startAction separates them with actionType % 100: 100 gives 0 and
     * opens the camera, while 101 gives 1 and opens the album.
     */
    private final int REQUEST_CHOSEPICTURE = 0x65;
    private final int REQUEST_CAMERA = 0x64;

    /**
     * This field holds the picker mode chosen before any permission prompt, for startAction to
     * read later. Its initial value 0 gives 0 % 100 == 0, which means the camera branch.
     */
    private int actionType;
    /**
     * This is the type id of the tapped tile, later forwarded to ChoseResultActivity.
     */
    private int type;
    /**
     * The host is cast to ProjectBaseActivity, so this fragment must be attached to one or the
     * cast throws.
     */
    @Override
    protected void mResume() {
        ((ProjectBaseActivity) getActivity()).changeStatusBarTextImgColor(true);
    }

    @Override
    protected void mPause() {

    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The checking grid has 3 columns and the recognition grid has 4.
        rv_chayan.setLayoutManager(new GridLayoutManager(getCurrentContext(), 3));
        rv_shibie.setLayoutManager(new GridLayoutManager(getCurrentContext(), 4));
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The image selector is preloaded only when storage access is already granted. Otherwise
        // the preload happens in onPermissionsGranted after a read/write grant.
        if (EasyPermissions.hasPermissions(getCurrentContext(), permissions)) {
            ImageSelector.preload(getCurrentContext());
        }
        chayans.addAll(ProjectApp.getInstance().getChayans());
        chayanAdapter = new ChayanAdapter(getCurrentContext(), chayans, this, this);
        rv_chayan.setAdapter(chayanAdapter);

        shibies.addAll(ProjectApp.getInstance().getShibies());
        shibieAdapter = new ShibieAdapter(getCurrentContext(), shibies, this, this);
        rv_shibie.setAdapter(shibieAdapter);
    }

    @Override
    public void setListeners() {

    }

    /**
     * This dispatches on the adapter class that reported the click. The position indexes chayans
     * or shibies to match.
     */
    @Override
    public void itemClickListener(View v, Class cls, int position, Object tag) {
        if (cls == ChayanAdapter.class) {
            // The bean is captured as final so the dialog callback acts on the tile that was
            // tapped. It does not use a later one.
            final TypeBean type = chayans.get(position);
            if (chayanxuanzeDialog == null) {
                chayanxuanzeDialog = new ChayanxuanzeDialog(getCurrentContext(), R.style.bottom_dialog_base);
            }
            chayanxuanzeDialog.setListener(new ChayanxuanzeDialog.ControlListener() {
                @Override
                public void controlListener(int key) {
                    setChayanXuanze(type, key);
                }
            });
            chayanxuanzeDialog.show();
        } else if (cls == ShibieAdapter.class) {
            final TypeBean type = shibies.get(position);
            if (shibiexuanzeDialog == null) {
                shibiexuanzeDialog = new ShibiexuanzeDialog(getCurrentContext(), R.style.bottom_dialog_base);
            }
            shibiexuanzeDialog.setListener(new ShibiexuanzeDialog.ControlListener() {
                @Override
                public void controlListener(int key) {
                    setShibieXuanze(type, key);
                }
            });
            shibiexuanzeDialog.show();
        }
    }

    /**
     * Key 0 is the camera, 1 is the album and 2 is cancel. Any other key leaves the dialog open.
     * type and actionType are stored before the permission check because a missing permission
     * defers startAction to onPermissionsGranted, which reads them.
     */
    private void setShibieXuanze(TypeBean type, int key) {
        if (key == 0) {
            shibiexuanzeDialog.dismiss();
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
            this.type = type.getType();
            actionType = REQUEST_CAMERA;
            // The camera needs storage and camera access. A missing permission is requested under
            // REQUEST_PERMISSION_CAMERA, and the picker then starts from the grant callback
            // instead of here.
            if (!EasyPermissions.hasPermissions(getCurrentContext(), permissions)) {
                EasyPermissions.requestPermissions(this, "拍照需要摄像头及读写权限",
                        REQUEST_PERMISSION_CAMERA, permissions);
            } else {
                startAction();
            }
        } else if (key == 1) {
            shibiexuanzeDialog.dismiss();
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            this.type = type.getType();
            actionType = REQUEST_CHOSEPICTURE;
            if (!EasyPermissions.hasPermissions(getCurrentContext(), permissions)) {
                EasyPermissions.requestPermissions(this, "获取相册需要使用读写权限",
                        REQUEST_PERMISSION_READ_WRITE, permissions);
            } else {
                startAction();
            }
        } else if (key == 2) {
            shibiexuanzeDialog.dismiss();
        }
    }

    /**
     * This handles the same keys as setShibieXuanze, plus key 3 for manual entry.
     */
    private void setChayanXuanze(TypeBean type, int key) {
        if (key == 0) {
            chayanxuanzeDialog.dismiss();
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
            this.type = type.getType();
            actionType = REQUEST_CAMERA;
            if (!EasyPermissions.hasPermissions(getCurrentContext(), permissions)) {
                EasyPermissions.requestPermissions(this, "拍照需要摄像头及读写权限",
                        REQUEST_PERMISSION_CAMERA, permissions);
            } else {
                startAction();
            }
        } else if (key == 1) {
            chayanxuanzeDialog.dismiss();
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            this.type = type.getType();
            actionType = REQUEST_CHOSEPICTURE;
            if (!EasyPermissions.hasPermissions(getCurrentContext(), permissions)) {
                EasyPermissions.requestPermissions(this, "获取相册需要使用读写权限",
                        REQUEST_PERMISSION_READ_WRITE, permissions);
            } else {
                startAction();
            }
        } else if (key == 3) {
            this.type = type.getType();
            actionType = -1;
            chayanxuanzeDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type.getType());
            goTo(FpcyshouxieActivity.class, bundle);
        } else if (key == 2) {
            chayanxuanzeDialog.dismiss();
        }
    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public <T> void success(int code, String url, T resultBean, String params, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        super.success(code, url, resultBean, params, tag, tags, para, extra);
    }

    @Override
    public void fail(int code, String url, Exception e, Object tag, Map<String, Object> tags, Map<String, String> para, Map<String, String> extra) {
        super.fail(code, url, e, tag, tags, para, extra);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_firstpage2;
    }

    /**
     * This hands the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After a read/write grant, the preload skipped in setData runs first and then the saved
        // action starts.
        if (requestCode == REQUEST_PERMISSION_READ_WRITE) {
            ImageSelector.preload(getCurrentContext());
            startAction();
        } else if (requestCode == REQUEST_PERMISSION_CAMERA && perms.contains(Manifest.permission.CAMERA)) {
            startAction();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast. The saved type and actionType remain for the next attempt.
        if (requestCode == REQUEST_PERMISSION_READ_WRITE) {
            ToastUtil.showToast(getCurrentContext(), "获取读写权限失败");
        } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
            ToastUtil.showToast(getCurrentContext(), "获取摄像头及读写权限失败");
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * This path sets neither type nor actionType. startAction therefore uses whatever the last
     * tile choice stored. Key 0 checks read-storage and camera, key 1 checks read/write, and every
     * other key just dismisses.
     */
    @Override
    public void controlListener(int key) {
        if (key == 0) {
            shibiexuanzeDialog.dismiss();
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
            if (!EasyPermissions.hasPermissions(getCurrentContext(), permissions)) {
                EasyPermissions.requestPermissions(this, "拍照需要摄像头及读写权限",
                        REQUEST_PERMISSION_CAMERA, permissions);
            } else {
                startAction();
            }
        } else if (key == 1) {
            shibiexuanzeDialog.dismiss();
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(getCurrentContext(), permissions)) {
                EasyPermissions.requestPermissions(this, "获取相册需要使用读写权限",
                        REQUEST_PERMISSION_READ_WRITE, permissions);
            } else {
                startAction();
            }
        } else {
            shibiexuanzeDialog.dismiss();
        }
    }

    /**
     * This reads actionType, so callers must set it first. Both branches start the picker for a
     * result that onActivityResult handles.
     */
    private void startAction() {
        if (actionType % 100 == 0) {
                ImageSelector.builder()
                        .setBackResource(R.mipmap.back_white)
                        .onlyTakePhoto(true)  // 仅拍照，不打开相册
                        .start(this, REQUEST_CAMERA);
        } else {
            // 打开图片选择器
            ImageSelector.builder()
                    .setBackResource(R.mipmap.back_white)
                    .useCamera(false) // 设置是否使用拍照
                    .setSingle(false)
                    .canPreview(true) //是否可以预览图片
                    .setMaxSelectCount(9) // 图片的最大选择数量
                        .start(this, REQUEST_CHOSEPICTURE); // 打开相册
        }
    }

    /**
     * Camera and album results are handled the same way. A null intent or a missing
     * "select_result" list returns without navigating.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CHOSEPICTURE || requestCode == REQUEST_CAMERA) && data != null) {
            ArrayList<String> pics = data.getStringArrayListExtra("select_result");
            if (pics == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The type chosen before the picker is forwarded with the images.
            bundle.putStringArrayList("images", pics);
            bundle.putInt("type", type);
            goTo(ChoseResultActivity.class, bundle);
        }
    }
}
