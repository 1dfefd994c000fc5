package com.belsaren.businessmvvm.data.bean;

/**
 * Reply to the picture book detail request, handed unread to PicBookDetailDataVM.pageData.
 */
public class PicBookDetailBean {
}
