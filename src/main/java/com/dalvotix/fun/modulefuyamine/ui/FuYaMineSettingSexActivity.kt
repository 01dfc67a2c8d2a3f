/*
 * Lets the user set their sex from two rows and saves the choice on the server. initView marks the
 * stored account's gender through select, which sets the view model's boy and girl flags for the
 * layout. A tap on either row calls save. save marks that row at once, raises the view model's
 * loading flag and sends the gender as a string; on a result it stores the returned account and
 * closes.
 */
package com.dalvotix.`fun`.modulefuyamine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.modulefuyamine.BR
import com.dalvotix.`fun`.modulefuyamine.R
import com.dalvotix.`fun`.modulefuyamine.data.FuYaMineApiRepository
import com.dalvotix.`fun`.modulefuyamine.databinding.FuyaActivityMineSettingSexBinding
import com.dalvotix.`fun`.modulefuyamine.viewModel.FuYaMineSettingSexViewModel

/**
 * Sex: the stored account's sex is checked; tapping the other row saves it on the server and
 * closes the page.
 */
@Route(path = "/mine/setting_sex")
class FuYaMineSettingSexActivity : FuYaBaseActivity<FuYaMineSettingSexViewModel>() {

    override fun getLayout(): Int = R.layout.fuya_activity_mine_setting_sex

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaMineSettingSexViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaMineSettingSexViewModel::class.java))
    }

    override fun initView() {
        val b = binding as FuyaActivityMineSettingSexBinding
        b.tlSexTitle.setLeftOnClicListener { finish() }
        // With no stored account, neither row is marked.
        FuYaObjectBoxUtils.getMyAccount()?.let { select(it.gender) }
        b.clBoy.setOnClickListener { save(FuYaUserInfo.GENDER_SEX_BOY) }
        b.clGirl.setOnClickListener { save(FuYaUserInfo.GENDER_SEX_GIRL) }
    }

    /**
     * Both flags come from the same value, so at most one is true; a gender that matches neither
     * constant clears both.
     */
    private fun select(gender: Int) {
        viewModel?.viewStyle?.boy = gender == FuYaUserInfo.GENDER_SEX_BOY
        viewModel?.viewStyle?.girl = gender == FuYaUserInfo.GENDER_SEX_GIRL
    }

    private fun save(gender: Int) {
        // The tapped row is marked before the server answers; a tap on the row already marked
        // sends the same value again.
        select(gender)
        viewModel?.isShowDialog?.value = true
        FuYaMineApiRepository.setAccountInfo(gender = gender.toString(), observer = object : BaseCallBack<FuYaUserInfo>() {
            override fun onResult(body: FuYaUserInfo) {
                FuYaObjectBoxUtils.putAccount(body)
                finish()
            }

            override fun onComplete() {
                // Clears the loading flag that save raised.
                viewModel?.isShowDialog?.value = false
            }
        })
    }
}
