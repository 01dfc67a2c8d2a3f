/*
 * Stand-in for the kotlinx.android.synthetic accessors (output of the Kotlin Android Extensions
 * compiler plugin, not available here) of the layout fuya_gift_shower_layout: findViewById per id the code uses.
 */
package kotlinx.android.synthetic.main.fuya_gift_shower_layout.view

import android.view.View
import com.dalvotix.`fun`.libraryfuyagift.R

val View.countDownView: com.dalvotix.`fun`.libraryfuyagift.widget.FuYaCountDownView get() = findViewById(R.id.countDownView)
val View.giftPushAnimNewViewSvga: com.dalvotix.`fun`.libraryfuyagift.widget.FuYaGiftPushAnimGroupSvga get() = findViewById(R.id.giftPushAnimNewViewSvga)
val View.giftPushAnimNewView: com.dalvotix.`fun`.libraryfuyagift.widget.FuYaGiftPushAnimGroup get() = findViewById(R.id.giftPushAnimNewView)
val View.giftAnimView: com.dalvotix.`fun`.libraryfuyagift.widget.FuYaGiftAnimView get() = findViewById(R.id.giftAnimView)
val View.luckyGiftAnimViewGroup: android.view.ViewGroup get() = findViewById(R.id.luckyGiftAnimViewGroup)
