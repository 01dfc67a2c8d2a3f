/*
 * A settings page built on the base activity's data binding: the layout gets
 * FuYaMineSettingViewModel as its viewModel variable. The code here only makes the toolbar's left
 * button close the page.
 */
package com.dalvotix.`fun`.modulefuyamine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.modulefuyamine.BR
import com.dalvotix.`fun`.modulefuyamine.R
import com.dalvotix.`fun`.modulefuyamine.databinding.FuyaActivityPersonSettingBinding
import com.dalvotix.`fun`.modulefuyamine.viewModel.FuYaMineSettingViewModel

/**
 * Settings: the rows whose actions the view model's command holds (language, complaints, push,
 * about).
 */
@Route(path = "/mine/setting")
class FuYaMineSettingActivity : FuYaBaseActivity<FuYaMineSettingViewModel>() {

    override fun getLayout(): Int = R.layout.fuya_activity_person_setting

    override fun getViewModelId(): Int = BR.viewModel

    /**
     * No extra binding params are added here, unlike the mine tab, which adds a clicker.
     */
    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaMineSettingViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaMineSettingViewModel::class.java))
    }

    override fun initView() {
        (binding as FuyaActivityPersonSettingBinding).tlFuyaMineTitle.setLeftOnClicListener { finish() }
    }
}
