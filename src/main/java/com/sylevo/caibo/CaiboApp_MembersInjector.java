/*
 * Dagger members injector that fills CaiboApp's accountManager and dataManager fields from two
 * providers. Each injectMembers call asks each provider once through get(). The constructor checks
 * the providers with assert, which runs only when assertions are enabled. A null instance throws
 * NullPointerException before any provider is used.
 */
package com.sylevo.caibo;

import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.image.AccountStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaiboApp_MembersInjector implements MembersInjector<CaiboApp> {

    private final Provider<AccountStore> accountManagerProvider;
    private final Provider<ApiService> dataManagerProvider;

    public CaiboApp_MembersInjector(Provider<AccountStore> accountManagerProvider,
                                    Provider<ApiService> dataManagerProvider) {
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<CaiboApp> create(
            Provider<AccountStore> accountManagerProvider, Provider<ApiService> dataManagerProvider) {
        return new CaiboApp_MembersInjector(accountManagerProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(CaiboApp instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountManager = accountManagerProvider.get();
        instance.dataManager = dataManagerProvider.get();
    }
}
