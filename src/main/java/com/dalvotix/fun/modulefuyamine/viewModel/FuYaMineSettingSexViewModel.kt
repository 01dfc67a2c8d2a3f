/*
 * Holds two bindable gender flags, boy and girl, for a settings screen bound through data binding.
 */
package com.dalvotix.`fun`.modulefuyamine.viewModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.modulefuyamine.BR

/**
 *   设置性别
 */
class FuYaMineSettingSexViewModel : FuYaBaseViewModel(){


  val viewStyle by lazy { ViewStyle() }

  inner class ViewStyle : BaseObservable(){
    @get:Bindable
    var boy: Boolean = false
      set(value) {
        field = value
        // Notifying with the generated BR id makes bound views re-read the getter.
        notifyPropertyChanged(BR.boy)
      }


    @get:Bindable
    var girl: Boolean = false
      set(value) {
        field = value
        notifyPropertyChanged(BR.girl)
      }
  }
}
