/*
 * A LifecycleHolder that also hands out its SavedStateStore.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleHolder {
    SavedStateStore getSavedStateRegistry();
}
