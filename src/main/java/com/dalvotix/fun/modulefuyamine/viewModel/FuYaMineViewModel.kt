/*
 * Backs a screen showing the user's account, VIP artwork and a goods offer, all exposed as
 * LiveData for the view to observe. getMyInfo and getGoods fetch through FuYaMineDataRepository.
 * Account data is saved to the ObjectBox store before it is posted, so the stored copy and the
 * observed value match. The inner Command holds click handlers. Most navigate by ARouter route,
 * and setMute updates the do-not-disturb flag on the server and in the stored account.
 */
package com.dalvotix.`fun`.modulefuyamine.viewModel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamine.R
import com.dalvotix.`fun`.modulefuyamine.data.FuYaAccountRepository
import com.dalvotix.`fun`.modulefuyamine.data.FuYaMineDataRepository
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaDndBean
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaGoodsModel

class FuYaMineViewModel : FuYaBaseViewModel() {

    val info = MutableLiveData<FuYaUserInfo>()


    /**
     * These start as drawable resource ids, so the view has images to show before any data
     * arrives.
     */
    val vipLevel = MutableLiveData<Int>(R.mipmap.fuya_base_vip_level_1)
    val vipLevelCopy = MutableLiveData<Int>(R.mipmap.mine_icon_copy_0)

    val vipWithOutLevelBg = MutableLiveData<Int>(R.mipmap.fuya_mine_bg_vip_0)
    val vipLevelUpbg = MutableLiveData<Int>(R.mipmap.fuya_mine_bg_vip_get)
    val vipOpenImg = MutableLiveData<Int>(R.mipmap.fuya_mine_vip_open)
    val vipCloseImg = MutableLiveData<Int>(R.mipmap.fuya_mine_icon_vip_0)

    val isShowDiscounts = MutableLiveData<Boolean>(false)
    val isShowVIPOverdue = MutableLiveData<Boolean>(false)

    /**
     * Created lazily on first access, like showGood below.
     */
    val topUpSub: FuYaLiveEvent<Int> by lazy { FuYaLiveEvent<Int>() }
    val showGood: MutableLiveData<FuYaGoodsModel> by lazy { MutableLiveData<FuYaGoodsModel>() }

    val endTime = MutableLiveData<String>()


    // 获取个人信息、 获取商品列表
    val personalDM: FuYaMineDataRepository = FuYaMineDataRepository()

    /**
     * postValue lets the callback run on any thread. Saving first means a later
     * FuYaObjectBoxUtils.getMyAccount call returns this fresh account.
     */
    fun getMyInfo() {
        com.dalvotix.`fun`.libraryfuyanet.utils.KLog.e("getMyInfo")
        personalDM.getAccount(object : BaseCallBack<FuYaUserInfo>() {
            override fun onResult(body: FuYaUserInfo) {
                FuYaObjectBoxUtils.putAccount(body)
                info.postValue(body)
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Passes showGood itself rather than a callback, so the repository fills it and this method
     * posts nothing.
     */
    fun getGoods() {
        personalDM.getGood(showGood)
    }

    val command: Command = Command()

    /**
     * An inner class, so its lambdas can call the outer gotoVip. Each handler is a function-typed
     * val the view can bind directly.
     */
    inner class Command {

        val toSetting: () -> Unit = {
            ARouter.getInstance().build("/mine/setting").navigation()
        }


        val toSearch: () -> Unit = {
            ARouter.getInstance().build("/cbSearch/Search").navigation()
        }


        val gotoAbout: () -> Unit = {
            ARouter.getInstance().build("/mine/setting_about").navigation()
            KLog.i("打开关于Cebola")
        }

        // The tracking point is sent before the request, so it is recorded even if the request
        // fails. On success only isDND is copied into the stored account and re-saved. If no
        // account is stored, nothing is saved, and info is not reposted.
        val setMute: (Boolean) -> Unit = { isMute ->
            if (isMute) {
                BuriedPointUtils.pointMute("1")
            } else {
                BuriedPointUtils.pointUnmute("1")
            }
            FuYaAccountRepository().setDND(isMute, object : BaseCallBack<FuYaDndBean>() {
                override fun onResult(body: FuYaDndBean) {
                    FuYaObjectBoxUtils.getMyAccount()?.let {
                        it.isDND = body.isDND
                        FuYaObjectBoxUtils.putAccount(it)
                    }
                }

                override fun onComplete() {
                }

            })
        }

        val gotoProfile: () -> Unit = {
            ARouter.getInstance().build("/mine/profile").navigation()
        }


        // Both VIP handlers open the same route through gotoVip.
        val toVipTopUp: () -> Unit = {
            gotoVip()
        }

        val toVipReCharge: () -> Unit = {
            gotoVip()
        }

        val toDiamondsReCharge: () -> Unit = {
            ARouter.getInstance().build("/recharge/diamonds").navigation()
        }
    }


    fun gotoVip() {
        ARouter.getInstance().build("/recharge/vip").navigation()
    }


}
