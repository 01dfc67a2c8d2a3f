package com.dalvotix.`fun`.modulefuyadetails.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseFragment
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.modulefuyadetails.adapter.FuYaMediaAdapter
import com.dalvotix.`fun`.modulefuyadetails.R
import com.dalvotix.`fun`.modulefuyadetails.databinding.FuyaFragmentAlbumBinding
import com.dalvotix.`fun`.modulefuyadetails.viewModel.FuYaDetailsViewModel

/**
 * The details page's album tab: the host's photos and videos in a grid. A tap goes to the view
 * model's select, which the page turns into the blurred preview.
 */
@Route(path = "/details/details/Album")
class FuYaAlbumFragment : FuYaBaseFragment<FuYaDetailsViewModel>() {
    private val mAdapter by lazy { FuYaMediaAdapter() }

    override fun getLayout(): Int = R.layout.fuya_fragment_album

    /** The layout's only variable is isShow, set from the album below. */
    override fun getViewModelId(): Int = 0

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaDetailsViewModel> =
        FuYaDataBindingConfig(getActivityViewModel(FuYaDetailsViewModel::class.java))

    override fun initView() {
        val albumBinding = mBinding as FuyaFragmentAlbumBinding
        // Three columns.
        albumBinding.albumRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        // The adapter gets the shared view model before it is attached to the grid.
        mAdapter.setMViewModel(viewModel)
        albumBinding.albumRecycler.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // An empty list sets isShow to false, which shows the empty text in place of the grid.
        viewModel?.media?.observe(viewLifecycleOwner) { media ->
            mAdapter.setData(media)
            (mBinding as FuyaFragmentAlbumBinding).isShow = media.isNotEmpty()
        }
    }
}
