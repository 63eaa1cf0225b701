/*
 * Entry screen offering the login choices. onCreate fills an image carousel from two drawables and
 * then reads a first-launch flag. On first launch a dialog that cannot be dismissed shows the
 * terms text with two tappable links: accepting stores the flag and starts the Umeng SDK, while
 * declining closes the screen. On later launches the screen requests storage read permission
 * instead. The phone option leads to the login/register screen, and the static
 * getAppDetailSettingIntent is also used by PhoneLoginActivity to open this app's settings page.
 */
package com.sl.myapp.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sl.myapp.R;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.entity.BannerBean;
import com.sl.myapp.ui.base.BaseActivity;
import com.sl.myapp.util.AppActivityManager;
import com.sl.myapp.util.Constants;
import com.sl.myapp.util.ImageUtils;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.PublicUtils;
import com.sl.myapp.util.SPUtils;
import com.sl.myapp.util.ViLogUtils;
import com.stx.xhb.androidx.XBanner;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 登录选择界面</p>
 */
public class SelectLoginActivity extends BaseActivity {

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_weixin_login)
    TextView tvWeixinLogin;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    /**
     * Only read-storage is requested on this screen.
     */
    private String[] permissions;
    private boolean isHavaPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login);
        ButterKnife.bind(this);
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        //轮播图的数据
        List<BannerBean> datas = new ArrayList<>();
        // Each item wraps a drawable resource id rather than a remote address.
        BannerBean bean = new BannerBean(R.drawable.welcome1);
        datas.add(bean);
        bean = new BannerBean(R.drawable.touxiang);
        datas.add(bean);
        //轮播图
        banner.setBannerData(datas);
        // The carousel auto-plays only when it has more than one item; with the two added here it
        // does.
        banner.setAutoPlayAble(datas.size() > 1);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                //轮播图点击事件, 暂不处理

            }
        });
        //加载图片地址
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Turns the item's getUrl value back into a resource id with Integer.valueOf,
                // which relies on each item having been built from a drawable id.
                ImageUtils.with(SelectLoginActivity.this, ((ImageView) view)).setImage(Integer.valueOf(datas.get(position).getUrl()));
            }
        });
        // Defaults to true when nothing is stored, so a fresh install takes the first-launch
        // branch.
        boolean isFirst = (boolean) SPUtils.getParam(Constants.SP_IS_FIRST, true);
        if (isFirst) {
            //第一次进入App弹出Dialog显示隐私政策
            showFristEnterDialog();
        } else {
            initPermissions(false, permissions);
        }

    }

    @Override
    protected void handleMessage(Message msg) {

    }

    /**
     * 显示第一次进入APP的时候的Dialog
     */
    private void showFristEnterDialog() {
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_frist_enter, null);
        String content = getResources().getString(R.string.dialog_frist_enter);
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        dialog = builder.create();
        // Together these stop back presses and outside taps from closing the dialog, so the user
        // must pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final TextView tvContent = view.findViewById(R.id.dialog_content);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            // Stored before SDK setup so the dialog is skipped next launch; declining leaves the
            // flag true and the dialog returns. The SDK key and channel come from manifest
            // metadata through PublicUtils, and preInit runs before init with the same values.
            SPUtils.setParam(Constants.SP_IS_FIRST, false);
            //注册友盟
            UMConfigure.preInit(this, PublicUtils.metadata("UMENG_KEY"), PublicUtils.metadata("UMENG_CHANNEL"));
            UMConfigure.init(this, PublicUtils.metadata("UMENG_KEY"), PublicUtils.metadata("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE,"");

        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        SpannableString info = new SpannableString(content);
        // Link ranges are counted back from the end of the text, so the resource text must end
        // with the two link labels at these offsets; for a 50-character text the spans cover
        // indexes 36 to 41 and 43 to 48, with the end index exclusive.
        int length = content.length();
        //用户协议注册
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigations.goActWeb("用户协议", "file:///android_asset/agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link text red and underlined instead of using the default link style.
                ds.setColor(ContextCompat.getColor(activity, R.color.color_red_700));
                ds.setUnderlineText(true);
            }
        }, length - 14, length - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私政策注册
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigations.goActWeb("隐私政策", "file:///android_asset/agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.color_red_700));
                ds.setUnderlineText(true);
            }
        }, length - 7, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(info);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
    }

    /**
     * 请求权限
     *
     * @param permission     权限数组
     */
    private void initPermissions(final boolean isGoPhoneLogin, String... permission) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Emits true only when every requested permission is granted.
        rxPermissions.request(permission).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    isHavaPermissions = true;
                } else {
                    isHavaPermissions = false;
                }
            }
        });
    }

    /**
     * Builds an intent for this app's page in system settings; FLAG_ACTIVITY_NEW_TASK lets it
     * start from a context that is not an activity.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the application-details action with a package: URI; older versions
        // address the settings app's details component directly and pass the package name as an
        // extra.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }

    @OnClick({R.id.tv_weixin_login, R.id.tv_phone_login})
    public void onViewClicked(View view) {
        // One method handles both login options, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_phone_login:
                //手机号登录
                Navigations.goLoginRegistered();
                break;
            case R.id.tv_weixin_login:
                //微信登录

                break;
        }
    }

    /**
     * 打开系统设置选择框
     */
    private void showGoSettingDialog() {
        DialogFragmentHelper.showTitleConfirmDialog(activity.getSupportFragmentManager(),
                "温馨提示", "在使用本软软件前需要开启以下权限，以保证能够正常使用软件。",
                "去设置", "退出", result -> {
                    ViLogUtils.e("result:" + result);
                    // -1 opens the page from getAppDetailSettingIntent, -2 exits the app, and
                    // other results are only logged.
                    if (result == -1) {
                        final Intent intent = getAppDetailSettingIntent(this);
                        startActivity(intent);
                    } else if (result == -2) {
                        AppActivityManager.getInstance().AppExit(this);
                    }
                }, true);
    }
}
