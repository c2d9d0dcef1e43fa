/*
 * Keeps a static stack of live Activity instances that screens add themselves to, so other code
 * can look one up or finish them one at a time, by class or all together. The stack is static and
 * shared by every caller. getInstance lazily builds the single manager, and its constructor
 * creates the stack. The kill and finish methods call finish() and drop entries, remove() only
 * drops one, and AppExit finishes everything before ending the process.
 */
package com.teldetra.millionteachers.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 用于管理Activity的存活
 */
public class AppManager {

    private static Stack<Activity> mActivityStack;
    private static AppManager mAppManager;

    /**
     * Creates the stack only when it is absent; addActivity repeats the same check.
     */
    private AppManager() {
        if (mActivityStack == null) {
            mActivityStack = new Stack<Activity>();
        }
    }

    /**
     * 单一实例
     */
    public static AppManager getInstance() {
        if (mAppManager == null) {
            mAppManager = new AppManager();
        }
        return mAppManager;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<Activity>();
        }
        mActivityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        // Throws NoSuchElementException when the stack is empty; nothing is removed.
        return mActivityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void killTopActivity() {
        Activity activity = mActivityStack.lastElement();
        killActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void killActivity(Activity activity) {
        if (activity != null) {
            // remove(Object) drops only the first equal entry, so an activity added twice leaves
            // one copy behind.
            mActivityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     *
     * @param cls Activity的class
     */
    public synchronized void killActivity(Class<?>... cls) {
        if (mActivityStack == null || mActivityStack.isEmpty()) {
            return;
        }
        // Matches are gathered first and finished afterwards because removing from the stack while
        // its iterator runs would throw ConcurrentModificationException.
        List<Activity> activities = new ArrayList<Activity>();
        for (Class ac : cls) {
            for (Activity activity : mActivityStack) {
                // This is an exact class match, so a subclass of a listed class is not finished.
                if (activity.getClass().equals(ac)) {
                    activities.add(activity);
                }
            }
        }
        for (Activity ac : activities) {
            killActivity(ac);
        }
    }

    /**
     * 结束所有Activity
     */
    public void killAllActivity() {
        if (mActivityStack != null && !mActivityStack.isEmpty()) {
            // Finishes by index without removing, then clears once afterwards, so the indices stay
            // valid during the loop.
            for (int i = 0, size = mActivityStack.size(); i < size; i++) {
                if (null != mActivityStack.get(i)) {
                    mActivityStack.get(i).finish();
                }
            }
            mActivityStack.clear();
        }
    }

    /**
     * 排除掉传进来的Activity，结束其余的activity
     * (剩下一个指定的activity)
     *
     * @param activity 需要剩下的activity
     */
    public void killOthersActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Example: stack [A, B, C] with B kept finishes A and C and leaves [B]; B is re-added even
        // if it was never on the stack.
        for (int i = 0, size = mActivityStack.size(); i < size; i++) {
            if (null != mActivityStack.get(i) && activity != mActivityStack.get(i)) {
                mActivityStack.get(i).finish();
            }
        }
        mActivityStack.clear();
        mActivityStack.add(activity);
    }

    /**
     * @return true:指定名称的Activity存在且未结束，false:不存在或正在结束
     */
    public boolean existActivity(String activityName) {
        Activity activity = getActivityByName(activityName);
        return !(activity == null || activity.isFinishing());
    }

    /**
     * 根据Activity名获取Activity
     */
    public Activity getActivityByName(String activityName) {
        int size = mActivityStack.size();
        Activity mActivity = null;
        // The loop does not break, so when several instances share the fully qualified class name,
        // the last one added is returned.
        for (int i = 0; i < size; i++) {
            if (null != mActivityStack.get(i)) {
                if (mActivityStack.get(i).getClass().getName().equals(activityName)) {
                    mActivity = mActivityStack.get(i);
                }
            }
        }
        return mActivity;
    }

    /**
     * 结束某个activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null && mActivityStack != null) {
            int size = mActivityStack.size();
            int j = -1;
            // Compares by identity and records the last matching index; only that slot is removed,
            // by position.
            for (int i = 0; i < size; i++) {
                if (null != mActivityStack.get(i)) {
                    if (activity == mActivityStack.get(i)) {
                        activity.finish();
                        j = i;
                    }
                }
            }
            if (j != -1) {
                mActivityStack.remove(j);
            }
        }
    }

    /**
     * 将此activity移除
     */
    public void remove(Activity ac) {
        if (ac != null && mActivityStack != null) {
            // Drops the entry without calling finish().
            mActivityStack.remove(ac);
        }
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        try {
            // Activities are finished before restartPackage and System.exit(0); any exception in
            // these steps is caught and discarded, so a failure ends the method silently.
            killAllActivity();
            ActivityManager activityMgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {

        }
    }
}
