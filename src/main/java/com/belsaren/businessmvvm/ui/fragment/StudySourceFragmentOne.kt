/*
 * Shows the same kind of list as the fourth fragment but reads fragmentOneData, and it checks
 * permissions before building the list. onViewCreated sets the loading state and then, only when a
 * click listener exists, builds the adapter and runs initAdapter. initAdapter first checks a
 * permission set and, if it is missing, requests it and watches permissionTag for the matching
 * code. It then sets up a vertical list that does not scroll on its own, fed by fragmentOneData,
 * and makes taps on the empty layout set emptyClick.
 */
package com.belsaren.businessmvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.commonlib.inject.PermissionType
import app.tracking.ItemClickListener as IBindingClick
import app.permission.PermissionManager
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseFragment
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitList
import com.belsaren.businessmvvm.databinding.StudySourceFragmentSourceBinding
import com.belsaren.businessmvvm.ui.adapter.StudySourceAdapter
import com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM

class StudySourceFragmentOne : MvvmBaseFragment<StudySourceFragmentSourceBinding, StudySourceUIVM> {

    lateinit var adapter: StudySourceAdapter
    lateinit var onClick: IBindingClick<StudyMaterialInitList>


    private fun initAdapter() {

        // Pick the permission set and request code for the wanted permission type
        val permissionRequestTag = PermissionType.P_MIC
        var permissionsRequest: Array<String> = arrayOf()
        var permissionRequest: Int = 1
        permissionRequest = when (permissionRequestTag) {
            PermissionType.P_STO -> {
                permissionsRequest = PermissionManager.storagePermissions
                1
            }

            PermissionType.P_MIC -> {
                permissionsRequest = PermissionManager.audioStoragePermissions
                3
            }

            PermissionType.P_CAM -> {
                permissionsRequest = PermissionManager.cameraAudioStoragePermissions
                2
            }
            else -> 1

        }

        // If the set is reported as held, only a log line is written. Otherwise the request is
        // made with code 3. That request returns at once, so the list setup below runs whether or
        // not the user grants.
        if (PermissionManager.getInstance(activity).checkPermissions(
                permissionsRequest
            )
        ) {
            LogUtils.log("fragment_permission","123")
        } else {
            //权限注入
            requestPermissions(
                permissionsRequest, permissionRequest
            )
            // Only an emitted value equal to the request code (3 here) produces the log line; any
            // other code is ignored.
            permissionTag.observe(this, androidx.lifecycle.Observer {
                if (permissionRequest == it) {
                    LogUtils.log("fragment_permission","123")
                }
            })

        }



        val manager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        manager.orientation = RecyclerView.VERTICAL

        binding.itemRc.layoutManager = manager
        binding.itemRc.adapter = adapter
        // Logs the size held before observing, which is null if nothing has been posted yet. The
        // observer added next delivers that same value again if one exists.
        LogUtils.log("test_fragment_+one","dataobser${getViewModel().fragmentOneData.value?.size}")

        getViewModel().fragmentOneData.observe(this, androidx.lifecycle.Observer {

            LogUtils.log("test_fragment_+one","dataobser${it?.size}")
            adapter.setDataList(it)
        })


        // The tap only sets emptyClick to true on the view model.
        binding.fragmentEmpty.setOnLayoutClickListener {
            getViewModel().emptyClick.value = true
        }
    }


    override fun getBindingVariable(): Int {
        return BR.ssfragmentVm

    }

    override fun getLayoutId(): Int {
        return R.layout.study_source_fragment_source

    }

    override fun getViewModel(): StudySourceUIVM {
        return appViewModelProvider!![StudySourceUIVM::class.java]

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // These writes come before the onClick check, so they happen even when no adapter is
        // built.
        getViewModel().fragmentLoading.value=4
        getViewModel().fragmentLoadingErrorTips.value="暂无数据"

        // onClick is unset when the no-argument constructor was used, and then no adapter is
        // built.
        if (!::onClick.isInitialized) return
        adapter = StudySourceAdapter(view.context,onClick)
        initAdapter()
    }

    /**
     * The annotation silences lint's check on fragments with constructor arguments. The listener
     * exists only in instances built through this constructor.
     */
    @SuppressLint("ValidFragment")
    constructor(onClick: IBindingClick<StudyMaterialInitList>)  {
        this.onClick = onClick
    }
    constructor()

}
