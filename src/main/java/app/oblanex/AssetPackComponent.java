/*
 * Builds a graph of wrapped providers in the first constructor and keeps two of them, first and
 * second, whose values get() casts and combines into a new AssetPackTimes on each call. Many
 * providers share the same DecorViewWrapper, CombinedProvider and default and product-type
 * providers. Two empty ProviderWrapper slots let providers built early point at providers built
 * later. Both slots must be filled before anything calls get() through them, because an unfilled
 * slot throws IllegalStateException. The second constructor only stores two ready providers, and
 * the first constructor uses it to make one node of the same graph.
 */
package app.oblanex;

import app.reminders.UnlockReminderBinding;

import app.ui.binding.AdSessionContext;
import app.ui.binding.AppHelper;
import app.ui.binding.MusicControlBinding;

import app.dialogs.AdLanguageBinding;
import app.dialogs.DialogRamadanBinding;

import app.support.LogHelper;
import app.support.SeekbarValueListenerAdapter;

import app.resources.styles.DecorViewWrapper;

import app.inject.ValueProvider;
import app.inject.WrappedProvider;

import app.setup.SetupContext;

public final class AssetPackComponent implements ValueProvider {
    /**
     * Supplies the SessionManager that get() hands to AssetPackTimes; the first constructor makes
     * it a CombinedProvider over the session music-control binding and the shared
     * DecorViewWrapper.
     */
    public final WrappedProvider first;
    /**
     * Supplies the ViewVisibilityUtils for get(); its value is cast, so a provider of any other
     * type fails with ClassCastException when get() runs.
     */
    public final WrappedProvider second;

    public AssetPackComponent(SetupContext setupContext) {
        DecorViewWrapper decorViewWrapper = new DecorViewWrapper(setupContext, 15);
        WrappedProvider moduleProvider = WrappedProvider.wrap(new ModuleProvider(decorViewWrapper, 0));
        WrappedProvider combinedProvider = WrappedProvider.wrap(new CombinedProvider(decorViewWrapper, moduleProvider));
        WrappedProvider primaryDefault = WrappedProvider.wrap(DefaultProviders.primary);
        // Uses the two-provider constructor, so this inner component yields AssetPackTimes built
        // from the combined provider's and the module provider's values; several later providers
        // receive it.
        WrappedProvider componentProvider = WrappedProvider.wrap(new AssetPackComponent(combinedProvider, moduleProvider));
        WrappedProvider chainedProvider = WrappedProvider.wrap(new ChainedProvider(decorViewWrapper, primaryDefault, componentProvider, 0));
        WrappedProvider secondModuleProvider = WrappedProvider.wrap(new ModuleProvider(decorViewWrapper, 1));
        // Deferred providers are filled in once the parts that depend on them are built.
        ProviderWrapper deferredProvider = new ProviderWrapper();
        WrappedProvider secondaryProductType = WrappedProvider.wrap(ProductType.secondary);
        WrappedProvider dialogBinding = WrappedProvider.wrap(new DialogRamadanBinding(combinedProvider, deferredProvider, primaryDefault, secondaryProductType));
        // A second empty forwarding slot: appHelper receives it now, and it is filled with
        // backendMusicControl further down.
        ProviderWrapper lateProvider = new ProviderWrapper();
        WrappedProvider appHelper = WrappedProvider.wrap(new AppHelper(combinedProvider, deferredProvider, lateProvider, primaryDefault, componentProvider, 7));
        WrappedProvider sessionHolderProvider = WrappedProvider.wrap(new ProviderWrapper(combinedProvider));
        WrappedProvider innerDecorWrapper = WrappedProvider.wrap(new DecorViewWrapper(combinedProvider, 13));
        WrappedProvider adSessionContext = WrappedProvider.wrap(new AdSessionContext(combinedProvider, deferredProvider, dialogBinding, secondaryProductType, primaryDefault, componentProvider, 5));
        WrappedProvider adLanguageBinding = WrappedProvider.wrap(new AdLanguageBinding(25, combinedProvider, deferredProvider));
        WrappedProvider secondAppHelper = WrappedProvider.wrap(new AppHelper(combinedProvider, deferredProvider, dialogBinding, secondaryProductType, primaryDefault, 8));
        WrappedProvider seekbarAdapter = WrappedProvider.wrap(new SeekbarValueListenerAdapter(deferredProvider, 11));
        WrappedProvider secondDialogBinding = WrappedProvider.wrap(new DialogRamadanBinding(dialogBinding, combinedProvider, 21, seekbarAdapter));
        WrappedProvider musicControl = WrappedProvider.wrap(new MusicControlBinding(dialogBinding, deferredProvider, appHelper, sessionHolderProvider, innerDecorWrapper, adSessionContext, adLanguageBinding, secondAppHelper, secondDialogBinding, 2));
        WrappedProvider primaryProductType = WrappedProvider.wrap(ProductType.primary);
        WrappedProvider secondaryDefault = WrappedProvider.wrap(DefaultProviders.secondary);
        WrappedProvider backendMusicControl = WrappedProvider.wrap(new MusicControlBinding(decorViewWrapper, dialogBinding, musicControl, deferredProvider, primaryDefault, primaryProductType, secondaryProductType, secondaryDefault, componentProvider, 1));
        // Each slot is filled exactly once; if it already held a delegate this throws rather than
        // silently replacing what earlier providers forward to.
        if (lateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on, any provider holding lateProvider, such as appHelper and the unlock
        // reminder below, reaches backendMusicControl.
        lateProvider.delegate = backendMusicControl;
        WrappedProvider unlockReminder = WrappedProvider.wrap(new UnlockReminderBinding(secondModuleProvider, lateProvider, primaryDefault, decorViewWrapper, moduleProvider, secondaryProductType, componentProvider, 5));
        WrappedProvider backendChain = WrappedProvider.wrap(new ChainedProvider(decorViewWrapper, chainedProvider, unlockReminder, 1));
        if (deferredProvider.delegate != null) {
            throw new IllegalStateException();
        }
        // Filling deferredProvider closes the loop. The dialog, app helper, ad and music bindings
        // above all received this slot before backendChain existed, and backendChain itself
        // depends on them through unlockReminder and lateProvider.
        deferredProvider.delegate = backendChain;
        WrappedProvider thirdModuleProvider = WrappedProvider.wrap(new ModuleProvider(decorViewWrapper, 2));
        WrappedProvider sessionMusicControl = WrappedProvider.wrap(new MusicControlBinding(combinedProvider, deferredProvider, lateProvider, thirdModuleProvider, dialogBinding, primaryDefault, primaryProductType, secondaryProductType, componentProvider, 3));
        // first and second are built after both slots are filled, so once the constructor returns,
        // get() cannot reach an empty slot through them.
        this.first = WrappedProvider.wrap(new CombinedProvider(sessionMusicControl, decorViewWrapper));
        WrappedProvider logHelper = WrappedProvider.wrap(new LogHelper(decorViewWrapper, 12));
        this.second = WrappedProvider.wrap(new app.wiring.WiringProvider(decorViewWrapper, combinedProvider, sessionMusicControl, logHelper));
    }

    public AssetPackComponent(WrappedProvider first, WrappedProvider second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // Asks each provider for its value on every call, so each AssetPackTimes is a new object.
        return new AssetPackTimes((SessionManager) this.first.get(), (ViewVisibilityUtils) this.second.get());
    }
}
