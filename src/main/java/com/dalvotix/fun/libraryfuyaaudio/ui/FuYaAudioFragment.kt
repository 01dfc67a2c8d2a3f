/*
 * Hosts a record button that drives AudioRecordManager, and relays that manager's recording events
 * to a status TextView and to a listener supplied by the host. The host context must implement
 * OnAudioListener. onAttach stores it, and onCreateView then reads the target file and listener
 * from it through initData, so initData depends on attach having happened first. Button callbacks
 * start, stop, cancel or resume recording on the manager. The manager's callbacks update the
 * status text first and then forward to the host's listener.
 */
package com.dalvotix.`fun`.libraryfuyaaudio.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalvotix.`fun`.libraryfuyaaudio.AudioPlayManager
import com.dalvotix.`fun`.libraryfuyaaudio.AudioRecordManager
import com.dalvotix.`fun`.libraryfuyaaudio.IAudioRecordListener
import com.dalvotix.`fun`.libraryfuyaaudio.R
import com.dalvotix.`fun`.libraryfuyaaudio.widget.FuYaRecordAudioButton
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import java.io.File

class FuYaAudioFragment : Fragment() {

    /**
     * The host supplies the save location and an optional listener. mkdirs is called on file, so
     * it is treated as a directory.
     */
    interface OnAudioListener {
        val file: File
        val onListener: IAudioRecordListener?
    }

    /**
     * Set in onAttach and cleared in onDetach. initData dereferences it with !!, so calling
     * initData while detached throws NullPointerException.
     */
    private var mAudioListener: OnAudioListener? = null
    private var mBtnVoice: FuYaRecordAudioButton? = null
    private var mTvStatus: TextView? = null
    /**
     * A snapshot of the host's onListener taken in initData. Later changes on the host side are
     * not seen until initData runs again.
     */
    private var mAudioRecordListener: IAudioRecordListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fuya_audio_fragment, container, false)
        mBtnVoice = view.findViewById(R.id.message_iv_record)
        mTvStatus = view.findViewById(R.id.tv_rc_status)
        initData()
        return view
    }

    /**
     * Runs on every onCreateView, so each view recreation re-applies the path and limit and
     * re-registers both callbacks.
     */
    fun initData() {
        val file = mAudioListener!!.file
        if (!file.exists()) {
            // The mkdirs result is only logged, so setup continues even if the directory could not
            // be created.
            KLog.i("是否创建文件成功  ${file.mkdirs()}")
        }
        AudioRecordManager.getInstance(requireContext().applicationContext).setAudioSavePath(
            file.absolutePath
        )
        AudioRecordManager.getInstance(requireContext().applicationContext)
            .setMaxVoiceDuration(60)
        mBtnVoice?.setOnVoiceButtonCallBack(object : FuYaRecordAudioButton.OnVoiceButtonCallBack {
            override fun onStartRecord() {
                // Recording is started before any current playback is stopped.
                AudioRecordManager.getInstance(requireContext().applicationContext).startRecord()
                //停止正在播放的录音
                AudioPlayManager.getInstance().stopPlay()
            }

            override fun onStopRecord() {
                AudioRecordManager.getInstance(requireContext().applicationContext).stopRecord()
            }

            override fun onWillCancelRecord() {
                AudioRecordManager.getInstance(requireContext().applicationContext).willCancelRecord()
            }

            override fun onContinueRecord() {
                AudioRecordManager.getInstance(requireContext().applicationContext).continueRecord()
            }
        })
        mAudioRecordListener = mAudioListener!!.onListener
        // Every callback in this listener forwards with ?., so a null host listener only disables
        // forwarding; the status text still updates.
        AudioRecordManager.getInstance(requireContext().applicationContext)
            .setAudioRecordListener(object : IAudioRecordListener {
                override fun initTipView() {
                    mAudioRecordListener?.initTipView()
                }

                override fun setTimeoutTipView(counter: Int) {
                    // The timeout tip shows the same text as the recording tip. The counter value
                    // is passed only to the host listener.
                    mTvStatus?.setText(R.string.fuya_community_chat_list_remove_above_cancel_send)
                    mAudioRecordListener?.setTimeoutTipView(counter)
                }

                override fun setRecordingTipView() {
                    mTvStatus?.setText(R.string.fuya_community_chat_list_remove_above_cancel_send)
                    mAudioRecordListener?.setRecordingTipView()
                }

                override fun setAudioShortTipView() {
                    mTvStatus?.setText(R.string.fuya_community_chat_list_rec_voice_short)
                    mAudioRecordListener?.setAudioShortTipView()
                }

                override fun setCancelTipView() {
                    mTvStatus?.setText(R.string.fuya_community_chat_list_loosen_cancel_send)
                    mAudioRecordListener?.setCancelTipView()
                }

                override fun destroyTipView() {
                    // Clears the status text when the tip view goes away.
                    mTvStatus?.text = ""
                    mAudioRecordListener?.destroyTipView()
                }

                override fun onStartRecord() {
                    mAudioRecordListener?.onStartRecord()
                }

                override fun onFinish(audioPath: Uri, duration: Int) {
                    mAudioRecordListener?.onFinish(audioPath, duration)
                }

                override fun onAudioDBChanged(db: Int) {
                    mAudioRecordListener?.onAudioDBChanged(db)
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnAudioListener fails immediately at attach, not later in
        // initData.
        if (context is OnAudioListener) {
            mAudioListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mAudioListener = null
    }

    companion object {

        /**
         * No arguments are bundled. All configuration comes from the host through OnAudioListener.
         */
        fun newInstance(): FuYaAudioFragment {
            val fragment = FuYaAudioFragment()
            return fragment
        }
    }
}
