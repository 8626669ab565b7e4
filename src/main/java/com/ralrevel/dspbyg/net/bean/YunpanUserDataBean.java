/*
 * Adds nothing to BaseBean, so it serves only as a distinct type.
 */
package com.ralrevel.dspbyg.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

public class YunpanUserDataBean extends BaseBean {
}
