/*
 * Builds a fresh InstallInfoProvider on every get call, pulling the Context from the wrapped
 * provider each time, so nothing is cached; create is a static shorthand for the constructor.
 */
package splitinstall.info;

import android.content.Context;

import splitinstall.core.Provider;

/**
 * Factory for {@link InstallInfoProvider}.
 */
public final class InstallInfoProviderFactory  implements Provider<InstallInfoProvider>{
    private final Provider<Context> provider;

    public InstallInfoProviderFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static InstallInfoProviderFactory create(Provider<Context> provider) {
        return new InstallInfoProviderFactory(provider);
    }

    @Override
    public final InstallInfoProvider get() {
        Context context = provider.get();

        return new InstallInfoProvider(context);
    }
}
