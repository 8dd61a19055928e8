/*
 * Launch screen that asks for consent to the user agreement and privacy policy on first start,
 * then opens AppActivity. onCreate keeps the screen on and calls checkFirstStart, which reads the
 * FIRST_START flag from the "NB_FIRST_START" preferences file. When the flag is missing or true,
 * it shows a non-cancelable dialog whose view createView builds in code, then wires that view's
 * four TextView fields: agree stores false and opens AppActivity, cancel closes this activity, and
 * the two links open ProtocolActivity and PrivacyActivity. When the flag is false, it opens
 * AppActivity after a 2000 ms delay. The back key is consumed throughout, so back cannot leave
 * this screen.
 */
package org.cocos2dx.javascript.pp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.util.UIUtils;

public class AppProtocolActivity extends Activity {

    /**
     * 确认按钮
     */
    private TextView confirmView;

    /**
     * 取消按钮
     */
    private TextView cancelView;


    /**
     *用户协议
     */
    private TextView protocolView;

    /**
     *隐私政策
     */
    private TextView privacyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checkFirstStart();
    }

    /**
     * 动作：首次启动
     */
    public void checkFirstStart() {
        // The same file and key are read here and written in the agree handler; renaming either
        // without the other would make the dialog appear on every launch.
        SharedPreferences firstSharedPreferences = getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        //取得相应的值，如果没有该值，说明还未写入，用true作为默认值
        boolean isFirstStart = firstSharedPreferences.getBoolean("FIRST_START", true);
        if (isFirstStart) {
            //第一次启动
            AlertDialog.Builder builder =  new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
            // createView assigns confirmView, cancelView, protocolView and privacyView. It must run
            // before the listeners below are attached, or they would be null.
            builder.setView(createView(this));
            // With cancelable false, neither back nor a tap outside closes the dialog, so the user
            // has to pick agree or cancel.
            builder.setCancelable(false);
            builder.create();
            AlertDialog dialog= builder.show();
            // Clearing the window background leaves only rootLayout's white drawable visible, so
            // its rounded corners are not drawn on top of a rectangular frame.
            dialog.getWindow().getDecorView().setBackground(null);

            //确认按钮
            confirmView.setOnClickListener(v->{
                //将sharedPreference本地存储值更改，下次不再弹出
                firstSharedPreferences.edit().putBoolean("FIRST_START", false).apply();
                // The flag was written just above with apply, which saves it asynchronously; from
                // the next launch on, checkFirstStart takes the delayed branch.
                dialog.dismiss();
                Intent intent = new Intent(AppProtocolActivity.this, AppActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from AppActivity does not return to
                // the consent dialog.
                finish();
            });

            //取消：关闭弹窗并退出
            cancelView.setOnClickListener(v->{
                dialog.dismiss();
                // Cancel leaves FIRST_START unchanged, so the dialog appears again on the next
                // launch.
                finish();
            });

            //用户协议
            protocolView.setOnClickListener(v->{
                // The document opens over this activity while the dialog stays up, so returning
                // from it shows the same dialog again.
                startActivity(new Intent(AppProtocolActivity.this,ProtocolActivity.class));
            });

            //隐私政策
            privacyView.setOnClickListener(v->{
                startActivity(new Intent(AppProtocolActivity.this,PrivacyActivity.class));
            });
        } else {
            // Reached only when the stored value is already false, so this write keeps it false.
            firstSharedPreferences.edit().putBoolean("FIRST_START", false).apply();
            //非第一次启动，延时进入主界面
            Handler handler = new Handler();
            // The Handler is created on the thread running onCreate, so the runnable runs there
            // after 2000 ms, opens AppActivity and finishes this screen.
            handler.postDelayed(
                    () -> {
                        Intent intent = new Intent(AppProtocolActivity.this, AppActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    , 2000);
        }
    }

    /**
     * Builds the dialog content top to bottom: a rounded white vertical column holding a title, a
     * notice text, a centered row with the two document links, a thin horizontal divider, and a
     * bottom row with cancel and agree split by a vertical divider. Each call creates new views
     * and overwrites the four TextView fields with them, so listeners must be attached to the
     * views from the latest call.
     */
    public View createView(Context context){
        LinearLayout rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setGravity(Gravity.CENTER);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The 10 passed here sets the corner rounding that the decor background removal in
        // checkFirstStart leaves visible.
        gradientDrawable.setCornerRadius(UIUtils.dip2px(context,10));
        gradientDrawable.setColor(Color.parseColor("#ffffff"));
        rootLayout.setBackground(gradientDrawable);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(rootLayoutParams);

        LinearLayout titleLayout = new LinearLayout(context);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(titleLayoutParams);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(titleLayout);

        TextView welTitle = new TextView(context);
        LinearLayout.LayoutParams welTitleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        welTitle.setGravity(Gravity.CENTER);
        welTitle.setPadding(0,UIUtils.dip2px(context,15),0,0);
        // Color strings with eight hex digits are read alpha first, so "#FF008b8b" is fully
        // opaque; the same value is repeated for the links and the agree button, and each must be
        // changed separately.
        welTitle.setTextColor(Color.parseColor("#FF008b8b"));
        welTitle.setTextSize(18);
        welTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        welTitle.setLayoutParams(welTitleLayoutParams);
        welTitle.setText("温馨提示");
        titleLayout.addView(welTitle);

        TextView centerTips = new TextView(context);
        LinearLayout.LayoutParams centerTipsLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerTipsLayoutParams.setMargins(UIUtils.dip2px(context,15),0,UIUtils.dip2px(context,15),0);
        centerTips.setPadding(0,UIUtils.dip2px(context,10),0,5);
        centerTips.setTextColor(Color.parseColor("#5C5C5C"));
        centerTips.setTextSize(16);
        centerTips.setText("根据《个人信息安全规范》的要求，尊重并保护用户个人隐私安全，请您在使用前仔细阅读下方的《用户协议》和《隐私政策》条款，同意后开启我们的服务。");
        centerTips.setLayoutParams(centerTipsLayoutParams);
        rootLayout.addView(centerTips);

        LinearLayout centerBtnLayout = new LinearLayout(context);
        LinearLayout.LayoutParams centerBtnLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerBtnLayout.setPadding(0,0,0,UIUtils.dip2px(context,5));
        centerBtnLayout.setLayoutParams(centerBtnLayoutParam);
        centerBtnLayout.setGravity(Gravity.CENTER);
        centerBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(centerBtnLayout);

        protocolView = new TextView(context);
        LinearLayout.LayoutParams protocolViewLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        protocolView.setTextColor(Color.parseColor("#FF008b8b"));
        protocolView.setTextSize(18);
        protocolView.setText("用户协议");
        // setFlags replaces all of the paint's flags with the underline flag alone, which is why
        // the next line turns anti-aliasing back on.
        protocolView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolView.getPaint().setAntiAlias(true);
        protocolView.setLayoutParams(protocolViewLayoutParam);
        centerBtnLayout.addView(protocolView);

        View spaceLayout = new View(context);
        // A blank view of fixed width keeps the two links apart; its height follows the row.
        LinearLayout.LayoutParams spaceParam = new LinearLayout.LayoutParams(UIUtils.dip2px(context,30), ViewGroup.LayoutParams.MATCH_PARENT);
        spaceLayout.setLayoutParams(spaceParam);
        centerBtnLayout.addView(spaceLayout);

        privacyView = new TextView(context);
        LinearLayout.LayoutParams privacyViewLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyView.setTextColor(Color.parseColor("#FF008b8b"));
        privacyView.setTextSize(18);
        privacyView.setText("隐私政策");
        privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyView.getPaint().setAntiAlias(true);
        privacyView.setLayoutParams(privacyViewLayoutParam);
        centerBtnLayout.addView(privacyView);

        LinearLayout lineLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,1));
        // This eight-digit value also starts with its alpha pair, so the divider is drawn slightly
        // translucent over the white background.
        lineLayout.setBackgroundColor(Color.parseColor("#eeeeeeee"));
        lineLayout.setLayoutParams(lineLayoutParams);
        rootLayout.addView(lineLayout);

        LinearLayout confirmLayout = new LinearLayout(context);
        LinearLayout.LayoutParams confirmLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmLayout.setOrientation(LinearLayout.HORIZONTAL);
        confirmLayout.setLayoutParams(confirmLayoutParams);
        rootLayout.addView(confirmLayout);

        cancelView = new TextView(context);
        // Width 0 with weight 1, set on both cancel and agree, makes them share the space left
        // after the fixed divider equally: in a 301-pixel row with a 1-pixel divider, each button
        // gets 150 pixels.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.weight = 1;
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(0,UIUtils.dip2px(context,15),0,UIUtils.dip2px(context,15));
        cancelView.setText("取消");
        cancelView.setTextColor(Color.parseColor("#99999999"));
        cancelView.setTextSize(16);
        cancelView.setLayoutParams(cancelParams);
        confirmLayout.addView(cancelView);

        LinearLayout spaceLineLayout = new LinearLayout(context);
        // The divider has a fixed width, so it keeps that size and only the remaining width is
        // split between the weighted buttons.
        LinearLayout.LayoutParams spaceLineLayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(context,1), ViewGroup.LayoutParams.MATCH_PARENT);
        spaceLineLayout.setBackgroundColor(Color.parseColor("#eeeeeeee"));
        spaceLineLayout.setLayoutParams(spaceLineLayoutParams);
        confirmLayout.addView(spaceLineLayout);

        confirmView = new TextView(context);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmParams.weight = 1;
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(0,UIUtils.dip2px(context,15),0,UIUtils.dip2px(context,15));
        confirmView.setText("同意");
        confirmView.setTextColor(Color.parseColor("#FF008b8b"));
        confirmView.setTextSize(16);
        confirmView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        confirmView.setLayoutParams(confirmParams);
        confirmLayout.addView(confirmView);


        return rootLayout;
    }

    /**
     * Returning true for BACK consumes the key, so back cannot finish this activity during the
     * 2000 ms wait; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
