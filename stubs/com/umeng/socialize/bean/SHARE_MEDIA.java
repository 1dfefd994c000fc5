// Stand-in for Umeng Share's com.umeng.socialize.bean.SHARE_MEDIA (Umeng Share SDK not served): the share targets the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
