/*
 * Lets the user pick a birthday and saves it on the server. onCreate uses the date-picker dialog
 * layout as the page's content and turns on its title, subtitle, cancel and confirm. It starts the
 * picker on the stored birthday, or on today. Confirm turns the picked day into milliseconds,
 * shows the progress dialog and, on a result, stores the returned account and closes.
 */
package com.dalvotix.`fun`.modulefuyamine.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseAppCompatActivity
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.modulefuyamine.R
import com.dalvotix.`fun`.modulefuyamine.data.FuYaMineApiRepository
import com.dalvotix.`fun`.modulefuyamine.databinding.FuyaCustomDatepickerDialogAntBinding
import java.util.Calendar

/**
 * Birthday: the date picker, set to the stored birthday; confirm saves the chosen day (as
 * milliseconds) on the server and closes the page, cancel only closes it.
 */
@Route(path = "/mine/setting_age")
class FuYaMineSettingAgeActivity : FuYaBaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b: FuyaCustomDatepickerDialogAntBinding =
            DataBindingUtil.setContentView(this, R.layout.fuya_custom_datepicker_dialog_ant)
        b.isTitleShow = true
        b.isSubTitleShow = true
        b.isCancleBtShow = true
        b.isConfirmBtShow = true
        val day = Calendar.getInstance()
        // A missing account, a null birthday or a birthday of zero or less leaves the calendar at
        // the current moment.
        FuYaObjectBoxUtils.getMyAccount()?.birthday?.takeIf { it > 0 }?.let { day.timeInMillis = it }
        val picker = b.datePickerCustomDatePickerDialog
        // The cap is set before updateDate, so the starting day is already checked against today.
        picker.maxDate = System.currentTimeMillis()
        // Calendar and DatePicker both count months from 0, so March is 2 in both and passes
        // through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        b.tvCancleBT.setOnClickListener { finish() }
        b.tvConfirmBT.setOnClickListener {
            val chosen = Calendar.getInstance()
            // clear() zeroes the time fields, so picking 5 March 1995 sends the start of that day
            // in the device's time zone, not the moment of the tap.
            chosen.clear()
            chosen.set(picker.year, picker.month, picker.dayOfMonth)
            showIDialog()
            FuYaMineApiRepository.setAccountInfo(
                birthday = chosen.timeInMillis.toString(),
                observer = object : BaseCallBack<FuYaUserInfo>() {
                    override fun onResult(body: FuYaUserInfo) {
                        FuYaObjectBoxUtils.putAccount(body)
                        finish()
                    }

                    // The progress dialog is dismissed here, apart from onResult, so hiding it
                    // does not depend on a result arriving.
                    override fun onComplete() {
                        dismissIDialog()
                    }
                })
        }
    }
}
