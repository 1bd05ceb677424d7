/*
 * Creates presenters by reflection and hands them to pages. inject checks whether the page is a
 * BaseRVActivity or BaseRVFragment, reads the presenter class from the page's generic superclass,
 * and passes a lambda to the matching injector. That lambda builds the presenter with create,
 * which fills constructor parameters from the shared ActivityModule.
 */
package com.jieli.haigou.base.callback;

import android.content.Context;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.base.FragmentPresenterInjector;
import com.jieli.haigou.network.api.ApiClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 给页面注入 Presenter：Presenter 的类型取自页面声明的 BaseRVActivity&lt;P&gt; / BaseRVFragment&lt;P&gt;，
 * 构造参数（ApiClient、Context）由 ActivityModule 提供。没有 Presenter 的页面不注入任何东西。
 */
public class ActivityComponent {

    private final ActivityModule module;

    ActivityComponent(ActivityModule module) {
        this.module = module;
    }

    @SuppressWarnings("unchecked")
    public void inject(Object page) {
        if (page instanceof BaseRVActivity) {
            Class<?> type = presenterType(page.getClass(), BaseRVActivity.class);
            if (type != null) {
                // The presenter is built only when the injector calls the supplier's get, not at
                // this point.
                ActivityPresenterInjector.inject((BaseRVActivity<Object>) page, () -> create(type));
            }
        } else if (page instanceof BaseRVFragment) {
            Class<?> type = presenterType(page.getClass(), BaseRVFragment.class);
            if (type != null) {
                FragmentPresenterInjector.injectPresenter((BaseRVFragment<Object>) page, () -> create(type));
            }
        }
    }

    /**
     * 沿父类向上找到 base 的类型参数；参数不是具体的 Presenter 类（如 Object）时返回 null。
     */
    private static Class<?> presenterType(Class<?> pageClass, Class<?> base) {
        // Walks up from the page class and stops at base itself, so only subclasses of base are
        // inspected.
        for (Class<?> c = pageClass; c != null && c != base; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            // Only a direct generic superclass whose raw type is base counts, e.g. class X extends
            // BaseRVFragment<P> yields P.
            if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == base) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable, as in an intermediate class that passes its own <P> on, is not
                // a Class and gives null, as does Object.
                return arg instanceof Class && arg != Object.class ? (Class<?>) arg : null;
            }
        }
        // Reached base without finding a type argument, e.g. a page extending the raw class.
        return null;
    }

    private Object create(Class<?> type) {
        // getConstructors returns public constructors in no particular order, so the choice is
        // predictable only with a single public constructor; with none, index 0 throws
        // ArrayIndexOutOfBoundsException.
        Constructor<?> constructor = type.getConstructors()[0];
        Class<?>[] params = constructor.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            if (params[i] == ApiClient.class) {
                args[i] = module.provideApiClient();
            } else if (Context.class.isAssignableFrom(params[i])) {
                args[i] = module.provideActivity();
            } else {
                // Any other parameter type stops creation, naming both the presenter and the
                // parameter type.
                throw new IllegalArgumentException(type.getName() + " needs a " + params[i].getName());
            }
        }
        try {
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
