/*
 * Hilt module that pairs a repository with a use case for each of translations, partner
 * configurations and customer data, all as singletons. Each repository is built from the
 * AppNetworkClient that the graph supplies, and each use case wraps exactly one repository. Use
 * cases depend on the concrete repository classes, not on the DataSource interfaces. Injecting any
 * use case therefore pulls in its repository and the network client.
 */
package com.ixvoza.smartlife.vpartner.di

import com.ixvoza.smartlife.vpartner.data.network.AppNetworkClient
import com.ixvoza.smartlife.vpartner.data.repository.CustomerRepositoryImp
import com.ixvoza.smartlife.vpartner.data.repository.PartnerConfigurationsRepositoryImp
import com.ixvoza.smartlife.vpartner.data.repository.TranslationsRepositoryImp
import com.ixvoza.smartlife.vpartner.domain.usecases.CustomerUseCase
import com.ixvoza.smartlife.vpartner.domain.usecases.PartnerConfigurationsUseCase
import com.ixvoza.smartlife.vpartner.domain.usecases.TranslationsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideTranslationsRepository(
        networkClient: AppNetworkClient
    ): TranslationsRepositoryImp =
        TranslationsRepositoryImp(networkClient)

    /**
     * The use case receives the concrete TranslationsRepositoryImp, so it resolves only through
     * the provider above, not through an interface binding.
     */
    @Provides
    @Singleton
    fun provideTranslationsUseCase(
        translationsRepositoryImp: TranslationsRepositoryImp
    ): TranslationsUseCase =
        TranslationsUseCase(translationsRepositoryImp)

    @Provides
    @Singleton
    fun providePartnerConfigurationRepository(
        networkClient: AppNetworkClient
    ): PartnerConfigurationsRepositoryImp =
        PartnerConfigurationsRepositoryImp(networkClient)

    /**
     * There is one configurations use case per app component, wrapping the single repository
     * instance from the provider above.
     */
    @Provides
    @Singleton
    fun providePartnerConfigurationUseCase(
        partnerConfigurationsRepositoryImp: PartnerConfigurationsRepositoryImp
    ): PartnerConfigurationsUseCase =
        PartnerConfigurationsUseCase(partnerConfigurationsRepositoryImp)

    @Provides
    @Singleton
    fun provideCustomerRepository(
        networkClient: AppNetworkClient
    ): CustomerRepositoryImp =
        CustomerRepositoryImp(networkClient)

    @Provides
    @Singleton
    fun provideCustomerUseCase(
        customerRepositoryImp: CustomerRepositoryImp
    ): CustomerUseCase =
        CustomerUseCase(customerRepositoryImp)
}
