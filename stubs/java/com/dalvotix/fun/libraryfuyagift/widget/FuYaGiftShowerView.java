// TEMPORARY compile stand-in for the project's own src/main/java/.../libraryfuyagift/widget/
// FuYaGiftShowerView.kt, which joins the build with the gift library (built on another branch).
// The talk screen's binding names this type; only what the video module calls is here. Delete
// this file when libraryfuyagift/widget joins fuya.packages.
package com.dalvotix.fun.libraryfuyagift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.dalvotix.fun.libraryfuyagift.data.model.FuYaGiftModel;

public class FuYaGiftShowerView extends FrameLayout {
    public FuYaGiftShowerView(Context context) {
        super(context);
    }

    public FuYaGiftShowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showGift(FuYaGiftModel gift, String senderHead, String receiverName) {
    }
}
