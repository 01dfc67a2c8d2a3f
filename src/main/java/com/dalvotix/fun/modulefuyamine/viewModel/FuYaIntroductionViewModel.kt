/*
 * Fetches the user's introduction list from the account repository and publishes it through
 * liveData.list, with the current text in introduction. Both success and failure end in
 * setDefault, which puts a leading entry holding the current introduction before any fetched
 * items. On failure or an empty result, that text comes from the account stored through
 * FuYaObjectBoxUtils.
 */
package com.dalvotix.`fun`.modulefuyamine.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyamine.data.FuYaAccountRepository
import com.dalvotix.`fun`.modulefuyamine.data.model.FuYaIntroductionBean

import retrofit2.Call

class FuYaIntroductionViewModel : FuYaBaseViewModel() {
    private val mModel by lazy { FuYaAccountRepository() }
    val liveData by lazy { LiveDatas() }
    val introduction = ObservableField<String>()


    inner class LiveDatas {
        val list by lazy { MutableLiveData<List<FuYaIntroductionBean>>() }
    }


    fun getIntroductionNew() {
        mModel.getIntroductionList(object : BaseCallBack<List<FuYaIntroductionBean>>() {
            override fun onResult(t: List<FuYaIntroductionBean>) {
                KLog.e("获取个人简介列表错误   " + t.size)
                setDefault(t)
            }

            override fun onFailure(call: Call<FuYaBaseResponse<List<FuYaIntroductionBean>>>, t: Throwable) {
                super.onFailure(call, t)
                KLog.e("获取个人简介列表错误   " + t.message)
                setDefault(null)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * With fetched items [A, B], the list becomes [new bean with A.text, A, B] and introduction is
     * A.text. With null or empty input, it is one bean holding the stored account intro, or an
     * empty string if there is no account or intro.
     */
    private fun setDefault(t: List<FuYaIntroductionBean>?) {
        val list = ArrayList<FuYaIntroductionBean>()
        if (t != null && t.isNotEmpty()) {
            introduction.set(t[0].text)
            list.add(FuYaIntroductionBean(0, 0, t[0].text, 0, 0, "", 0, 0))
            list.addAll(t)
        } else {
            list.add(FuYaIntroductionBean(0, 0, FuYaObjectBoxUtils.getMyAccount()?.intro?:"", 0, 0, "", 0, 0))
            introduction.set(FuYaObjectBoxUtils.getMyAccount()?.intro?:"")
        }
        liveData.list.value = list

    }
}
