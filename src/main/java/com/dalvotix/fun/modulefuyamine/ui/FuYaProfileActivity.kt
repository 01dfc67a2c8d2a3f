/*
 * Shows the cached account at once in initView, then on every onResume fetches it again, stores it
 * in ObjectBox and pushes it into the view model through show. Changing the portrait runs as a
 * chain: the selectPortrait event opens the picker, upload asks for a key, FuYaAliyunManager
 * uploads and posts its result to uploadHandler, and savePortrait writes the object name to the
 * account and shows the returned account. isShowDialog is set true in upload and cleared where
 * that chain ends: on a missing key, a failed upload, or savePortrait completing.
 */
package com.dalvotix.`fun`.modulefuyamine.ui

import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyaaliyun.FuYaAliyunManager
import com.dalvotix.`fun`.libraryfuyaaliyun.bean.FuYaAliyunKey
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.objectBox.FuYaObjectBoxUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.getName
import com.dalvotix.`fun`.libraryfuyamatisse.picSelector.PicSelectorManager
import com.dalvotix.`fun`.modulefuyamine.BR
import com.dalvotix.`fun`.modulefuyamine.R
import com.dalvotix.`fun`.modulefuyamine.data.FuYaMineApiRepository
import com.dalvotix.`fun`.modulefuyamine.data.FuYaMineDataRepository
import com.dalvotix.`fun`.modulefuyamine.databinding.FuyaActivityProfileLayoutBinding
import com.dalvotix.`fun`.modulefuyamine.viewModel.FuYaProfileViewModel
import com.luck.picture.lib.entity.LocalMedia

/**
 * The user's profile: portrait, nickname, sex, birthday, relationship and introduction, each row
 * opening its editor. The account is fetched again whenever the page shows, so what an editor saved
 * on the server is shown. A picked portrait is uploaded to OSS with a key from
 * base/oss/upload/apply, and its object name becomes the account's portrait.
 */
@Route(path = "/mine/profile")
class FuYaProfileActivity : FuYaBaseActivity<FuYaProfileViewModel>() {

    /**
     * Receives the upload result on the main thread and returns true so the message counts as
     * handled. On success the object name under ALIYUN_PATH_KEY, or an empty string if absent,
     * goes to savePortrait.
     */
    private val uploadHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            FuYaAliyunManager.MESSAGE_FEEDBACK_ACTIVITY ->
                savePortrait(msg.data.getString(FuYaAliyunManager.ALIYUN_PATH_KEY) ?: "")
            FuYaAliyunManager.DOWNLOAD_FAIL -> {
                // savePortrait never runs on this path, so the dialog opened in upload must be
                // closed here.
                viewModel?.isShowDialog?.value = false
                showToast(this, R.string.fuya_mine_upload_failed)
            }
        }
        true
    }

    override fun getLayout(): Int = R.layout.fuya_activity_profile_layout

    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaProfileViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaProfileViewModel::class.java))
    }

    override fun initView() {
        (binding as FuyaActivityProfileLayoutBinding).tlProfileTitle.setLeftOnClicListener { finish() }
        // The stored account fills the page before the fetch in onResume replaces it.
        FuYaObjectBoxUtils.getMyAccount()?.let { show(it) }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel?.selectPortrait?.observe(this) {
            PicSelectorManager.showChosePicDialog(this, object : PicSelectorManager.IPicSelectorResult {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first picked item is uploaded, by its availablePath.
                    upload(result[0].availablePath)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including returning from an editor, so edits saved on the server
        // appear.
        FuYaMineDataRepository().getAccount(object : BaseCallBack<FuYaUserInfo>() {
            override fun onResult(body: FuYaUserInfo) {
                FuYaObjectBoxUtils.putAccount(body)
                show(body)
            }

            override fun onComplete() {
            }
        })
    }

    private fun show(info: FuYaUserInfo) {
        viewModel?.userInfo?.value = info
        // A birthday of 0 or less shows as an empty string.
        viewModel?.birthDay?.value = if (info.birthday > 0) info.getBirthDay() else ""
    }

    /** Asks for an upload key, then puts the picture under a new object name. */
    private fun upload(path: String) {
        viewModel?.isShowDialog?.value = true
        FuYaMineApiRepository.getApply(observer = object : BaseCallBack<FuYaAliyunKey>() {
            // Set only when a key arrives. Without one, onComplete closes the dialog; with one,
            // the dialog stays open until uploadHandler or savePortrait closes it.
            private var keyReceived = false

            override fun onResult(body: FuYaAliyunKey) {
                keyReceived = true
                // A new manager per upload, reporting to uploadHandler. The object name comes from
                // getName("portrait", path).
                FuYaAliyunManager(uploadHandler, this@FuYaProfileActivity, body, FuYaAliyunManager.UPLOAD_IMG)
                    .uploadFieNoDialog(path, getName("portrait", path))
            }

            override fun onComplete() {
                if (!keyReceived) viewModel?.isShowDialog?.value = false
            }
        })
    }

    private fun savePortrait(objectName: String) {
        FuYaMineApiRepository.setAccountInfo(portrait = objectName, observer = object : BaseCallBack<FuYaUserInfo>() {
            override fun onResult(body: FuYaUserInfo) {
                // The account the server returns after the change is stored and shown, so the new
                // portrait appears without waiting for the next resume.
                FuYaObjectBoxUtils.putAccount(body)
                show(body)
            }

            override fun onComplete() {
                // Closes the dialog that upload opened.
                viewModel?.isShowDialog?.value = false
            }
        })
    }
}
