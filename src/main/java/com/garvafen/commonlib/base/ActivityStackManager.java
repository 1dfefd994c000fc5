/*
 * Tracks open activities and their screen titles in two static stacks of weak references, shared
 * through one eagerly created instance. Screens are pushed as they open and leave the stacks by
 * being finished, by class lookup, or when purging drops entries whose referents are gone. The two
 * stacks are separate, so a title is matched to an activity only by comparing stack sizes. Titles
 * can be joined into a dash-separated path. The class also shows one non-cancelable switch-account
 * dialog on the top activity, and can finish every activity and then kill the process.
 */
package com.garvafen.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.tracking.DialogFactory;

import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.widget.CommonDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * 功能：Activity管理
 */
public class ActivityStackManager {

    /**
     * Eager singleton; all state is held in static fields, so any instance would see the same
     * stacks.
     */
    private static ActivityStackManager instance = new ActivityStackManager();

    /**
     * Stacks are created lazily on first push and may be null; every reader null-checks.
     * Entries are weak so a destroyed activity can be collected without an explicit
     * pop.
     */
    private static Stack<WeakReference<Activity>> activityStack = null;
    private static Stack<WeakReference<String>> titleStack = null;

    /**
     * Classes registered through addKeepClass; finishKeptActivities finishes the first live
     * instance of each. Unlike the stacks, this list is created up front and is never null.
     */
    private static List<Class<?>> keepClasses = new ArrayList<Class<?>>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    /**
     * Empty here; a subclass can override it.
     */
    public void onTitleChanged(String title) {

    }

    public void onContextReady(Context context) {

    }

    /**
     * Titles that StringUtils2.isEmpty rejects are skipped, so the title stack can be shorter than
     * the activity stack.
     */
    protected void pushTitle(String title) {
        if (!StringUtils2.isEmpty(title)) {
            if (null == titleStack) {
                titleStack = new Stack<WeakReference<String>>();
            }
            titleStack.add(new WeakReference<String>(title));
        }
    }

    protected void removeTitle(String title) {
        if (!StringUtils2.isEmpty(title)) {
            if (null != titleStack) {
                int size = titleStack.size();
                // Searches from the top down, so the most recently pushed copy of a duplicate
                // title goes first, and only one entry is removed per call; e.g. [A, B, A] minus
                // "A" leaves [A, B].
                for (int i = size - 1; i >= 0; i--) {
                    // A collected title yields null here and is skipped, not removed.
                    String itemTitle = titleStack.get(i).get();
                    if (itemTitle != null && itemTitle.equals(title)) {
                        titleStack.remove(i);
                        return;
                    }
                }
                return;
            }
        }
    }

    protected void clearTitleStack() {
        LogUtils.log("activityTitleStack.size()", " ======== " + (titleStack != null ? titleStack.size() : 0));
        if (titleStack != null && titleStack.size() > 0) {
            titleStack.clear();
        }
    }

    /**
     * Replaces only the top title and does nothing while the title stack is null or empty, so it
     * never creates the first entry.
     */
    public void updateTitle(String title) {
        if (!StringUtils2.isEmpty(title)) {
            if (null != titleStack && !titleStack.isEmpty()) {
                int size = titleStack.size();
                int lastIndex = size - 1;
                // A new WeakReference is stored because an existing reference's referent can't be
                // changed.
                titleStack.set(lastIndex, new WeakReference<String>(title));
                LogUtils.log("updateActivityTitleStack title", " ========= " + title + titleStack.size());
            }
        }
    }

    /**
     * Either stack may be null or empty; the top title is used only when the title stack is not
     * shorter than the activity stack, since otherwise it may belong to another activity.
     */
    protected void finishTop() {
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        // The top referent may already be collected; finishActivity then gets null and only tries
        // to remove the title.
        Activity curActivity = activityStack.lastElement().get();
        // For example, with 3 activities and 2 titles the top title belongs to an earlier screen,
        // so null is used instead.
        String title = (titleStack != null && !titleStack.isEmpty()
                && titleStack.size() >= activityStack.size()) ? titleStack.lastElement().get() : null;
        // An empty title makes removeTitle skip removal, so no title is popped in that case.
        title = StringUtils2.isEmpty(title) ? "" : title;
        finishActivity(curActivity, title);
    }

