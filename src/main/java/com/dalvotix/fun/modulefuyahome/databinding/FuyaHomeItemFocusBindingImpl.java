/*
 * Fills the focus-list item views from a FuYaFocusUserModel and wires four click targets to
 * commands from a FuYaFocusViewModel. Setting either variable ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only what they cover. Bit 0x1 marks an item change, 0x2 a view model change and 0x4 a full
 * refresh. Item-driven text, images, visibility and backgrounds refresh on 0x5, while click
 * listeners refresh on any bit in 0x7.
 */
package com.dalvotix.fun.modulefuyahome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyahome.BR;
import com.dalvotix.fun.modulefuyahome.R;

public class FuyaHomeItemFocusBindingImpl extends FuyaHomeItemFocusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The root card and the like-count text have no public field. The root receives the details
     * click, and this text shows item.likeCount.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    public FuyaHomeItemFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 11 views into an array indexed 0 to 10. The private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FuyaHomeItemFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle. Slot 4 becomes tvAge, passed last, while slot 7 stays private as mboundView7.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.focusIvPortrait.setTag(null);
        this.focusTvName.setTag(null);
        this.followTvState.setTag(null);
        this.fuyaFollowlistBody.setTag(null);
        this.fuyaFollowlistGril.setTag(null);
        this.ivGift.setTag(null);
        this.ivMessage.setTag(null);
        this.ivVideoCall.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAge.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first rebind fills all views even if no variable has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x4 alone already drives every branch of
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings copies and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so a generic caller can
        // tell the value was ignored. A value of the wrong type for a known id fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyahome.data.model.FuYaFocusUserModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyahome.viewModel.FuYaFocusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalvotix.fun.modulefuyahome.data.model.FuYaFocusUserModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // This setter touches no view; executeBindings does the updates once the requested rebind
        // runs.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyahome.viewModel.FuYaFocusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone refreshes only the click listeners, because the text, image and
            // visibility updates test 0x5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setter called while binding runs
        // sets new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals. Even with only 0x2 set, mItem is read here, so
        // the click listeners receive the current item.
        com.dalvotix.fun.modulefuyahome.data.model.FuYaFocusUserModel item = mItem;
        com.dalvotix.fun.modulefuyahome.viewModel.FuYaFocusViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1 viewModelCommandGotoMessageByGift = null;
        kotlin.jvm.functions.Function1 viewModelCommandGotoMessage = null;
        kotlin.jvm.functions.Function1 viewModelCommandCallVideo = null;
        kotlin.jvm.functions.Function1 viewModelCommandGotoDetails = null;
        java.lang.String itemPortrait = null;
        java.lang.String itemNickname = null;
        java.lang.String itemAge = null;
        java.lang.String itemLikeCount = null;
        int itemGender = 0;
        int itemState = 0;
        boolean itemGenderInt0 = false;
        boolean itemGenderInt1 = false;
        boolean itemStateInt1 = false;
        boolean itemStateInt2 = false;
        int itemGenderInt0ViewVISIBLEViewGONE = 0;
        int itemGenderInt1ViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable itemGenderInt1TvAgeDrawable = null;
        android.graphics.drawable.Drawable itemStateInt2FollowTvStateDrawable = null;
        android.graphics.drawable.Drawable itemStateInt1FollowTvStateDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Item fields are read only on an item change or a full refresh. With a null item they
            // keep their defaults of null and 0. Those defaults select the girl icon, the female
            // age background and the offline state image.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.age
                    itemAge = item.getAge();
                    // read item.portrait
                    itemPortrait = item.getPortrait();
                    // read item.gender
                    itemGender = item.getGender();
                    // read item.state
                    itemState = item.getState();
                    // read item.likeCount
                    itemLikeCount = item.getLikeCount();
                }


                // read item.gender == 0
                itemGenderInt0 = (itemGender) == (0);
                // read item.gender == 1
                itemGenderInt1 = (itemGender) == (1);
                // read item.state == 1
                itemStateInt1 = (itemState) == (1);

            // Each condition records its chosen branch in a higher bit. Only the state branch is
            // tested again, through 0x80, to decide whether the busy-or-offline drawable must be
            // loaded.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemGenderInt0) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemGenderInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStateInt1) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.gender == 0 ? View.VISIBLE : View.GONE
                itemGenderInt0ViewVISIBLEViewGONE = ((itemGenderInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.gender == 1 ? View.VISIBLE : View.GONE
                itemGenderInt1ViewVISIBLEViewGONE = ((itemGenderInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read AppCompatResources.getDrawable(tvAge.getContext(), item.gender == 1 ? R.drawable.fuya_base_male : R.drawable.fuya_base_female)
                itemGenderInt1TvAgeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAge.getContext(), ((itemGenderInt1) ? (R.drawable.fuya_base_male) : (R.drawable.fuya_base_female)));
            }

            // View model commands are read whenever any bit is set. A null view model or command
            // leaves all four handlers null, and they are still passed to setViewOnClick.
            if(viewModel != null) {
                // read viewModel.command
                com.dalvotix.fun.modulefuyahome.viewModel.FuYaFocusViewModel.Command viewModelCommand = viewModel.getCommand();


                if (viewModelCommand != null) {
                    // read viewModel.command.gotoMessageByGift
                    viewModelCommandGotoMessageByGift = viewModelCommand.getGotoMessageByGift();
                    // read viewModel.command.gotoMessage
                    viewModelCommandGotoMessage = viewModelCommand.getGotoMessage();
                    // read viewModel.command.callVideo
                    viewModelCommandCallVideo = viewModelCommand.getCallVideo();
                    // read viewModel.command.gotoDetails
                    viewModelCommandGotoDetails = viewModelCommand.getGotoDetails();
                }
            }
        }
        // only reached when the state is not online
        if ((dirtyFlags & 0x80L) != 0) {

                // read item.state == 2
                itemStateInt2 = (itemState) == (2);
            // 0x80 is set only when item.state was not 1, so the busy or offline drawable is
            // loaded only when the online one will not be used. For example, state 2 sets 0x400
            // and picks fuya_state_busy, while state 0 or 3 sets 0x200 and picks
            // fuya_state_offline.
            if((dirtyFlags & 0x80L) != 0) {
                if(itemStateInt2) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read AppCompatResources.getDrawable(followTvState.getContext(), item.state == 2 ? R.drawable.fuya_state_busy : R.drawable.fuya_state_offline)
                itemStateInt2FollowTvStateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(followTvState.getContext(), ((itemStateInt2) ? (R.drawable.fuya_state_busy) : (R.drawable.fuya_state_offline)));
        }
        // The final state image is the online drawable for state 1, otherwise the drawable chosen
        // above.
        if ((dirtyFlags & 0x5L) != 0) {

                // read item.state == 1 ? R.drawable.fuya_state_online : (item.state == 2 ? R.drawable.fuya_state_busy : R.drawable.fuya_state_offline)
                itemStateInt1FollowTvStateDrawable = ((itemStateInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(followTvState.getContext(), R.drawable.fuya_state_online)) : (itemStateInt2FollowTvStateDrawable));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrl(this.focusIvPortrait, itemPortrait, com.dalvotix.fun.modulefuyahome.R.mipmap.fuya_host_photo_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.focusTvName, itemNickname);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.followTvState, itemStateInt1FollowTvStateDrawable);
            // Gender 1 shows fuyaFollowlistBody and gender 0 shows fuyaFollowlistGril; any other
            // value hides both. In that case tvAge still gets the female background, because only
            // gender 1 selects the male one.
            this.fuyaFollowlistBody.setVisibility(itemGenderInt1ViewVISIBLEViewGONE);
            this.fuyaFollowlistGril.setVisibility(itemGenderInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, itemAge);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAge, itemGenderInt1TvAgeDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // These run on any dirty bit, so both a new item and a new view model reach the
            // listeners. Each area gets one command plus the current item, for example the root
            // card gets gotoDetails.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.ivGift, viewModelCommandGotoMessageByGift, item);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.ivMessage, viewModelCommandGotoMessage, item);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.ivVideoCall, viewModelCommandCallVideo, item);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView0, viewModelCommandGotoDetails, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
