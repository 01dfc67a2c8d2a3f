/*
 * Stand-in for the kotlinx.android.synthetic accessors (output of the Kotlin Android Extensions
 * compiler plugin, not available here) of the layout fuya_view_gift_push_anim_item_svga: findViewById per id the code uses.
 */
package kotlinx.android.synthetic.main.fuya_view_gift_push_anim_item_svga.view

import android.view.View
import com.dalvotix.`fun`.libraryfuyagift.R

val View.svga_gift_small: com.opensource.svgaplayer.SVGAImageView get() = findViewById(R.id.svga_gift_small)
val View.userItemContainer: View get() = findViewById(R.id.userItemContainer)
val View.countTv: com.dalvotix.`fun`.libraryfuyagift.widget.FuYaGiftDoubleHitNumberView get() = findViewById(R.id.countTv)
val View.userHeadIv: android.widget.ImageView get() = findViewById(R.id.userHeadIv)
val View.nickNameTv: android.widget.TextView get() = findViewById(R.id.nickNameTv)
val View.infoTv: android.widget.TextView get() = findViewById(R.id.infoTv)
