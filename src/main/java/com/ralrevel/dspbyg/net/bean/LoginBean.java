package com.ralrevel.dspbyg.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.ralrevel.dspbyg.bean.UserBean;

/**
 * Response wrapper carrying the logged-in UserBean.
 */
public class LoginBean extends BaseBean {
    private UserBean data;

    public UserBean getData() {
        return data;
    }
}
