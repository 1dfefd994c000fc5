/*
 * Base fragment that keeps its host activity, fetches a TitleViewModel from a provider the
 * application object supplies, and maps an injection policy plus the logged-in user's school_type
 * to a UserType. onAttach stores the activity. onCreate, which the fragment lifecycle runs after
 * onAttach, then reads appViewModelProvider, whose getter needs that stored activity. eventRun
 * hands the mapped value to a callback, while schoolRun returns it, using the same mapping.
 */
package com.garvafen.commonlib.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.commonlib.inject.InjectKind
import com.garvafen.commonlib.inject.UserType

open class CommonBaseFragment : Fragment() {
    var mActivity: AppCompatActivity? = null
    open var appShareVM: TitleViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to be an AppCompatActivity; any other non-null context throws
        // ClassCastException.
        mActivity = context as AppCompatActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The getter's casts run once here, and appShareVM is left null when the getter yields
        // null.
        val appViewModelProvider = appViewModelProvider
        // 通过 appViewModelProvider 获取 TitleViewModel
        appShareVM= appViewModelProvider?.get(TitleViewModel::class.java)
    }

    /**
     * Resolves the user type for the given policy and passes it to [mt].
     */
    fun <T : UserType?> eventRun(policyType: InjectKind, mt: (UserType) -> Unit) {
        LogUtils.log("invoke_unit1", "${policyType}___")
        val userType: UserType = when (policyType) {
            InjectKind.P_USER_SCHOOL -> {
                // Only P_USER_SCHOOL consults the login user. A school_type of "2" gives
                // P_SCHOOL_TEST, while any other value, or one StringUtils2 reports empty, gives
                // P_SCHOOL_SIMPLE, as does every other policy.
                if (!StringUtils2.isEmpty(CommonBaseApplication.getInstance().loginUser.school_type)) {
                    when (CommonBaseApplication.getInstance().loginUser.school_type) {
                        "2" -> UserType.P_SCHOOL_TEST
                        else -> UserType.P_SCHOOL_SIMPLE
                    }
                } else {
                    UserType.P_SCHOOL_SIMPLE
                }
            }
            else -> {
                UserType.P_SCHOOL_SIMPLE
            }
        }
        mt(userType)
    }


    /**
     * Resolves the user type for the given policy.
     */
    fun schoolRun(policyType: InjectKind):UserType {
        LogUtils.log("invoke_unit1", "${policyType}___")
        val userType: UserType = when (policyType) {
            InjectKind.P_USER_SCHOOL -> {
                // Same mapping as eventRun; for example, P_USER_SCHOOL with school_type "5"
                // returns P_SCHOOL_SIMPLE.
                if (!StringUtils2.isEmpty(CommonBaseApplication.getInstance().loginUser.school_type)) {
                    when (CommonBaseApplication.getInstance().loginUser.school_type) {
                        "2" -> UserType.P_SCHOOL_TEST
                        else -> UserType.P_SCHOOL_SIMPLE
                    }
                } else {
                    UserType.P_SCHOOL_SIMPLE
                }
            }
            else -> {
                UserType.P_SCHOOL_SIMPLE
            }
        }
        return userType
    }


    /**
     * Requires the application object to be a CommonBaseApplication and the fragment to be
     * attached, since the getter casts applicationContext and passes the stored activity.
     */
    protected open val appViewModelProvider: ViewModelProvider?
        protected get() = (mActivity?.applicationContext as CommonBaseApplication).getViewModelProvider(mActivity!!)
}
