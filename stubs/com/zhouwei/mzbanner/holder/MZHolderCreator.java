// Stand-in for MZBannerView (com.zhouwei.mzbanner): a small working replacement.
package com.zhouwei.mzbanner.holder;

/**
 * Makes a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
