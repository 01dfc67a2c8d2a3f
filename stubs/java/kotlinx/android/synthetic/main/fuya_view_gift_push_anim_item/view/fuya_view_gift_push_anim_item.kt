/*
 * Stand-in for the kotlinx.android.synthetic accessors (output of the Kotlin Android Extensions
 * compiler plugin, not available here) of the layout fuya_view_gift_push_anim_item: findViewById per id the code uses.
 */
package kotlinx.android.synthetic.main.fuya_view_gift_push_anim_item.view

import android.view.View
import com.dalvotix.`fun`.libraryfuyagift.R

val View.userItemContainer: View get() = findViewById(R.id.userItemContainer)
val View.giftIv: android.widget.ImageView get() = findViewById(R.id.giftIv)
val View.countTv: com.dalvotix.`fun`.libraryfuyagift.widget.FuYaGiftDoubleHitNumberView get() = findViewById(R.id.countTv)
val View.userHeadIv: android.widget.ImageView get() = findViewById(R.id.userHeadIv)
val View.nickNameTv: android.widget.TextView get() = findViewById(R.id.nickNameTv)
val View.infoTv: android.widget.TextView get() = findViewById(R.id.infoTv)
