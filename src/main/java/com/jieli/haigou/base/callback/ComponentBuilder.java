/*
 * Fluent builder that collects an ActivityModule and creates an ActivityComponent from it; build
 * throws IllegalStateException if activityModule was never set or was set to null, and a repeated
 * setter call replaces the earlier module.
 */
package com.jieli.haigou.base.callback;

/**
 * 组装 ActivityComponent：ComponentBuilder.builder().activityModule(module).build().inject(page)。
 */
public class ComponentBuilder {

    private ActivityModule activityModule;

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public ComponentBuilder activityModule(ActivityModule activityModule) {
        this.activityModule = activityModule;
        return this;
    }

    public ActivityComponent build() {
        if (activityModule == null) {
            throw new IllegalStateException("ActivityModule must be set");
        }
        return new ActivityComponent(activityModule);
    }
}
