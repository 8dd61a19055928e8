package org.cocos2dx.javascript.pp;

/**
 * Shows the privacy policy, laid out as the user agreement is.
 */
public class PrivacyActivity extends ProtocolActivity {

    public PrivacyActivity() {
        super("隐私政策", "本政策说明我们如何收集、使用、存储和保护您的个人信息，包括设备信息与网络状态、"
                + "广告服务所需的信息，以及您查询、更正和删除个人信息的方式。");
    }
}
