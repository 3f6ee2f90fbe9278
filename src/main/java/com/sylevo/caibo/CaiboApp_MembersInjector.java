package com.sylevo.caibo;

import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.image.DownloadManager2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Pairing: dataManagerProvider fills accountManager with a DownloadManager2, and prefsProvider
 * fills dataManager with an ApiService.
 */
public final class CaiboApp_MembersInjector implements MembersInjector<CaiboApp> {

    private final Provider<DownloadManager2> dataManagerProvider;
    private final Provider<ApiService> prefsProvider;

    public CaiboApp_MembersInjector(Provider<DownloadManager2> dataManagerProvider,
                                    Provider<ApiService> prefsProvider) {
        // assert runs only when assertions are enabled. Otherwise a null provider passes here and
        // fails at injectMembers.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<CaiboApp> create(
            Provider<DownloadManager2> dataManagerProvider, Provider<ApiService> prefsProvider) {
        return new CaiboApp_MembersInjector(dataManagerProvider, prefsProvider);
    }

    @Override
    public void injectMembers(CaiboApp instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountManager = dataManagerProvider.get();
        instance.dataManager = prefsProvider.get();
    }
}
