/*
 * Decides at launch whether the user must accept the user agreement before the app continues. On
 * the overseas flag the check is skipped. Otherwise the stored agreement state from
 * SharedInfoService picks between showing the agreement dialog and going straight on. The dialog
 * reports back through three callbacks: accept, reject or close. Accept initialises the SDKs and
 * forwards. Reject shows a toast and exits the process. Close just finishes. Forwarding starts
 * SplashActivity when ads exist, else HuaweiInitActivity, and finishes this activity so it never
 * stays on the back stack.
 */
package com.privara.sshjyycjk.huawei.protocol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.umeng.commonsdk.UMConfigure;
import com.privara.sshjyycjk.huawei.R;
import com.privara.sshjyycjk.huawei.custom.HuaweiInitActivity;
import com.privara.sshjyycjk.huawei.privacyview.PrivacyPolicyActivity;
import com.privara.sshjyycjk.huawei.unity.UnityPlayerActivity;

/**
 * 协议 Activity
 */
public class ProtocolActivity extends Activity implements ProtocolDialog.ProtocalDialogCallback, ICloseDlgListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initProtocol(); // 弹出用户协议
    }

    /**
     * There are three paths: overseas builds skip the dialog, users who have already agreed skip
     * it, and everyone else sees it.
     */
    private void initProtocol() {
        //判断是否为海外版，若为海外版则直接初始化SDK
        if (UnityPlayerActivity.isHaiWai) {
            initSDKAndJump();
        } else {
            SharedInfoService sharedInfoService = SharedInfoService.getInstance(this);
            //判断本地用户是否同意协议，若已同意则直接初始化SDK
            if (null == sharedInfoService || !sharedInfoService.getIsAgreeProtocol()) {
                showProtocol();//显示用户协议
            } else {
                initSDK();
                toSplashActivityOrHuaweiInitActivity();
            }
        }
    }

    /**
     * 显示用户协议
     */
    private void showProtocol() {
        // The dialog is shown before its text is set; this works because the dialog keeps this
        // same view instance, and the text is filled in further down.
        View contentView = LayoutInflater.from(this).inflate(R.layout.protocol_dialog_content, null);
        ProtocolDialog protocolDialog = new ProtocolDialog(this,
                getString(R.string.protocol_title), contentView);
        protocolDialog.setCallback(this);
        protocolDialog.setICloseDlgListener(this);
        // With outside touches unable to dismiss it, the dialog can only end through its own
        // buttons and callbacks.
        protocolDialog.setCanceledOnTouchOutside(false);
        protocolDialog.show();

        /********************初始化隐私政策的文案和点击事件********************/
        //文案信息
        String content = getResources().getString(R.string.privacy_tips);
        String key = getResources().getString(R.string.privacy_tips_key2);
        //匹配对应的隐私政策文案
        int index = content.indexOf(key);
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(ProtocolActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // This removes the default link underline; the blue colour comes from the separate
                // ForegroundColorSpan set below.
                ds.setUnderlineText(false);
            }

        };

        spannableString.setSpan(clickableSpan, index, index + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), index, index + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvContent = contentView.findViewById(R.id.center_content);
        // A transparent highlight stops a coloured box from flashing behind the link when it is
        // tapped.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
    }

    /**
     * 同意协议回调
     *
     * @param isChecked 是否勾选了不再提示
     */
    @Override
    public void okCallback(boolean isChecked) {
        // isChecked is ignored, so accepting follows the same path as an overseas build.
        initSDKAndJump();
    }

    /**
     * 不同意协议回调
     */
    @Override
    public void cancelCallback() {
        Toast.makeText(getApplicationContext(), "拒绝用户协议则退出游戏", Toast.LENGTH_LONG).show();
        // The 1000 ms delay gives the toast time to appear; System.exit then ends the whole
        // process, not just this activity.
        UnityPlayerActivity.MainHandler.postDelayed(() -> {
            finish();
            System.exit(0);
        }, 1000);
    }

    /**
     * 初始化SDK
     */
    private void initSDK() {
        //初始化友盟
        UMConfigure.preInit(this, UnityPlayerActivity.Umkey, UnityPlayerActivity.QuDao);
        //初始化华为移动服务
        HuaweiMobileServicesUtil.setApplication(getApplication());
    }

    /**
     * 关闭对话框回调
     */
    @Override
    public void onCloseDlg() {
        // The activity finishes without starting any other screen.
        finish();//退出Activity
    }

    /**
     * 初始化SDK并跳转
     */
    private void initSDKAndJump(){
        initSDK();
        // 华为广告初始化
        toSplashActivityOrHuaweiInitActivity();
    }

    /**
     * 权限申请回调方法
     * @param requestCode 请求码
     * @param permissions 权限列表
     * @param grantResults 申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 0 forwards to the next screen, but every request code ends this
        // activity.
        if (requestCode == 0) {
            // 华为广告初始化
            toSplashActivityOrHuaweiInitActivity();
        }
        finish();
    }

    /**
     * 跳转游戏主界面移动到华为广告初始化
     */
    private void toSplashActivityOrHuaweiInitActivity() {

        //华为广告初始化
        if(UnityPlayerActivity.isExistAd){
            // The ad SDK is initialised here, before SplashActivity starts, so the splash ad can
            // load there.
            HwAds.init(this);
        }
        if(UnityPlayerActivity.isExistAd){
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, HuaweiInitActivity.class));
            finish();
        }
    }
}
