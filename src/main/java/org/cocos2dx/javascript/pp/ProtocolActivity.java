/*
 * Builds a page in code, with no layout file: a white vertical column with a bold centred title
 * and, under it, the body text inside a scroll view, so long text scrolls while the title stays
 * put. The no-argument constructor supplies the user agreement's title and text. Subclasses such
 * as PrivacyActivity pass their own pair through the protected constructor, and onCreate only
 * reads the two final fields.
 */
package org.cocos2dx.javascript.pp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.cocos2dx.javascript.util.UIUtils;

/**
 * Shows the user agreement: its title, and its text in a scrolling view. Back finishes the page.
 */
public class ProtocolActivity extends Activity {

    private final String title;
    private final String text;

    /**
     * Android creates an activity through its public no-argument constructor, so each page fixes
     * its strings here rather than reading them from an Intent.
     */
    public ProtocolActivity() {
        this("用户协议", "本协议说明您使用本游戏及其服务时的权利与义务，包括账号使用、游戏内容、广告展示、"
                + "禁止的行为以及违约的处理。开始使用即表示您已阅读并同意本协议。");
    }

    protected ProtocolActivity(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 15 dp in pixels, used for the frame and for the gap above the body text; at density 2.0
        // this is 30 px.
        int padding = UIUtils.dip2px(this, 15);
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#FF008b8b"));
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setText(title);
        rootLayout.addView(titleView);

        // A ScrollView takes a single child, so only the body text goes inside it.
        ScrollView scrollView = new ScrollView(this);
        TextView textView = new TextView(this);
        textView.setPadding(0, padding, 0, 0);
        textView.setTextColor(Color.parseColor("#5C5C5C"));
        textView.setTextSize(16);
        textView.setText(text);
        scrollView.addView(textView);
        rootLayout.addView(scrollView);

        setContentView(rootLayout);
    }
}
