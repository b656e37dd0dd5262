/*
 * Supplies KHsmsBlockingClient instances for dependency injection: each get call builds a new
 * client from the BlockingRepository its provider returns at that moment, and nothing is cached.
 */
package com.sms.messges.textmessages.blocking;

import com.sms.messges.textmessages.repository.BlockingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KHsmsBlockingClient_Factory implements Factory<KHsmsBlockingClient> {
    private final Provider<BlockingRepository> blockingRepoProvider;

    public KHsmsBlockingClient_Factory(Provider<BlockingRepository> blockingRepoProvider) {
        this.blockingRepoProvider = blockingRepoProvider;
    }

    @Override
    public KHsmsBlockingClient get() {
        return provideInstance(blockingRepoProvider);
    }

    public static KHsmsBlockingClient provideInstance(
            Provider<BlockingRepository> blockingRepoProvider) {
        // The repository is requested only when a client is built, so whether clients share one
        // depends on the provider's scoping.
        return new KHsmsBlockingClient(blockingRepoProvider.get());
    }

    public static KHsmsBlockingClient_Factory create(
            Provider<BlockingRepository> blockingRepoProvider) {
        return new KHsmsBlockingClient_Factory(blockingRepoProvider);
    }
}
