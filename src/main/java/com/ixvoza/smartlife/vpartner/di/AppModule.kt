/*
 * Hilt module in the singleton component that builds one shared instance each of the session
 * repository, the data-store repository and three utilities built on them. SSLPinGenerator is
 * built from the session repository, LocaleManager from the data-store repository, and IOFile from
 * both. Hilt resolves these dependencies through the graph, so no call order has to be kept by
 * hand.
 */
package com.ixvoza.smartlife.vpartner.di

import android.content.Context
import com.ixvoza.smartlife.vpartner.data.repository.DataStoreRepositoryImpl
import com.ixvoza.smartlife.vpartner.data.repository.SessionRepositoryImpl
import com.ixvoza.smartlife.vpartner.util.IOFile
import com.ixvoza.smartlife.vpartner.util.LocaleManager
import com.ixvoza.smartlife.vpartner.util.SSLPinGenerator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Re-binds the qualified application context as a plain Context, because the two repository
     * providers below ask for Context without a qualifier.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context = context

    @Provides
    @Singleton
    fun provideSessionPreferencesRepository(context: Context): SessionRepositoryImpl =
        SessionRepositoryImpl(context)

    @Provides
    @Singleton
    fun provideDataStoreRepository(context: Context): DataStoreRepositoryImpl =
        DataStoreRepositoryImpl(context)

    @Provides
    @Singleton
    fun provideSslPinGenerator(
        sessionRepositoryImpl: SessionRepositoryImpl
    ): SSLPinGenerator = SSLPinGenerator(sessionRepositoryImpl)

    /**
     * IOFile's constructor takes the session repository first and the data-store repository
     * second, which is the reverse of this method's parameter order.
     */
    @Provides
    @Singleton
    fun provideIOFile(
        dataStoreRepositoryImpl: DataStoreRepositoryImpl,
        sessionRepositoryImpl: SessionRepositoryImpl
    ): IOFile = IOFile(sessionRepositoryImpl, dataStoreRepositoryImpl)

    @Provides
    @Singleton
    fun provideLocaleManager(
        dataStoreRepositoryImpl: DataStoreRepositoryImpl
    ): LocaleManager = LocaleManager(dataStoreRepositoryImpl)
}
