/*
 * Inflates a data-binding layout for each subclass, binds the view model supplied by getViewModel
 * to it, and runs actions behind runtime permission checks. onCreateView creates the binding and
 * assigns viewModel, so binding and viewModel are usable only after it runs. permissionRun either
 * runs an action at once or requests permissions and observes permissionTag, which
 * onRequestPermissionsResult fills with the request code when the first result is a grant.
 */
package com.belsaren.businessmvvm.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.permission.PermissionManager
import com.garvafen.basemoudle.utils.CustomProjectLiveData
import com.garvafen.commonlib.base.CommonBaseFragment
import com.garvafen.commonlib.inject.PermissionType as PermissionPolicy

abstract class MvvmBaseFragment<V : ViewDataBinding, VM : ViewModel> : CommonBaseFragment() {
    private var viewDataBinding: V? = null

    abstract fun getBindingVariable(): Int

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM
    @get:JvmName("getBoundViewModel") lateinit var viewModel: VM
    private var mFragmentTag: String = ""
    var permissionTag = CustomProjectLiveData<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Throws a NullPointerException if read before onCreateView has assigned the binding.
     */
    val binding: V get() = viewDataBinding!!

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewModel = getViewModel()
        // A binding variable id of zero or below skips binding the view model to the layout.
        if (getBindingVariable() > 0 && viewModel != null) {
            viewDataBinding?.setVariable(getBindingVariable(), viewModel)
        }
        // Lets LiveData expressions in the layout update while this fragment is the lifecycle
        // owner.
        viewDataBinding?.setLifecycleOwner(this)
        return viewDataBinding?.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is checked; a denial posts nothing, so a waiting
        // action never runs.
        if (grantResults.isNotEmpty() && grantResults.get(0) ==
                PackageManager.PERMISSION_GRANTED) {
            permissionTag.setData(requestCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    inline fun <T : CommonBaseFragment> T.permissionRun(policy: PermissionPolicy, crossinline mt: () -> Unit) {
        var ss: Array<String> = Array(0) { "" }
        // Request codes are storage 1, camera 2 and microphone 3; for example, P_CAM requests with
        // code 2, and the action runs only when permissionTag later carries 2.
        var code: Int = 1
        when (policy) {
            PermissionPolicy.P_STO -> {
                ss = PermissionManager.storagePermissions
            }
            PermissionPolicy.P_MIC -> {
                ss = PermissionManager.audioStoragePermissions
                code = 3
            }
            PermissionPolicy.P_CAM -> {
                ss = PermissionManager.cameraStoragePermissions
                code = 2
            }
        }
        val b: Boolean =
            PermissionManager.getInstance(activity).checkPermissions(ss)
        if (b) {
            mt.invoke()
        } else {
            // A new instance for each request means the observer below watches a value that
            // earlier requests did not post to.
            permissionTag = CustomProjectLiveData<Int>()
            requestPermissions(ss, code)
            // Runs the action once the result for this request code reports a grant
            permissionTag.observeData(this@permissionRun,
                    Observer<Int> { t ->
                        t?.let { tag ->
                            if (code == tag) {
                                mt.invoke()
                            }
                        }
                    })
        }
    }
}
