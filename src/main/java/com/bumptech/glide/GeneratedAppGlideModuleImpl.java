/*
 * Glide loads this class by name and takes its request managers from it; Glide's annotation
 * processor would write it for the app's module, ImageLoadOptions, which adds nothing to the
 * defaults kept here. It makes Glide.with hand out the app's PhotoRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import cytetra.photorecovery.photorecovery.adapter.PhotoRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * Must keep this exact name and package; if it is moved or renamed, Glide cannot find it and falls
 * back to its default request managers and modules.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * An empty set means no module that Glide discovers by other means is excluded.
     */
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The factory is called once per lifecycle Glide tracks (application, activity or
        // fragment), so every manager handed out is a PhotoRequestManager wired to the lifecycle
        // and tree node that RequestManagerRetriever chose.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                    Context context) {
                return new PhotoRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
