// Stand-in for the share SDK's platforms: the five that the share dialogs offer.
package com.umeng.socialize.bean;

/**
 * The real enum lists many more platforms.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
