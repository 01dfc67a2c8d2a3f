/*
 * Stand-in for the kotlinx.android.synthetic accessors (output of the Kotlin Android Extensions
 * compiler plugin, not available here) of the layout fuya_view_gift_anim: findViewById per id the code uses.
 */
package kotlinx.android.synthetic.main.fuya_view_gift_anim.view

import android.view.View
import com.dalvotix.`fun`.libraryfuyagift.R

val View.animIv: com.opensource.svgaplayer.SVGAImageView get() = findViewById(R.id.animIv)
val View.video_animation_view: com.airbnb.lottie.LottieAnimationView get() = findViewById(R.id.video_animation_view)
