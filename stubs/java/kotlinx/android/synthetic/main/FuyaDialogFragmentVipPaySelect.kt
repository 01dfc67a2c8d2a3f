// Stand-in for the kotlin-android-extensions synthetic accessors of
// fuya_dialog_fragment_vip_pay_select (compiler-plugin output, not served): a view of the
// fragment's layout by id.
@file:JvmName("FuyaDialogFragmentVipPaySelectKt")
package kotlinx.android.synthetic.main.fuya_dialog_fragment_vip_pay_select

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvotix.`fun`.modulefuyapay.R
import com.google.android.material.tabs.TabLayout

/**
 * Throws with no view; the plugin returns null.
 */
val Fragment.recycleView: RecyclerView
    get() = requireView().findViewById(R.id.recycleView)

val Fragment.tabLayout: TabLayout
    get() = requireView().findViewById(R.id.tabLayout)
