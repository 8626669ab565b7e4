/*
 * Pages extend this fragment and fill hooks that onCreateView calls in order after binding views.
 * lazyLoadData runs once per fragment, through loadOnce, when the page is both resumed and
 * visible, whether onResume or a later setUserVisibleHint gets there first. EventBus registration
 * lasts from onCreate to onDestroy, and the view binding from onCreateView to onDestroyView.
 * Network replies arrive only while the view exists, and the waiting dialog and intents come from
 * the host ProjectBaseActivity.
 */
package com.ralrevel.dspbyg.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetCallback;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.NetUtil;
import com.gy.mbaselibrary.utils.PermissionUtil;
import com.gy.mbaselibrary.utils.ToastUtil;

import java.util.Map;

import butterknife.Unbinder;

/**
 * The template of every page: the layout of setLayout, the bound views, initViews, setData and
 * setListeners; lazyLoadData once, when the page is first shown; mResume / mPause; the rest as in
 * ProjectBaseActivity (the waiting dialog is the activity's).
 */
public abstract class ProjectBaseFragment extends Fragment {
    /**
     * Paging state for subclasses, as in the activity.
     */
    protected int currentPage = 1;
    protected int pageSize = 20;
    private Unbinder unbinder;
    /**
     * Never reset, so a page whose view is rebuilt does not load again.
     */
    private boolean loaded;
    private Object permissionData;

    public abstract int setLayout();

    public abstract void initViews(View view, Bundle savedInstanceState);

    public abstract void setData(Bundle savedInstanceState);

    public abstract void setListeners();

    public abstract void lazyLoadData();

    protected abstract void mResume();

    protected abstract void mPause();

    protected abstract void otherLogin();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration outlives the view and lasts until onDestroy.
        EventBusHelper.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        // The Unbinder is kept for onDestroyView, and the hooks below can use the bound views.
        unbinder = ViewBinder.bind(this, view);
        initViews(view, savedInstanceState);
        setData(savedInstanceState);
        setListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadOnce runs before mResume, so the first load starts ahead of the page's own resume
        // work.
        loadOnce();
        mResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can change before the page is resumed, so only a resumed page loads here; any
        // other page waits for onResume.
        if (isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        // getUserVisibleHint stays true unless a pager sets it false. A page outside a pager
        // therefore loads on its first resume, and an off-screen pager page loads when the user
        // swipes to it.
        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on getView() returns null, so startNet replies for this page are dropped.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    public Context getCurrentContext() {
        return getActivity();
    }

    protected void startNet(Map<String, Object> params, NetType type, String url, Class<? extends BaseBean> beanClass) {
        startNet(params, type, url, beanClass, null);
    }

    protected void startNet(Map<String, Object> params, NetType type, String url, Class<? extends BaseBean> beanClass, Object tag) {
        NetUtil.request(params, type, url, beanClass, tag, new NetCallback() {
            @Override
            public void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                                   Map<String, String> headers, Map<String, String> tags) {
                // getView() is null before onCreateView and after onDestroyView, so replies reach
                // only a page with a live view.
                if (getView() != null) {
                    ProjectBaseFragment.this.netSuccess(url, body, bean, message, tag, params, headers, tags);
                }
            }

            @Override
            public void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params,
                                Map<String, String> headers, Map<String, String> tags) {
                if (getView() != null) {
                    ProjectBaseFragment.this.netFail(url, message, e, tag, params, headers, tags);
                }
            }
        });
    }

    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                              Map<String, String> headers, Map<String, String> tags) {
        if (bean.getStatue() != 0 && message != null) {
            ToastUtil.showToast(getActivity(), message);
        }
    }

    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params,
                           Map<String, String> headers, Map<String, String> tags) {
        ToastUtil.showToast(getActivity(), message);
    }

    /**
     * The host must be a ProjectBaseActivity, because the dialog belongs to it and all its pages
     * share it.
     */
    protected void showNetDialog() {
        ((ProjectBaseActivity) getActivity()).showNetDialog();
    }

    protected void hideNetDialog() {
        ((ProjectBaseActivity) getActivity()).hideNetDialog();
    }

    protected void goTo(Class<?> clazz) {
        goTo(clazz, null);
    }

    protected void goTo(Class<?> clazz, Bundle bundle) {
        // Uses the activity's intent builder, so a null bundle adds no extras.
        startActivity(ProjectBaseActivity.intent(getActivity(), clazz, bundle));
    }

    protected void goToAndFinish(Class<?> clazz) {
        goTo(clazz);
        // Finishes the host activity, not only this page.
        getActivity().finish();
    }

    protected void requestPermission(int requestCode, String message, Object data) {
        permissionData = data;
        if (PermissionUtil.granted(getActivity())) {
            permissionSuccess(requestCode, data);
        } else {
            ToastUtil.showToast(getActivity(), message);
            // The fragment's requestPermissions sends the answer to this fragment's
            // onRequestPermissionsResult, not the activity's.
            requestPermissions(PermissionUtil.storagePermissions(), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As in the activity, only the latest request's data is passed on.
        if (PermissionUtil.allGranted(grantResults)) {
            permissionSuccess(requestCode, permissionData);
        } else {
            permissionFail(requestCode, permissionData);
        }
    }

    protected void permissionSuccess(int requestCode, Object data) {
    }

    protected void permissionFail(int requestCode, Object data) {
    }
}
