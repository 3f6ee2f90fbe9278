/*
 * Dagger members injector for BaseFragment: it holds a Provider of ApiService and, on each
 * injectMembers call, assigns the provider's value to the fragment's apiService field, rejecting a
 * null fragment with NullPointerException.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<ApiService> provider;

    public BaseFragmentMembersInjector(Provider<ApiService> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<BaseFragment> create(Provider<ApiService> provider) {
        return new BaseFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is read at injection time, so whether fragments share one ApiService
        // depends on how that provider is scoped.
        instance.apiService = provider.get();
    }
}
