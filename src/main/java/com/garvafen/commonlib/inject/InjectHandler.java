/*
 * Proxy handler that stands in for a target's method and adds a check or side effect before
 * calling it. The kind given at construction picks the path. P_CLICK records a tracking event,
 * then forwards the call with its arguments. P_PERMISSION runs the method only when permissions
 * are reported granted, and otherwise requests them. P_USER_SCHOOL gates on the logged-in user's
 * school type. Any other kind calls the method with no arguments. Reflection failures are logged
 * and swallowed, and the proxy then returns null.
 */
package com.garvafen.commonlib.inject;

import android.app.Activity;
import android.view.View;

import app.tracking.BuryingPointManager;
import app.permission.PermissionManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class InjectHandler implements InvocationHandler {

    private InjectKind kind;

    private Object target;

    private Object extra;

    private Method method;

    private HashMap<Integer, String> viewIdMap;

    private List<String> params;


    /**
     * Click constructor: it leaves extra null, which fits P_CLICK because that kind reads only the
     * map and the list.
     */
    public InjectHandler(Object target, Method method, InjectKind kind, HashMap<Integer, String> views, List<String> view_ids) {
        this.kind = kind;
        this.viewIdMap = views;
        this.target = target;
        this.method = method;
        this.params = view_ids;
    }

    /**
     * Expects args[0] to be a View. A non-empty params list must hold at least three entries,
     * since indices 1 and 2 are sent; an empty list sends "0" and "0". A view id missing from the
     * map reports null as the value.
     */
    private void reportClick(Object[] args) {
        View view = (View) args[0];
        String value = viewIdMap.get(view.getId());
        if (params.size() > 0) {
            BuryingPointManager.getInstance().recordButtonClick(params.get(1), params.get(2), value);
        } else {
            BuryingPointManager.getInstance().recordButtonClick("0", "0", value);
        }

        LogUtils.log("test_inject1122233344455", target + args[0].toString()+ "__" + value);


    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            if (kind == InjectKind.P_PERMISSION) {
                checkPermission();
                return null;
            } else if (kind == InjectKind.P_USER_SCHOOL) {
                checkSchoolType();
                return null;
            } else if (kind == InjectKind.P_CLICK) {
                reportClick(args);
                return this.method.invoke(target, args);
            } else {
                return this.method.invoke(target);
            }
        } catch (IllegalAccessException e) {
            LogUtils.log("inject_error", e.toString());

            e.printStackTrace();
        } catch (InvocationTargetException e) {
            LogUtils.log("inject_error", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Constructor for permission and school checks: extra holds a String[] of permissions or a
     * UserType. The map and list stay null, so P_CLICK must not use it, and permission checks need
     * target to be an Activity.
     */
    public InjectHandler(Object target, Method method, InjectKind kind, Object extra) {
        this.target = target;
        this.method = method;
        this.kind = kind;
        this.extra = extra;
    }

    /**
     * 注册权限 支持多个权限
     */
    private void checkPermission() throws InvocationTargetException, IllegalAccessException {
        Activity activity = (Activity) this.target;
        String[] permissions = (String[]) this.extra;
        if (PermissionManager.getInstance(activity).checkPermissions(permissions)) {
            this.method.invoke(activity);
        } else {
            PermissionManager.getInstance(activity).requestSpecific(permissions);
        }
    }

    private void checkSchoolType() throws InvocationTargetException, IllegalAccessException {
        UserType type = (UserType) this.extra;
        // School type "2" runs only P_SCHOOL_TEST methods and "1" only P_SCHOOL_SIMPLE methods. An
        // empty type, any other value or a mismatched UserType runs nothing.
        if (!StringUtils2.isEmpty(CommonBaseApplication.getInstance().getLoginUser().getSchool_type())&&CommonBaseApplication.getInstance().getLoginUser()
            .getSchool_type().equals("2")) {
            if(type == UserType.P_SCHOOL_TEST){
                this.method.invoke(target);
            }
        } else if (!StringUtils2.isEmpty(CommonBaseApplication.getInstance().getLoginUser().getSchool_type())&&CommonBaseApplication.getInstance().getLoginUser()
            .getSchool_type().equals("1")){
            if(type == UserType.P_SCHOOL_SIMPLE){
                this.method.invoke(target);
            }
        }
    }
}