    protected void finishAllActivities() {
        // Every live activity is finished, then the stack is dropped; the next push creates a new
        // one. The title stack is not touched.
        if (activityStack != null && activityStack.size() > 0) {//如果activityStack不为null,则遍历集合
            final int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                if (activityStack.get(i) != null) {
                    Activity item = activityStack.get(i).get();
                    if (item != null) {
                        item.finish();//移除当前activity
                    }
                }
            }
            activityStack.clear();//移除所有的activity
            activityStack = null;
        }
    }

    /**
     * Finishes at most one instance per registered class, and one more for each time a class was
     * registered.
     */
    protected void finishKeptActivities() {
        if (keepClasses != null && keepClasses.size() > 0) {
            final int size = keepClasses.size();
            for (int i = 0; i < size; i++) {
                finishActivityOfClass((keepClasses.get(i)));
            }
        }
    }

    /**
     * Joins titles from the bottom of the stack to the top with "-", e.g. ["Home", "List",
     * "Detail"] gives "Home-List-Detail". Collected titles are removed from the stack along the
     * way. Returns "" when the stack is null or holds no non-empty title.
     */
    public String getAllTitlePath() {
        String allPath = "";
        if (null != titleStack) {
            Iterator<WeakReference<String>> iterator = titleStack.iterator();
            while (iterator.hasNext()) {
                String title = iterator.next().get();
                if (null == title) {
                    iterator.remove();
                    LogUtils.log("getActivityAllTitlePath 11111", " AAAAAAAAAAAA ");
                } else {
                    if (!StringUtils2.isEmpty(title)) {
                        if (StringUtils2.isEmpty(allPath)) {
                            allPath = title;
                            continue;
                        } else {
                            allPath = allPath + "-" + title;
                        }
                    }

                }
            }
        }
        return allPath;
    }

    /**
     * Compares exact classes, so a subclass of cls is finished too. Finished activities stay on
     * the stack here.
     */
    protected void finishAllExcept(Class<?> cls) {
        if (activityStack != null && activityStack.size() > 0) {//如果activityStack不为null,则遍历集合
            final int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                if (activityStack.get(i) != null) {
                    Activity item = activityStack.get(i).get();
                    if (item != null && !item.getClass().equals(cls)) {
                        item.finish();//移除当前activity
                    }
                }
            }
        }
    }

    /**
     * Pushes no title; titles are added only through pushTitle or pushActivityWithTitle.
     */
    protected void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<WeakReference<Activity>>();
        }
        activityStack.add(new WeakReference<Activity>(activity));
    }

    /**
     * Purges collected entries first, so a dead reference on top can't hide a live activity below
     * it.
     */
    public Activity getTopActivity() {
        purgeEmptyRefs();
        if (activityStack != null && !activityStack.isEmpty()) {
            return activityStack.lastElement().get();
        }
        return null;
    }

    /**
     * Matches by identity, then removes and finishes only the first match; collected entries met
     * before it are dropped. The title is removed even when the activity is null or not found.
     */
    public void finishActivity(Activity activity, String title) {
        if (activity != null && activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack
                    .iterator();
            while (iterator.hasNext()) {
                Activity activityCompare = iterator.next().get();
                if (activityCompare == null)
                    iterator.remove();
                else {
                    if (activityCompare == activity) {
                        iterator.remove();

                        activity.finish();
                        break;
                    }
                }
            }
        }
        removeTitle(title);
    }

    public void pushActivityWithTitle(Activity activity, String title) {
        if (activityStack == null) {
            activityStack = new Stack<WeakReference<Activity>>();
        }
        activityStack.add(new WeakReference<Activity>(activity));
        if (!StringUtils2.isEmpty(title)) {
            pushTitle(title);
        }
    }

    /**
     * Returns the oldest live activity whose exact class equals cls and leaves it on the stack;
     * returns null when cls is null or there is no match.
     */
    protected Activity findActivity(Class<?> cls) {
        Activity foundActivity = null;
        if (activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> tempActivity = iterator.next();
                if (tempActivity != null && tempActivity.get() != null) {
                    if (cls != null) {
                        if (tempActivity.get().getClass().equals(cls)) {
                            foundActivity = tempActivity.get();
                            break;
                        }
                    }

                }
            }
        }
        return foundActivity;
    }

    /**
     * Duplicates are kept; each copy causes another finishActivityOfClass call.
     */
    protected void addKeepClass(Class<?> keepClass) {
        keepClasses.add(keepClass);
    }

    /**
     * Static, so every call sees the same dialog; dialogActivity records the activity the current
     * dialog was built on.
     */
    public static CommonDialog switchAccountDialog;
    private Activity dialogActivity;
    /**
     * Synchronized, so calls on this instance run one at a time. The context argument is used only
     * in log output; the dialog always goes on the top activity.
     */
    public synchronized void showSwitchAccountDialog(final Activity context, final String msg) {
        final Activity mActivity = getTopActivity();
        LogUtils.log("当前正在运行的Activity____", " ============ " + mActivity);
        if (mActivity == null || (mActivity != null && mActivity.isFinishing())) {
            return;
        }

        if (null != switchAccountDialog) {
            LogUtils.log("onSwitchAccountDialog", " ============ 不为空！context " + context.getLocalClassName());
            LogUtils.log("onSwitchAccountDialog", " ============ 不为空！mActivity " + mActivity.getLocalClassName());
            if (null != dialogActivity) {
                LogUtils.log("onSwitchAccountDialog", " ============ 不为空！ dialogActivity" + dialogActivity.getLocalClassName());
            }
            // A dialog that is showing is kept, and the call returns, while its host is alive. If
            // the host is null, finishing or destroyed, the dialog is dismissed and rebuilt on the
            // current top activity. A dialog that is not showing is simply replaced.
            if (switchAccountDialog.isShowing()) {
                LogUtils.log("onSwitchAccountDialog", " ============ 已经存在");
                if (dialogActivity == null || (dialogActivity != null && dialogActivity.isFinishing()) || (dialogActivity != null && dialogActivity.isDestroyed())) {
                    switchAccountDialog.dismiss();
                    LogUtils.log("onSwitchAccountDialog", " ============ 已经存在dismiss");
                    LogUtils.log("onSwitchAccountDialog", " ============ 已经存在dismiss-dialogActivity == null " + (dialogActivity == null));
                    LogUtils.log("onSwitchAccountDialog", " ============ 已经存在dismiss-(dialogActivity != null && dialogActivity.isFinishing()) " + (dialogActivity != null && dialogActivity.isFinishing()));
                    LogUtils.log("onSwitchAccountDialog", " ============ 已经存在dismiss-(dialogActivity != null && dialogActivity.isDestroyed()) " + (dialogActivity != null && dialogActivity.isDestroyed()));
                } else {
                    LogUtils.log("onSwitchAccountDialog", " ============ 已经存在return");
                    return;
                }
            }
        }
        // Set before the UI block runs, so a later call already checks the new host.
        dialogActivity = mActivity;
        // runOnUiThread runs the block at once on the UI thread, or posts it there from any other
        // thread.
        mActivity.runOnUiThread(() -> {
            CommonDialog.widthMode = 0;
            switchAccountDialog = DialogFactory.createNonCancelableDialog(mActivity);
            switchAccountDialog.setHtmlMessage(msg);
            switchAccountDialog.setTitle(null);
            switchAccountDialog.setHeaderVisibility(View.GONE);
            switchAccountDialog.setCanceledOnTouchOutside(false);
            switchAccountDialog.setCanceledOnTouchOutside(false);
            switchAccountDialog.setSinglePositiveButton("确定", new SwitchAccountClickListener(this, mActivity));
            switchAccountDialog.setBackKeyEnabled(false);
            switchAccountDialog.show();
        });
    }

    /**
     * pop all activities that were garbage collected and no longer reachable.
     */
    protected void purgeEmptyRefs() {
        if (activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> tempActivity = iterator.next();
                // Removing through the iterator lets the stack change during iteration without a
                // ConcurrentModificationException.
                if (tempActivity.get() == null) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Takes the first activity of this exact class off the stack without finishing it.
     */
    protected void removeActivityOfClass(Class<?> cls) {
        if (null != activityStack) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity temp = iterator.next().get();
                if (null == temp) {
                    iterator.remove();
                } else if (temp.getClass().equals(cls)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Like removeActivityOfClass, but it also finishes the oldest matching live activity.
     */
    protected void finishActivityOfClass(Class<?> cls) {
        if (null != activityStack) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity temp = iterator.next().get();
                if (null == temp) {
                    iterator.remove();
                } else {

                    if (temp.getClass().equals(cls)) {
                        iterator.remove();
                        temp.finish();
                        break;
                    }

                }
            }
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper. killProcess and System.exit run 600 ms
     * after all activities are finished.
     */
    public void exitApp(Context context) {
        try {
            finishAllActivities();
            new Handler().postDelayed(() -> {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }, 600);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the broadcast with code and message extras through the application instance from
     * CommonBaseApplication.getInstance().
     */
    public void sendUpdateBroadcast(int code, String message) {
        Intent intent = new Intent("GARVAFEN_APP_UPDATE");
        intent.putExtra("code", code);
        intent.putExtra("message", message);
        CommonBaseApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * Empties the activity stack without finishing anything and keeps the stack object, unlike
     * finishAllActivities.
     */
    protected void clearActivityStack() {
        if (activityStack != null && activityStack.size() > 0) {
            activityStack.clear();//移除所有的activity
        }
    }
}
