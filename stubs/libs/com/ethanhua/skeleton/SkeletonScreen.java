package com.ethanhua.skeleton;

/**
 * Stand-in for Skeleton (not served by any registry): a placeholder shown while a list loads.
 */
public interface SkeletonScreen {
    void show();

    void hide();
}
